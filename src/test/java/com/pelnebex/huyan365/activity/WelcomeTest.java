/*
 * Opens the welcome screen and moves its pager to page 2. It checks that pageCounter follows the
 * pager and that the dot at index 2 uses the focused drawable while index 0 shows the unfocused
 * one. It then checks that the start button opens the login screen.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.pelnebex.huyan365.R;

import com.pelnebex.huyan365.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends AppTestSupport {

    @Test
    public void lastPageMovesTheDotAndStartsAtTheLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((ViewPager) welcome.findViewById(R.id.viewpager_welcome)).setCurrentItem(2);
        // Runs any work the page change posted before the checks read the counter and dots.
        ShadowLooper.idleMainLooper();
        assertEquals(2, welcome.pageCounter.get());
        // getCreatedFromResId reports which drawable resource each dot's background was built
        // from.
        assertEquals(R.drawable.point_focused, shadowOf(welcome.indicators[2].getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.point_unfocused, shadowOf(welcome.indicators[0].getBackground()).getCreatedFromResId());
        welcome.findViewById(R.id.btn_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
