/*
 * View click handler that calls toggleTraining on the TrainingFragment each time the view is
 * clicked.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

class StartClickListener implements android.view.View.OnClickListener {
    final TrainingFragment fragment;

    StartClickListener(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    public void onClick(View view) {
        fragment.toggleTraining();
    }
}
