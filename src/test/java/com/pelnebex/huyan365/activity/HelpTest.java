/*
 * Exercises the help screens reached from the signed-in home activity: the usage guide, the FAQ
 * and feedback form, recommend and share, the version check and the chart screen. Each test clicks
 * a view or menu item, then builds the next activity from the intent the previous one recorded as
 * started, so the screens are chained by hand. ShadowLooper idling lets work posted to the main
 * thread run before an assertion reads its effect.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.widget.ChartItemView;
import com.umeng.update.UmengUpdateAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AppTestSupport {

    /**
     * Signs a fixed phone account in first so the home activity is built for a logged-in user;
     * every test here except the chart one starts from it.
     */
    private SportActivity home() throws Exception {
        signIn("13200000001", "pw");
        return Robolectric.buildActivity(SportActivity.class).setup().get();
    }

    @Test
    public void instructionsStepThroughTheGuideToTheEnd() throws Exception {
        SportActivity home = home();
        home.findViewById(R.id.menu_use_instructions).performClick();
        UseInstructionActivity guide = Robolectric.buildActivity(UseInstructionActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        LinearLayout steps = (LinearLayout) guide.findViewById(R.id.guide_root_container);
        // Each entry is the view that advances the matching guide step, in the order the steps sit
        // as children of the root container, so the step index is also the child index.
        int[] buttons = { R.id.guide_view_next, R.id.guide_start, R.id.guide_empty_click_area, R.id.guide_pause,
                R.id.guide_container_tab_news, R.id.guide_training_type, R.id.guide_training_reading_right_move };
        // After each click the step that was visible must turn GONE; the last click skips that
        // check because it ends the guide instead, which the finishing assertion confirms.
        for (int step = 0; step < buttons.length; step++) {
            assertEquals(View.VISIBLE, steps.getChildAt(step).getVisibility());
            guide.findViewById(buttons[step]).performClick();
            ShadowLooper.idleMainLooper();
            if (step + 1 < buttons.length) {
                assertEquals(View.GONE, steps.getChildAt(step).getVisibility());
            }
        }
        assertTrue(guide.isFinishing());
    }

    @Test
    public void faqLeadsToFeedbackSentWithTheSendIntent() throws Exception {
        SportActivity home = home();
        home.findViewById(R.id.menu_feedback).performClick();
        NormalQuestionActivity faq = Robolectric.buildActivity(NormalQuestionActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // Two pushed history entries give the web view a page to go back to, so the full back key
        // press below must step back in the page history and leave the activity open.
        shadowOf(faq.webView).pushEntryToHistory("http://www.eyecare.example/Help/NormalQuestion");
        shadowOf(faq.webView).pushEntryToHistory("http://www.eyecare.example/Help/Answer");
        faq.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        faq.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(faq.isFinishing());
        shadowOf(faq).clickMenuItem(R.id.action_2_feedback);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(faq).getNextStartedActivity()).setup().get();
        feedback.findViewById(R.id.bt_send_feedback).performClick();
        assertEquals(null, shadowOf(feedback).getNextStartedActivity());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("字太小了");
        feedback.findViewById(R.id.bt_send_feedback).performClick();
        // The started intent is a chooser; the real ACTION_SEND intent travels inside it as
        // EXTRA_INTENT and carries the typed text as EXTRA_TEXT, while an empty field starts
        // nothing.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("字太小了", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recommendAndShareAreReportedDone() throws Exception {
        SportActivity home = home();
        home.findViewById(R.id.menu_recommend_to_friends).performClick();
        waitForToast("分享成功");
        home.findViewById(R.id.tab_statics).performClick();
        ShadowLooper.idleMainLooper();
        // Clears the recorded toasts so the toast from the first share is no longer on record when
        // the second one is awaited.
        org.robolectric.shadows.ShadowToast.reset();
        final boolean[] pictured = new boolean[1];
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(new View(home) {
            @Override
            protected void onDraw(Canvas canvas) {
                pictured[0] = true;
            }
        }, new ViewGroup.LayoutParams(10, 10));
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.view_share).performClick();
        waitForToast("分享成功");
        assertTrue("the share carries a picture of the screen", pictured[0]);
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheNewVersion() throws Exception {
        SportActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_version);
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        version.findViewById(R.id.bt_check_version).performClick();
        waitForToast("已经是最新版本");
        // Makes the update agent report version code 2 named "2.0"; the finally block puts it back
        // to none so a failed assertion does not leave later tests seeing an update.
        UmengUpdateAgent.setLatestVersion(2, "2.0", "更清晰的字体");
        try {
            ShadowLooper.idleMainLooper();
            version.findViewById(R.id.bt_check_version).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("2.0", shadowOf(dialog).getTitle().toString());
        } finally {
            UmengUpdateAgent.setLatestVersion(0, null, null);
        }
    }

    @Test
    public void chartScreenSnapsToABarAndOpensTheLogin() throws Exception {
        TestActivity chart = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Scrolls a third of a bar past the start of bar 3, e.g. with itemWidth 90 to 270 + 30 =
        // 300; after the drag and a second of idle time the chart must have snapped to bar 3, the
        // nearest one.
        chart.hs_container.scrollTo(chart.itemWidth * 3 + chart.itemWidth / 3, 0);
        drag(chart.hs_container, 200, 200);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, chart.currentPage);
        // Chart children are offset from page numbers by columnCount, so bar 3 is child 3 +
        // columnCount and bar 0 is child columnCount; the snapped bar is selected while bar 0
        // stays normal.
        assertEquals(ChartItemView.StatusSelected, ((ChartItemView) chart.ll_chart.getChildAt(3 + TestActivity.columnCount)).getStatus());
        assertEquals(ChartItemView.StatusNormal, ((ChartItemView) chart.ll_chart.getChildAt(TestActivity.columnCount)).getStatus());
        chart.findViewById(R.id.bt_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
    }
}
