/*
 * Runs the sport home's training flows under Robolectric with simulated time and checks what each
 * leaves on screen, in the local AppReveralTraining table and in the trainings the test server
 * records. Most tests sign in, build SportActivity through setup and drive its current fragment
 * with clicks while ShadowLooper advances the clock in fixed steps. Uploads end off the main
 * looper, so their results are polled with waitFor on server.trainings() or on local rows. Two
 * tests lock the server object so that an upload can end only after the home has been destroyed.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageButton;

import com.activeandroid.query.Select;
import com.google.gson.JsonObject;
import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.fragment.CheckFragment;
import com.pelnebex.huyan365.fragment.SportFragment;
import com.pelnebex.huyan365.fragment.TrainingFragment;
import com.pelnebex.huyan365.fragment.TrainingReadingFragment;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.model.EnumFinishType;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.model.EnumTrainingStatus;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.CheckPage;
import com.pelnebex.huyan365.widget.LineTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest extends AppTestSupport {

    /**
     * Signs in with the same number each time and returns the built home, whose currentFragment
     * the tests first cast to TrainingFragment.
     */
    private SportActivity home() throws Exception {
        signIn("13100000001", "pw");
        return Robolectric.buildActivity(SportActivity.class).setup().get();
    }

    /**
     * True once the server has recorded exactly count trainings, so waiting on serverHolds(1)
     * stops at the first upload and would keep waiting if a second were already there.
     */
    private Callable<Boolean> serverHolds(final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.trainings().size() == count;
            }
        };
    }

    @Test
    public void visionCheckSetsTheTrainingLevels() throws Exception {
        SportActivity home = home();
        // Kept before the tab switch, since currentFragment becomes the CheckFragment; the last
        // asserts read the new size from this fragment's row.
        TrainingFragment training = (TrainingFragment) home.currentFragment;
        home.findViewById(R.id.tab_check).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CheckFragment check = (CheckFragment) home.currentFragment;
        CheckPage first = check.pagerAdapter.pages.get(0);
        // Scrolling the first page to the top and snapping to the nearest row gives level index 0
        // as the starting point.
        first.myscrollview.scrollTo(0, 0);
        first.scrollToNearRow();
        assertEquals(0, first.getLevelIndex());
        // The asserts below tie page 0 to the left eye with the Zheng lens (training level 4, row
        // size of visionCardLevels[4]) and page 3 to the right eye with the Fu lens (check and
        // training level 5).
        first.setLevelIndex(4);
        check.pagerAdapter.pages.get(3).setLevelIndex(5);
        // The finish button stays hidden until the pager has reached the last of the five pages.
        assertEquals(View.GONE, check.btn_finish_check.getVisibility());
        // Each page's next view is clicked in turn, and the looper is idled so the work each click
        // posts runs before the next click.
        for (int page = 0; page < 5; page++) {
            check.pagerAdapter.pages.get(page).view_check_next.performClick();
            ShadowLooper.idleMainLooper();
        }
        // Robolectric draws no frames: two animation steps end the pager's smooth scroll.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        check.myViewPager.computeScroll();
        check.myViewPager.computeScroll();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, check.btn_finish_check.getVisibility());
        check.btn_finish_check.performClick();
        ShadowLooper.idleMainLooper();
        // A delta of 0 demands that getMmSize equal level 4's text size exactly.
        assertEquals(VisionTrainingUtils.visionCardLevels[4].getTextSize(), training.lineTextView.getMmSize(), 0);
        assertEquals(5, VisionTrainingUtils.getCheckLevel(app, EnumEyeType.RIGHT, EnumGlassType.Fu));
        assertEquals(5, VisionTrainingUtils.getTrainingLevel(app, EnumEyeType.RIGHT, EnumGlassType.Fu));
        assertEquals(4, VisionTrainingUtils.getTrainingLevel(app, EnumEyeType.LEFT, EnumGlassType.Zheng));
        assertEquals("字体大小已适配", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Finishing the check brings the home back to a TrainingFragment.
        assertTrue(home.currentFragment instanceof TrainingFragment);
    }

    @Test
    public void rowTextShowsAllTheEarlierTextAbove() throws Exception {
        LineTextView row = ((TrainingFragment) home().currentFragment).lineTextView;
        String text = "一二三四五六七八九十甲乙丙丁戊己庚辛壬癸子丑寅卯辰巳午未申酉戌亥";
        // In this 32-character text, index 25 is where row 0, column 0 starts, so the 25
        // characters at indices 0 to 24 must all be drawn above the first row drawn.
        row.setSrcContent(text);
        row.setMmSize(2);
        row.setRow0Column0Index(25);
        final List<Float> baselines = new ArrayList<Float>();
        final StringBuilder above = new StringBuilder();
        // The Canvas subclass keeps each drawText baseline. The first call's y is the reference,
        // so that text never counts itself. Any later text with a smaller y, meaning higher up, is
        // put in front of what was collected. The result reads in order only if the view draws the
        // rows above from the nearest one upward.
        row.draw(new Canvas(Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float x, float y, Paint paint) {
                baselines.add(y);
                if (y < baselines.get(0)) {
                    above.insert(0, drawn);
                }
            }
        });
        assertEquals(text.substring(0, 25), above.toString());
    }

    /** A signed-in user's home, with the right eye trained just now, so training goes on with both eyes. */
    private ActivityController<SportActivity> homeAfterTheRightEye() {
        AppReveralTraining right = new AppReveralTraining();
        right.user_id = VisionTrainingUtils.getUserId(app);
        right.eye_type = EnumEyeType.RIGHT.getValue();
        // Both dates are set to the same current time and the row is marked finished.
        right.create_date = right.end_date = VisionTrainingUtils.formatDateTime(new Date());
        right.is_not_finish = EnumFinishType.Finish.getValue();
        right.save();
        // The controller is returned instead of the activity so the test can later pause, stop and
        // destroy this home.
        return Robolectric.buildActivity(SportActivity.class).setup();
    }

    /** Lets the upload that the server held until the home closed end: it stores the rank, and no dialog stays. */
    private void uploadEndsQuietly(int doubleEyeTrainingsBefore) throws Exception {
        // Walks every dialog shown so far and keeps the last ProgressDialog in that order.
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown = dialog instanceof ProgressDialog ? dialog : shown;
        }
        final Dialog progress = shown;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The rank was reset to 0 after the home closed, so reading 1 shows that the held
                // upload ended and stored its rank; the dialog must also no longer be showing.
                return VisionTrainingUtils.getTrainingRank(app) == 1 && !progress.isShowing();
            }
        });
        // Exactly one more DOUBLE training than before must reach the server.
        assertEquals(doubleEyeTrainingsBefore + 1, doubleEyeTrainings());
    }

    /**
     * Counts recorded trainings whose eye_type equals DOUBLE's value; callers compare counts
     * before and after a session, so uploads from earlier sessions do not affect the check.
     */
    private int doubleEyeTrainings() {
        int count = 0;
        for (JsonObject training : server.trainings()) {
            count += training.get("eye_type").getAsInt() == EnumEyeType.DOUBLE.getValue() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void doubleEyeUploadsEndingAfterTheHomeClosedShowNothing() throws Exception {
        signIn("13100000002", "pw");
        ActivityController<SportActivity> home = homeAfterTheRightEye();
        TrainingFragment training = (TrainingFragment) home.get().currentFragment;
        // The right-eye session stored just now puts the training fragment into DOUBLE mode.
        assertEquals(EnumEyeType.DOUBLE, training.eyeType);
        home.get().findViewById(R.id.rl_container_left_time).performClick();
        int before = doubleEyeTrainings();
        synchronized (server) { // the server holds the upload until the home has closed
            // Sixty steps of 3 seconds fill 180 simulated seconds with a content click at each
            // step; the extra 5 seconds carry the session past its end while the server is still
            // locked.
            for (int second = 0; second < 180; second += 3) {
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                training.trainingPage.mainContentView.performClick();
            }
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // The home is destroyed and the rank reset while the lock is still held, so the upload
            // can finish only after both.
            home.pause().stop().destroy();
            VisionTrainingUtils.setTrainingRank(app, 0);
        }
        uploadEndsQuietly(before);

        // The same checks run for the letter session: sport mode, start, 90 recognize clicks 2
        // seconds apart, then 10 more seconds.
        home = homeAfterTheRightEye();
        home.get().findViewById(R.id.view_mode_sport).performClick();
        ShadowLooper.idleMainLooper();
        home.get().findViewById(R.id.btn_start).performClick();
        before = doubleEyeTrainings();
        synchronized (server) {
            for (int second = 0; second < 180; second += 2) {
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                home.get().findViewById(R.id.btn_recognize).performClick();
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            home.pause().stop().destroy();
            VisionTrainingUtils.setTrainingRank(app, 0);
        }
        uploadEndsQuietly(before);
    }

    @Test
    public void aLetterSessionStopsWhenResetOrLeft() throws Exception {
        signIn("13100000003", "pw");
        ActivityController<SportActivity> home = Robolectric.buildActivity(SportActivity.class).setup();
        home.get().findViewById(R.id.view_mode_sport).performClick();
        ShadowLooper.idleMainLooper();
        SportFragment sport = (SportFragment) home.get().currentFragment;
        home.get().findViewById(R.id.btn_start).performClick();
        // After 30 simulated seconds of the letter session, the reset flag is set and a pause and
        // resume are driven.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        ((MyApplication) app).setNeedsReset(true);
        home.pause().resume();
        ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
        // After 200 more seconds, the sport fragment must not report isPaused.
        assertFalse(sport.isPaused);

        home.get().findViewById(R.id.btn_start).performClick();
        // A second session is started and then left by destroying the home.
        home.pause().stop().destroy();
        ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
        // No AppReveralTraining row may exist, so neither the reset session nor the one left by
        // destroying the home saved a row.
        assertEquals(0, new Select().from(AppReveralTraining.class).execute().size());
    }

    @Test
    public void rowTrainingPausesFinishesAndUploads() throws Exception {
        SportActivity home = home();
        refusePlainHttp(); // uploads go over HTTPS
        TrainingFragment training = (TrainingFragment) home.currentFragment;
        // Tapping the left-time container starts work. A tap on the pager pauses and shows the
        // pause tip, and the next tap on the container resumes.
        home.findViewById(R.id.rl_container_left_time).performClick();
        assertEquals(EnumTrainingStatus.WORK, training.status);
        training.myViewPager.performClick();
        assertEquals(EnumTrainingStatus.PAUSE, training.status);
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_pause_tip).getVisibility());
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.rl_container_left_time).performClick();
        assertEquals(EnumTrainingStatus.WORK, training.status);
        // Sixty content taps 3 seconds apart fill 180 seconds, and 5 more seconds carry the
        // session past its end.
        for (int second = 0; second < 180; second += 3) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            training.trainingPage.mainContentView.performClick();
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The first upload must be a left-eye training with at least one detail entry.
        waitFor(serverHolds(1));
        JsonObject uploaded = server.trainings().get(0);
        assertEquals(EnumEyeType.LEFT.getValue(), uploaded.get("eye_type").getAsInt());
        assertTrue(uploaded.getAsJsonArray("app_reveral_training_details").size() > 0);
        List<AppReveralTraining> rows = new Select().from(AppReveralTraining.class).execute();
        // Exactly one local row is stored for this session.
        assertEquals(1, rows.size());
        // Polls until the row's id field, which is separate from getId, turns non-zero; the stored
        // score must then equal the uploaded score.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AppReveralTraining row = new Select().from(AppReveralTraining.class).executeSingle();
                return row.id != 0;
            }
        });
        AppReveralTraining row = new Select().from(AppReveralTraining.class).executeSingle();
        assertEquals(uploaded.get("score").getAsInt(), row.score);
        // After the left-eye session, the fragment moves on to the right eye.
        assertEquals(EnumEyeType.RIGHT, training.eyeType);
    }

    @Test
    public void letterTrainingSavesAndUploadsItsAnswers() throws Exception {
        SportActivity home = home();
        home.findViewById(R.id.view_mode_sport).performClick();
        ShadowLooper.idleMainLooper();
        // Sport mode must show a drawable on the double-eye button.
        assertNotNull(((ImageButton) home.findViewById(R.id.btn_double_eye)).getDrawable());
        home.findViewById(R.id.btn_start).performClick();
        // Ninety recognize clicks 2 seconds apart fill 180 seconds, and 10 more seconds end the
        // session.
        for (int second = 0; second < 180; second += 2) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            home.findViewById(R.id.btn_recognize).performClick();
        }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor(serverHolds(1));
        JsonObject uploaded = server.trainings().get(0);
        assertTrue(uploaded.getAsJsonArray("app_reveral_training_details").size() > 0);
        // The score from these clicks must stay under 100.
        assertTrue(uploaded.get("score").getAsInt() < 100);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AppReveralTraining row = new Select().from(AppReveralTraining.class).executeSingle();
                // No row count was asserted before this poll, so it also allows for the row not
                // existing yet.
                return row != null && row.id != 0;
            }
        });
        assertEquals(uploaded.get("score").getAsInt(), new Select().from(AppReveralTraining.class).<AppReveralTraining>executeSingle().score);
    }

    @Test
    public void readingTrainingPromptsALensChangeAndKeepsTheLine() throws Exception {
        final SportActivity home = home();
        // A book for the signed-in user, and a UserNowContent row pointing at it, are stored
        // before loadContent, so reading mode has text to show.
        com.pelnebex.huyan365.model.TrainingContent book = new com.pelnebex.huyan365.model.TrainingContent();
        book.Title = "长文";
        book.Content = "每用眼四十分钟应远眺窗外五分钟保持正确坐姿阅读距离不少于三十厘米光线要充足柔和";
        book.DownloadUserID = VisionTrainingUtils.getUserId(app);
        book.save();
        com.pelnebex.huyan365.model.UserNowContent now = new com.pelnebex.huyan365.model.UserNowContent();
        now.UserID = book.DownloadUserID;
        now.TrainingContentID = book.getId();
        now.save();
        home.loadContent();
        home.findViewById(R.id.view_mode_training_reading).performClick();
        // Polls until the home holds showContent with its userContentPosition; refreshContentViews
        // then applies them to the views.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.showContent != null && home.showContent.userContentPosition != null;
            }
        });
        home.refreshContentViews();
        final TrainingReadingFragment reading = (TrainingReadingFragment) home.currentFragment;
        // Nine simulated seconds of reading must bring up the tip asking the user to switch to B
        // and tap the current reading line.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        android.widget.TextView tip = (android.widget.TextView) home.findViewById(R.id.tv_training_reading_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("请换至B，并点击当前阅读行", tip.getText().toString());
        android.widget.ListView rows = reading.readingPage.readingContentView.mylistview;
        // Clicking the middle list row, with that index as both position and id, must hide the
        // tip, switch glassType to Fu and save reading.pos, which must be above 0.
        rows.performItemClick(null, rows.getCount() / 2, rows.getCount() / 2);
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(EnumGlassType.Fu, reading.glassType);
        int saved = new Select().from(com.pelnebex.huyan365.model.UserContentPosition.class).<com.pelnebex.huyan365.model.UserContentPosition>executeSingle().Position;
        assertEquals(reading.pos, saved);
        assertTrue(saved > 0);
    }
}
