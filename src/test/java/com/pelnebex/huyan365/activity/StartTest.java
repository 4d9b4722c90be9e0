/*
 * Launches the splash screen three times and checks where each launch routes once SPLASH_DELAY_MS
 * has passed. The first launch goes to the welcome screen and the second to the login screen.
 * After a user id is stored, the third goes to SportActivity.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

import com.pelnebex.huyan365.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    /**
     * Builds a fresh splash, advances the main looper by SPLASH_DELAY_MS so its delayed start
     * runs, and returns the class name of the started activity.
     */
    private static String routeOnce() {
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShadowLooper.idleMainLooper(FirstActivity.SPLASH_DELAY_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void splashRoutesFirstRunThenLoginThenHome() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(WelcomeActivity.class.getName(), routeOnce());
        // Nothing changes between the first two calls, so the first launch must leave stored state
        // that sends the next launch to login instead of welcome.
        assertEquals(LoginActivity.class.getName(), routeOnce());
        VisionTrainingUtils.setUserId(context, 7);
        assertEquals(SportActivity.class.getName(), routeOnce());
    }
}
