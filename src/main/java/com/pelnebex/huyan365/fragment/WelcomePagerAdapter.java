/*
 * Gives a ViewPager the three welcome pages from a list filled once in the constructor, in the
 * order WelcomeFragment1, WelcomeFragment2, WelcomeFragment3. getCount and getItem read only that
 * list.
 */
package com.pelnebex.huyan365.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomePagerAdapter extends FragmentPagerAdapter {
	public List<Fragment> fragments;
	public WelcomePagerAdapter(FragmentManager fm) {
		super(fm);
		
		this.fragments = new ArrayList<Fragment>();
		
		// Each loop index matches one case. Raising the bound without adding a case would put null
		// into the list.
		for (int i=0;i<3;i++) {
			Fragment item = null;
			switch(i){
			case 0:
				item = new WelcomeFragment1();
				break;
			case 1:
				item = new WelcomeFragment2();
				break;
			case 2:
				item = new WelcomeFragment3();
				break;
			}
			this.fragments.add(item);
		}
	}
	
	// page count
	@Override
	public int getCount() {
		return this.fragments.size();
	}

	// page at the given position
	@Override
	public Fragment getItem(int position) {
		// The same instance is returned on every call. FragmentPagerAdapter asks for it only when
		// it has no fragment yet for that position.
		return this.fragments.get(position);
	}
}
