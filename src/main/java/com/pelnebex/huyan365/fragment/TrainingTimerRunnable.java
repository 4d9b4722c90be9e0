/*
 * Training tick that increments clickCount and trainingDuration and finishes at 180. Otherwise it
 * refreshes the display, adjusts glass power by 3 and calls onIdleTimeout every tenth click, and
 * reposts timerTask only while status is WORK.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.model.EnumTrainingStatus;

class TrainingTimerRunnable implements Runnable {
    final TrainingFragment fragment;

    TrainingTimerRunnable(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    public void run() {
        fragment.clickCount++;
        fragment.trainingDuration++;
        // At 180 there is no refresh and no repost, so the tick loop stops.
        if (fragment.trainingDuration == 180) {
            fragment.finishTraining();
        } else {
            fragment.refreshHandler.sendEmptyMessage(0);
            if (fragment.clickCount == 10) {
                fragment.adjustGlassPower(3);
                fragment.clickCount = 0;
                fragment.onIdleTimeout();
            }
            if (fragment.status == EnumTrainingStatus.WORK) {
                fragment.timerHandler.postDelayed(fragment.timerTask, 1000L);
            }
        }
    }
}
