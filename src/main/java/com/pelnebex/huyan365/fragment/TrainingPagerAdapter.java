/*
 * Fixed three-page ViewPager adapter: three TrainingPage views are created once and reused, and
 * each is added to or removed from the container by position. Content is drawn on the center page
 * at index 1. The page-change listener snaps back to that page after each swipe.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnebex.huyan365.widget.TrainingPage;

import java.util.ArrayList;
import java.util.List;

public class TrainingPagerAdapter extends android.support.v4.view.PagerAdapter {
    private Context context;
    private List<TrainingPage> pages;

    public TrainingPagerAdapter(Context context) {
        this.context = context;
        pages = new ArrayList<TrainingPage>();
        for (int i = 0; i < 3; i++) {
            pages.add(new TrainingPage(context));
        }
    }

    public TrainingPage getCenterPage() {
        return pages.get(1);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
