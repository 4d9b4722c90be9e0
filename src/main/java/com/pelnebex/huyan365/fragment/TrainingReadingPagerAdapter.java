/*
 * Three-page ViewPager adapter built from ReadingPage views, each given the shared
 * ReadingPageListener when created. getCenterPage returns index 1, the page the change listener
 * keeps visible.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnebex.huyan365.model.ReadingPageListener;
import com.pelnebex.huyan365.widget.ReadingPage;

import java.util.ArrayList;
import java.util.List;

public class TrainingReadingPagerAdapter extends android.support.v4.view.PagerAdapter {
    private Context context;
    private List<ReadingPage> pages;
    private List<String> titles;
    private ReadingPageListener listener;

    public TrainingReadingPagerAdapter(Context context, ReadingPageListener listener) {
        this.context = context;
        this.listener = listener;
        pages = new ArrayList<ReadingPage>();
        for (int i = 0; i < 3; i++) {
            ReadingPage page = new ReadingPage(context);
            // Every page reports to the same listener, so events from the side pages arrive there
            // too.
            page.setmListener(listener);
            pages.add(page);
        }
    }

    public ReadingPage getCenterPage() {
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
        // Removes by position rather than by the passed object; both refer to the same page view.
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view doubles as its own key, as returned by instantiateItem.
        return view == object;
    }
}
