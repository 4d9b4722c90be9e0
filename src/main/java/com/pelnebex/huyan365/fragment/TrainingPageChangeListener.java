package com.pelnebex.huyan365.fragment;

import android.support.v4.view.ViewPager;

class TrainingPageChangeListener
        implements ViewPager.OnPageChangeListener {
    final TrainingFragment fragment;

    TrainingPageChangeListener(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Any page other than 1 clears title and content and sets pos to 0 before applyContent runs.
     */
    public void onPageSelected(int position) {
        if (position != 1) {
            fragment.title = "";
            fragment.content = "";
            fragment.pos = 0;
            fragment.applyContent();
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // once scrolling settles, turn the page and snap back to the middle page
            int current = fragment.myViewPager.getCurrentItem();
            if (current == 0)
                fragment.listener.previousPage();
            else if (current == 2)
                fragment.listener.nextPage();
            // The jump back to 1 is not animated. The next idle state then finds item 1 and turns
            // no page.
            fragment.myViewPager.setCurrentItem(1, false);
        }
    }
}
