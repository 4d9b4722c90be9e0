/*
 * Keeps a three-page reader centred. When a swipe settles on the left or right page, it asks the
 * activity for the previous or next page and then jumps back to the middle page without animation.
 */
package com.pelnebex.huyan365.fragment;

import android.support.v4.view.ViewPager;

class ReadingPageChangeListener implements ViewPager.OnPageChangeListener {
	final ReadingFragment fragment;

	ReadingPageChangeListener(ReadingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Any page other than the middle one has its text cleared at once, so no stale text shows
		// while the new page loads.
		if (position != 1) {
			// 当左右翻页时，清空内容
			fragment.title = "";
			fragment.content = "";
			fragment.currentPos = 0;
			fragment.refreshPage();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int id = fragment.myViewPager.getCurrentItem();
			if (id == 0) {
				// 给左页读内容
				fragment.activityListener.loadPreviousPage();
			} else if (id == 2) {
				// 给右页读内容
				fragment.activityListener.loadNextPage();
			}
			// 回到中页
			fragment.myViewPager.setCurrentItem(1, false);
		}
	}
}
