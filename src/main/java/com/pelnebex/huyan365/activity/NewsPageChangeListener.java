package com.pelnebex.huyan365.activity;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener
    implements ViewPager.f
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
    public void a(int i)
    {
        activity.selectTab(i);
    }

    @Override
    public void b(int i)
    {
    }

    @Override
    public void a(int i, float f, int j)
    {
    }
}
