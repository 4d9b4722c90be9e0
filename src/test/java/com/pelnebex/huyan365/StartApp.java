/*
 * Finds the manifest's launcher activity, then builds each activity that Robolectric records as
 * started, up to five in a row, idling the main looper three seconds after each so posted work
 * runs. The last screen reached is printed with its visible texts, drawn with native graphics into
 * a bitmap and written as a PNG. The server is stopped in finally even when a step throws.
 */
package com.pelnebex.huyan365;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnebex.huyan365.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a device would, under Robolectric (README's start command runs it): the
 * stand-in server as the HTTP and HTTPS proxy, then the launcher activity of the manifest,
 * following the activities it starts. It prints the screen reached and its texts, and saves a
 * picture of it in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The proxy is in place before any activity is built, so the first screen's requests
        // already go to this server.
        StandInServer server = new StandInServer().useAsProxy();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Queries only this app's activities with MAIN and LAUNCHER. get(0) takes the first
            // and throws if there are none.
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            // setClassName fills in the component that the loop reads through getComponent.
            Intent intent = launch.setClassName(launch.getPackage(), launchers.get(0).activityInfo.name);
            Activity activity = null;
            // The bound of five ends a chain of activities that keep starting one another. A null
            // intent means the last screen started nothing.
            for (int step = 0; intent != null && step < 5; step++) {
                // setup runs the lifecycle through resume and makes the window visible, so the
                // screen is laid out before it is drawn.
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                // Takes the next recorded start off Robolectric's queue. When an activity starts
                // two others, only the first is followed.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            // The bitmap matches the decor view's size. createBitmap throws if that view still has
            // a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start-screen.png");
            FileOutputStream out = new FileOutputStream(file);
            // The quality argument has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Picture: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with their subtrees, so only texts on
        // screen are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
