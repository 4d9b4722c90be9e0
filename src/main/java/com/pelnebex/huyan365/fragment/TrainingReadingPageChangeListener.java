package com.pelnebex.huyan365.fragment;

import android.support.v4.view.ViewPager;

class ReadingPageChangeListener3
        implements ViewPager.OnPageChangeListener {
    final TrainingReadingFragment fragment;

    ReadingPageChangeListener3(TrainingReadingFragment trainingReadingFragment) {
        fragment = trainingReadingFragment;
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    /**
     * Any state other than 1 clears title and content and sets pos to 0 before refreshReading
     * runs.
     */
    public void onPageSelected(int i) {
        if (i != 1) {
            fragment.title = "";
            fragment.content = "";
            fragment.pos = 0;
            fragment.refreshReading();
        }
    }

    public void onPageScrollStateChanged(int i) {
        if (i == 0) {
            // once scrolling settles, turn the page and snap back to the middle page
            int j = fragment.myViewPager.getCurrentItem();
            if (j == 0)
                fragment.callback.previousPage();
            else if (j == 2)
                fragment.callback.nextPage();
            // The jump back to 1 is not animated. The next idle state then finds j == 1 and turns
            // no page.
            fragment.myViewPager.setCurrentItem(1, false);
        }
    }
}
