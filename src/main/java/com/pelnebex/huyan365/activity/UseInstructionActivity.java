/*
 * Puts a GuideFragment in container_guide and serves as its OnGuideListener. Each onGuideFinish
 * moves the fragment on one step until LAST_STEP, then closes the activity.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.fragment.GuideFragment;
import com.pelnebex.huyan365.util.OnGuideListener;

/** The use instructions: the guide's steps one after another, closing after the last. */
public class UseInstructionActivity extends FragmentActivity implements OnGuideListener {
    static final int LAST_STEP = 6;

    private GuideFragment guideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_instruction);
        guideFragment = new GuideFragment();
        // commitNow attaches the fragment right away, so guideFragment is in place before the
        // first onGuideFinish reaches showGuideStep.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_guide, guideFragment).commitNow();
    }

    @Override
    public void onGuideFinish(int position) {
        // Positions below 6 move on: finishing step 5 shows step 6, and finishing step 6 or any
        // higher step finishes the activity.
        if (position < LAST_STEP) {
            guideFragment.showGuideStep(position + 1);
        } else {
            finish();
        }
    }
}
