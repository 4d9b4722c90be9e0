/*
 * Creates one news fragment per category, in category order, when the adapter is built, and
 * returns those same instances by position. An empty category list gives an empty pager.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.model.NewsCategory;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	public List<android.support.v4.app.Fragment> fragments;
	
	public NewsPagerAdapter(android.support.v4.app.FragmentManager fm,List<NewsCategory> categories) {
		super(fm);
		fragments = new ArrayList<android.support.v4.app.Fragment>();
		for (int i = 0; i < categories.size(); i++) {
			NewsFragment frag = new NewsFragment();
			frag.setCategory(categories.get(i));
			fragments.add(frag);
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
