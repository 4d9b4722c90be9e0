package com.pelnebex.huyan365.activity;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final NewsActivity activity;

    NewsPageChangeListener(NewsActivity newsactivity)
    {
        activity = newsactivity;
    }

    /**
     * Passes the index given to a(int) to selectTab; the other two overrides do nothing.
     */
    @Override
    public void onPageSelected(int i)
    {
        activity.selectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }
}
