/*
 * Hides SportActivity's training-mode container with GONE when the attached animation ends. The
 * container stays visible while the animation plays and then takes no layout space.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;
import android.view.animation.Animation;

class TrainingModeAnimationListener implements Animation.AnimationListener {
    private final SportActivity activity;

    TrainingModeAnimationListener(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.container_all_training_mode.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
