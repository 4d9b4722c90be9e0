/*
 * Supplies a view pager with three bookshelf tabs, all built once in the constructor: the local
 * shelf at index 0, the DIY fragment at 1 and the cloud shelf at 2. Every request returns the same
 * stored instance, so the count stays three.
 */
package com.pelnebex.huyan365.fragment;

import java.util.ArrayList;
import java.util.List;

public class BookShelfPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	public List<android.support.v4.app.Fragment> fragments;
	
	public BookShelfPagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
		fragments = new ArrayList<android.support.v4.app.Fragment>();
		for (int i = 0; i < 3; i++) {
			android.support.v4.app.Fragment fg = null;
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
	public int getCount() {
		return fragments.size();
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		return fragments.get(position);
	}

}
