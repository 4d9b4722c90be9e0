package com.pelnebex.huyan365.fragment;

import android.support.v4.b.ab;
import android.support.v4.b.ak;
import android.support.v4.b.u;

import java.util.ArrayList;
import java.util.List;

public class WelcomePagerAdapter extends ak {
	public List<u> fragments;
	public WelcomePagerAdapter(ab fm) {
		super(fm);
		
		this.fragments = new ArrayList<u>();
		
		// Builds the three welcome pages once, in display order, so position i is fragment i.
		for (int i=0;i<3;i++) {
			u item = null;
			switch(i){
			case 0:
				item = new WelcomeFragment1();
				break;
			case 1:
				item = new WelcomeFragment2();
				break;
			case 2:
				item = new Welcome3Fragment();
				break;
			}
			this.fragments.add(item);
		}
	}
	
	// page count
	@Override
	public int b() {
		// Always 3, the number of fragments added in the constructor.
		return this.fragments.size();
	}

	// page at the given position
	@Override
	public u a(int position) {
		return this.fragments.get(position);
	}
}
