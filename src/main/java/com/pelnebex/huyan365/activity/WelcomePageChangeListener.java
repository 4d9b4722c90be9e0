package com.pelnebex.huyan365.activity;

import android.support.v4.view.ViewPager;

import com.pelnebex.huyan365.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    private final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Records the selected page in pageCounter.
        activity.pageCounter.getAndSet(arg0);
        // Every other indicator is reset before the selected one is marked. arg0 must be a valid
        // index into indicators.
        for (int i = 0; i < activity.indicators.length; i++) {
            if (arg0 != i) {
                activity.indicators[i].setBackgroundResource(R.drawable.point_unfocused);
            }
        }
        //设置选中的indicator
        activity.indicators[arg0].setBackgroundResource(R.drawable.point_focused);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
