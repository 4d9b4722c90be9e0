package com.pelnebex.huyan365.activity;

import android.support.v4.view.ViewPager;

import com.pelnebex.huyan365.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    private final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Records the selected page in pageCounter.
        activity.pageCounter.getAndSet(position);
        // Every other indicator is reset before the selected one is marked. position must be a valid
        // index into indicators.
        for (int i = 0; i < activity.indicators.length; i++) {
            if (position != i) {
                activity.indicators[i].setBackgroundResource(R.drawable.point_unfocused);
            }
        }
        //设置选中的indicator
        activity.indicators[position].setBackgroundResource(R.drawable.point_focused);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
