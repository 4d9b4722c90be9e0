/*
 * Checks which fragment the home activity shows for each tab and training mode, and what the
 * training fragment loads from saved shelf content or from the news feed. Fragment changes are
 * read from the activity's currentFragment field after idling the main looper. Content loading is
 * awaited by polling the activity's showContent field, since it is not set when setup returns.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.fragment.CheckFragment;
import com.pelnebex.huyan365.fragment.ReadingFragment;
import com.pelnebex.huyan365.fragment.SportFragment;
import com.pelnebex.huyan365.fragment.TrainingFragment;
import com.pelnebex.huyan365.fragment.TrainingReadingFragment;
import com.pelnebex.huyan365.fragment.TrainingStaticsFragment;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.model.EnumContentMode;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    /**
     * Idling runs any posted fragment switch before currentFragment is read.
     */
    private static Class<?> shownAfterClick(SportActivity home, int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return home.currentFragment.getClass();
    }

    @Test
    public void tabsAndModesReachEachFragment() {
        Context context = RuntimeEnvironment.getApplication();
        // Only a user id is set and nobody signs in, yet every tab and mode must still open its
        // fragment.
        VisionTrainingUtils.setUserId(context, 7);
        SportActivity home = Robolectric.buildActivity(SportActivity.class).setup().get();
        // The training fragment is the default after setup, and the training mode button returns
        // to it as well.
        assertEquals(TrainingFragment.class, home.currentFragment.getClass());
        assertEquals(CheckFragment.class, shownAfterClick(home, R.id.tab_check));
        assertEquals(TrainingStaticsFragment.class, shownAfterClick(home, R.id.tab_statics));
        assertEquals(TrainingFragment.class, shownAfterClick(home, R.id.tab_training));
        assertEquals(SportFragment.class, shownAfterClick(home, R.id.view_mode_sport));
        assertEquals(TrainingReadingFragment.class, shownAfterClick(home, R.id.view_mode_training_reading));
        assertEquals(ReadingFragment.class, shownAfterClick(home, R.id.view_mode_reading));
        assertEquals(TrainingFragment.class, shownAfterClick(home, R.id.view_mode_training));
        // The all-modes button reveals the mode container.
        home.findViewById(R.id.view_all_mode).performClick();
        assertEquals(android.view.View.VISIBLE, home.container_all_training_mode.getVisibility());
    }

    private static TrainingFragment shownTraining(final SportActivity home) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the activity has chosen content to show.
                return home.showContent != null;
            }
        });
        return (TrainingFragment) home.currentFragment;
    }

    @Test
    public void shelfContentIsTrainedFromItsSavedPosition() throws Exception {
        VisionTrainingUtils.setUserId(app, 7);
        TrainingContent book = new TrainingContent();
        book.Title = "静夜思";
        book.Content = "床前明月光 疑是地上霜\n举头望明月";
        book.DownloadUserID = 7;
        book.save();
        UserNowContent now = new UserNowContent();
        now.UserID = 7;
        // Linking user 7 to the book's id makes it the content the training fragment opens with.
        now.TrainingContentID = book.getId();
        now.save();
        TrainingFragment training = shownTraining(Robolectric.buildActivity(SportActivity.class).setup().get());
        assertEquals("静夜思", training.title);
        // The space and the line break in the saved text are removed, so the three phrases are
        // trained as one unbroken run of characters.
        assertEquals("床前明月光疑是地上霜举头望明月", training.content);
    }

    @Test
    public void newsContentIsTrainedAndTurnsToTheNextArticle() throws Exception {
        VisionTrainingUtils.setUserId(app, 7);
        VisionTrainingUtils.setContentMode(app, EnumContentMode.NEWS);
        // Stored news id 3 selects issue 3; nextPage then steps back to issue 2 and stores 2 as
        // the new news id.
        AppUtil.setNewsId(app, 3);
        final SportActivity home = Robolectric.buildActivity(SportActivity.class).setup().get();
        assertEquals("护眼知识第3期", shownTraining(home).title);
        home.nextPage();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.showContent.id == 2;
            }
        });
        assertEquals("护眼知识第2期", ((TrainingFragment) home.currentFragment).title);
        assertEquals(2, AppUtil.getNewsId(app));
    }
}
