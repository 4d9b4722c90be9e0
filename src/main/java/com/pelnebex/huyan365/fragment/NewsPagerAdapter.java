package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.model.NewsCategory;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends android.support.v4.b.ak {
	
	public List<android.support.v4.b.u> fragments;
	
	public NewsPagerAdapter(android.support.v4.b.ab fm,List<NewsCategory> categories) {
		super(fm);
		fragments = new ArrayList<android.support.v4.b.u>();
		// One NewsFragment per category, in list order; an empty category list gives no pages.
		for (int i = 0; i < categories.size(); i++) {
			NewsFragment frag = new NewsFragment();
			frag.setCategory(categories.get(i));
			fragments.add(frag);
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
