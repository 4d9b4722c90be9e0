/*
 * On each refresh message, shows the seconds left of the 180-second session and saves the current
 * duration on currentTraining. For example, a trainingDuration of 45 shows "135s".
 */
package com.pelnebex.huyan365.fragment;

import android.os.Handler;
import android.os.Message;

class TrainingTimerHandler extends Handler {
    final TrainingFragment fragment;

    TrainingTimerHandler(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        int secondsLeft = 180 - fragment.trainingDuration;
        fragment.tv_left_time.setText(String.valueOf(secondsLeft) + "s");
        fragment.currentTraining.training_duration = fragment.trainingDuration;
        fragment.currentTraining.save();
    }
}
