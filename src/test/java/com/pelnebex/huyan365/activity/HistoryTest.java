/*
 * Checks how saved training and eye-use records show up in the statistics tab, the daily history
 * screens and the user centre. A local helper saves training rows for a given day, eye and
 * duration; the tests then open screens by following the intents the previous screen started and
 * read the summary text each history screen writes.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.model.UserEyeRecord;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestSupport {

    /**
     * Every row runs from the same morning start to three minutes later, so only the day, eye type
     * and duration differ between rows.
     */
    private static AppReveralTraining training(User user, String day, int eye, int seconds) {
        AppReveralTraining training = new AppReveralTraining();
        training.user_id = user.id;
        training.eye_type = eye;
        training.training_duration = seconds;
        training.create_date = day + " 09:00:00";
        training.end_date = day + " 09:03:00";
        training.save();
        return training;
    }

    private static String summary(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_summary)).getText().toString();
    }

    @Test
    public void statisticsPanelOpensTheDailyHistory() throws Exception {
        User user = signIn("13300000001", "pw");
        training(user, "2026-12-01", 0, 180);
        training(user, "2026-12-02", 1, 180);
        training(user, "2026-12-02", 2, 120);
        // Marked unfinished after saving; the expected summary leaves this row out.
        AppReveralTraining unfinished = training(user, "2026-12-02", 0, 30);
        unfinished.is_not_finish = 1;
        unfinished.save();

        SportActivity home = Robolectric.buildActivity(SportActivity.class).setup().get();
        home.findViewById(R.id.tab_statics).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.rl_container_left).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SportRecordHistoryActivity history = Robolectric.buildActivity(SportRecordHistoryActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, history.chart.getList().size());
        // For the later day the finished rows are eye 1 for 180 s and eye 2 for 120 s, giving 2
        // sessions, one right-eye and one both-eyes, 180 + 120 = 300 s; the unfinished eye-0 row
        // of 30 s is not counted.
        assertEquals("2026-12-02：共训练2次，左眼0次，右眼1次，双眼1次，用时300秒", summary(history));

        // A row dated today; switching to the training tab and back makes the statistics tab show
        // the new count of 1.
        training(user, VisionTrainingUtils.formatDate(new java.util.Date(), "yyyy-MM-dd"), 2, 60);
        home.findViewById(R.id.tab_training).performClick();
        home.findViewById(R.id.tab_statics).performClick();
        assertEquals("共<1>次", ((TextView) home.findViewById(R.id.txt_today_sport_count)).getText().toString());
    }

    @Test
    public void userCentreShowsTheRankAndBothHistories() throws Exception {
        User user = signIn("13300000002", "pw");
        AppReveralTraining done = training(user, "2026-12-03", 2, 180);
        // Once this row is uploaded, the user centre is expected to report rank 1.
        done.resetLocalID();
        new UserApi(app).batchUploadTrainings(Collections.singletonList(done));
        UserEyeRecord use = new UserEyeRecord();
        use.UserID = user.id;
        use.CreateDate = "2026-12-03 08:00:00";
        // Twenty minutes in milliseconds, which the eye-use history reports as 20 minutes.
        use.lastMis = 20 * 60000;
        use.save();

        SportActivity home = Robolectric.buildActivity(SportActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_user_center);
        final UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // The rank is filled in after setup returns, so the label is polled rather than read once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) centre.findViewById(R.id.txt_rank)).getText().toString().equals("训练排名：第1名");
            }
        });
        centre.findViewById(R.id.view_share).performClick();
        waitForToast("分享成功");

        // The left panel opens the training history and the right panel the eye-use history.
        centre.findViewById(R.id.rl_left).performClick();
        assertEquals(SportRecordHistoryActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        centre.findViewById(R.id.rl_right).performClick();
        EyeUseRecordHistoryActivity eyes = Robolectric.buildActivity(EyeUseRecordHistoryActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("2026-12-03：用眼1次，共20分钟", summary(eyes));
        // Starting training from the eye-use history closes it and returns to the home activity.
        eyes.findViewById(R.id.bt_start_training).performClick();
        assertTrue(eyes.isFinishing());
        assertEquals(SportActivity.class.getName(), shadowOf(eyes).getNextStartedActivity().getComponent().getClassName());
    }
}
