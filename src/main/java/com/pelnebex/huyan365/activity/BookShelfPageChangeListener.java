/*
 * Sends ViewPager page selections to the book shelf activity, so the selected tab follows swipes;
 * scroll progress and scroll state callbacks do nothing.
 */
package com.pelnebex.huyan365.activity;

import android.support.v4.view.ViewPager;

class BookShelfPageChangeListener implements ViewPager.OnPageChangeListener {

	final BookShelfActivity shelf;

	BookShelfPageChangeListener(BookShelfActivity shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onPageSelected(int index) {
		// The page index is used directly as the tab index, so pages and tabs must be in the same
		// order.
		this.shelf.selectTab(index);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
