package com.pelnebex.huyan365.fragment;

import java.util.ArrayList;
import java.util.List;

public class BookShelfPagerAdapter extends android.support.v4.b.ak {
	
	public List<android.support.v4.b.u> fragments;
	
	public BookShelfPagerAdapter(android.support.v4.b.ab fm) {
		super(fm);
		fragments = new ArrayList<android.support.v4.b.u>();
		// There are always exactly three pages in fixed order: 0 local shelf, 1 DIY, 2 cloud
		// shelf. b() therefore returns 3.
		for (int i = 0; i < 3; i++) {
			android.support.v4.b.u fg = null;
			switch (i) {
			case 0:
				fg = new LocalBookShelfFragment();
				break;
			case 1:
				fg = new DIYFragment();
				break;
			case 2:
				fg = new CloudBookShelfFragment();
				break;
			}

			fragments.add(fg);
		}
	}

	@Override
	public int b() {
		return fragments.size();
	}

	@Override
	public android.support.v4.b.u a(int position) {
		return fragments.get(position);
	}

}
