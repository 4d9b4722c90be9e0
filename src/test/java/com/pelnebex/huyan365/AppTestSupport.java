package com.pelnebex.huyan365;

import android.app.Application;

import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.server.StandInServer;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Runs each test against a fresh stand-in server, set as the app's HTTP proxy, with clicks enabled. */
public abstract class AppTestSupport {
    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until a posted runnable runs; a test that ended before its
        // looper ran it would leave every later click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new StandInServer().useAsProxy();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            UMSocialService.setAccount(platform, null, null);
        }
    }

    /** Gives the sign-in stand-in an account on the platform until the test ends. */
    protected static void givePlatformAccount(SHARE_MEDIA platform, String uid, String name, String gender) {
        android.os.Bundle auth = new android.os.Bundle();
        auth.putString("uid", uid);
        java.util.Map<String, Object> info = new java.util.HashMap<String, Object>();
        info.put("uid", uid);
        info.put("screen_name", name);
        info.put("gender", gender);
        info.put("profile_image_url", "");
        UMSocialService.setAccount(platform, auth, info);
    }

    /** Points plain HTTP at a port where nothing answers, until the test ends. */
    protected static void refusePlainHttp() {
        System.setProperty("http.proxyPort", "1");
    }

    /** Runs the main looper until the condition holds, while the app's background threads work. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out; latest toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the activity has started another, and returns its intent. */
    protected static android.content.Intent waitForStart(final android.app.Activity activity) throws Exception {
        final android.content.Intent[] started = new android.content.Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Runs the main looper until the latest toast says the text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A finger drag on the view from one height to another. */
    protected static void drag(android.view.View view, float fromY, float toY) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 20, android.view.MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Registers a user with the server, keeps it on the device and signs it in. */
    protected User signIn(String phone, String password) throws Exception {
        User user = new User();
        user.phone_num = phone;
        user.login_name = phone;
        user.password = password;
        user.nick_name = "测试" + phone.substring(7);
        user.birth_day = "2000-01-01";
        user = new UserApi(app).register(user);
        user.save();
        VisionTrainingUtils.setUserId(app, user.id);
        return user;
    }
}
