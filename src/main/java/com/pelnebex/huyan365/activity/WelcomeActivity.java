/*
 * Sets up the welcome ViewPager with a WelcomePagerAdapter and takes one dot per page from the
 * existing children of ll_indicators. Only the first dot starts focused. A
 * WelcomePageChangeListener is given the activity, and through it indicators and pageCounter.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.fragment.WelcomePagerAdapter;

import java.util.concurrent.atomic.AtomicInteger;

/** The first run's three intro pages, with a dot for each page. */
public class WelcomeActivity extends FragmentActivity {
    final AtomicInteger pageCounter = new AtomicInteger();
    View[] indicators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_welcome);
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(getSupportFragmentManager());
        LinearLayout dots = (LinearLayout) findViewById(R.id.ll_indicators);
        // The array length follows adapter.getCount(). ll_indicators must have at least that many
        // children, or getChildAt returns null and setBackgroundResource throws.
        indicators = new View[adapter.getCount()];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = dots.getChildAt(i);
            indicators[i].setBackgroundResource(i == 0 ? R.drawable.point_focused : R.drawable.point_unfocused);
        }
        // The first dot is set by hand in the loop above because the page listener only reacts to
        // later page changes.
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }
}
