package com.pelnebex.huyan365.fragment;

import android.view.View;

import com.pelnebex.huyan365.model.EnumTrainingStatus;

class StatusClickListener implements android.view.View.OnClickListener {
    final TrainingFragment fragment;

    StatusClickListener(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    /**
     * Pauses the training only while status is WORK. In any other state the click does nothing.
     */
    public void onClick(View view) {
        if (fragment.status == EnumTrainingStatus.WORK) {
            fragment.pauseTraining();
        }
    }
}
