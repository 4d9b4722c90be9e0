package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.fragment.CheckFragment;
import com.pelnebex.huyan365.fragment.ReadingFragment;
import com.pelnebex.huyan365.fragment.SportFragment;
import com.pelnebex.huyan365.fragment.TrainingFragment;
import com.pelnebex.huyan365.fragment.TrainingReadingFragment;
import com.pelnebex.huyan365.fragment.TrainingStaticsFragment;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static Class<?> shownAfterClick(SportActivity home, int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return home.getSupportFragmentManager().findFragmentById(R.id.container_content).getClass();
    }

    @Test
    public void tabsAndModesReachEachFragment() {
        Context context = RuntimeEnvironment.getApplication();
        VisionTrainingUtils.setUserId(context, 7);
        SportActivity home = Robolectric.buildActivity(SportActivity.class).setup().get();
        assertEquals(TrainingFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.container_content).getClass());
        assertEquals(CheckFragment.class, shownAfterClick(home, R.id.tab_check));
        assertEquals(TrainingStaticsFragment.class, shownAfterClick(home, R.id.tab_statics));
        assertEquals(TrainingFragment.class, shownAfterClick(home, R.id.tab_training));
        assertEquals(SportFragment.class, shownAfterClick(home, R.id.view_mode_sport));
        assertEquals(TrainingReadingFragment.class, shownAfterClick(home, R.id.view_mode_training_reading));
        assertEquals(ReadingFragment.class, shownAfterClick(home, R.id.view_mode_reading));
        assertEquals(TrainingFragment.class, shownAfterClick(home, R.id.view_mode_training));
        assertTrue(home.findViewById(R.id.view_all_mode).performClick());
    }
}
