/*
 * Watches the check ViewPager and shows the finish button only when scrolling settles on position
 * 5. Any other position hides it. CheckPagerAdapter also treats index 5 as the end page.
 */
package com.pelnebex.huyan365.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

class CheckPageChangeListener implements ViewPager.OnPageChangeListener {
	final CheckFragment fragment;
	CheckPageChangeListener(final CheckFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {
	}

	// scroll state changed; 0 is the idle state
	@Override
	public void onPageScrollStateChanged(final int state) {
		// Checking only in the idle state keeps the button from flickering while a swipe passes
		// over page 5.
		if (state == 0) {
			if (this.fragment.myViewPager.getCurrentItem() == 5) {
				this.fragment.btn_finish_check.setVisibility(View.VISIBLE);
			} else {
				this.fragment.btn_finish_check.setVisibility(View.GONE);
			}
		}
	}
}
