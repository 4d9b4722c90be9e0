/*
 * Supplies the three reading pages that the reading pager cycles through. The pages are created
 * once with the shared listener and reused: instantiateItem adds the stored view and destroyItem
 * removes it. The middle page, at index 1, is always the one reported as current.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnebex.huyan365.model.ReadingPageListener;
import com.pelnebex.huyan365.widget.ReadingPage;

import java.util.ArrayList;
import java.util.List;

public class ReadingPagerAdapter extends android.support.v4.view.PagerAdapter {
	private Context context;

	private ReadingPageListener listener;
	private List<String> pageTitles;
	private List<ReadingPage> pages;

	public ReadingPagerAdapter(Context context, ReadingPageListener listener) {
		this.context = context;
		this.listener = listener;
		pages = new ArrayList<ReadingPage>();
		for (int i = 0; i < 3; i++) {
			ReadingPage page = new ReadingPage(context);
			page.setmListener(listener);
			pages.add(page);
		}
	}

	public ReadingPage getCurrentPage() {
		return pages.get(1);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = pages.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}
}
