/*
 * Gates both of ViewPager's touch hooks on one flag. When the flag is false, the pager neither
 * intercepts nor consumes touches, so its children still get them, and page changes made in code
 * still work.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose swiping setScrollable(false) turns off; pages still change in code. */
public class ControlScrollViewPager extends ViewPager {
	private boolean scrollable = true;

	public ControlScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollable && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollable && super.onInterceptTouchEvent(event);
	}
}
