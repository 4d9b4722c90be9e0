/*
 * Keeps NewsActivity's tabs in step with its ViewPager. The index of each page the pager selects
 * is used directly as a tab index, so page order and tab order must match.
 */
package com.pelnebex.huyan365.activity;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final NewsActivity activity;

    NewsPageChangeListener(NewsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Passes the selected index to selectTab; the other two overrides do nothing.
     */
    @Override
    public void onPageSelected(int position)
    {
        activity.selectTab(position);
    }

    /**
     * Scroll state and scroll offsets are ignored, so tabs change only on a final page selection.
     */
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }
}
