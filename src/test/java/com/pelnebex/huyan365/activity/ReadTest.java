/*
 * Opens the reader from the home screen's read menu item for a signed-in user with a long stored
 * text. It turns pages by sending raw touch sequences, and after each swipe checks the Position
 * saved in the user's UserContentPosition row. Two left swipes must raise that Position step by
 * step. One right swipe must bring back the value left by the first swipe. Last, the reader's
 * sport-mode menu item must start SportActivity.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.model.UserContentPosition;
import com.pelnebex.huyan365.model.UserNowContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadTest extends AppTestSupport {

    /**
     * Draws the decor view once into an ARGB bitmap of the view's own size; the test calls it
     * before swipes so the reader has gone through a draw pass first.
     */
    private static void show(View screen) {
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Sends a down, a move and an up at y 200 over 20 ms straight to onTouchEvent, with the move
     * halfway: 300 to 20 passes 160 going left, and 20 to 300 passes 160 going right.
     */
    private static void fling(ReadActivity reader, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        reader.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        reader.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        reader.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void flingsTurnPagesAndKeepThePosition() throws Exception {
        User user = signIn("13400000001", "pw");
        StringBuilder text = new StringBuilder();
        // 300 copies of an 8-character phrase give 2400 characters, so that two forward swipes can
        // both advance the position.
        for (int i = 0; i < 300; i++) {
            text.append("远眺窗外绿色植物");
        }
        TrainingContent book = new TrainingContent();
        book.Title = "长文";
        book.Content = text.toString();
        book.DownloadUserID = user.id;
        book.save();
        // Links the user's id to the stored book's id before the home is built.
        UserNowContent now = new UserNowContent();
        now.UserID = user.id;
        now.TrainingContentID = book.getId();
        now.save();

        SportActivity home = Robolectric.buildActivity(SportActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_read);
        // The intent the menu click started is used to build the reader, so the reader gets the
        // same extras the home sent.
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = reader.getWindow().getDecorView();
        show(screen);
        fling(reader, 300, 20);
        show(screen);
        // The first left swipe must leave a position above 0; the right swipe below must restore
        // exactly this value.
        int second = position(user);
        assertTrue(second > 0);
        fling(reader, 300, 20);
        assertTrue(position(user) > second);
        show(screen);
        fling(reader, 20, 300);
        assertEquals(second, position(user));

        shadowOf(reader).clickMenuItem(R.id.action_2_sport_mode);
        assertEquals(SportActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the user's single UserContentPosition row and returns the Position the reader saved
     * there.
     */
    private static int position(User user) {
        UserContentPosition position = new Select().from(UserContentPosition.class).where("UserID=?", user.id).executeSingle();
        return position.Position;
    }
}
