/*
 * Dialog button handler that first dismisses the dialog, then calls discardTraining on the
 * TrainingFragment it was built with.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class TrainingRestartClickListener implements DialogInterface.OnClickListener {
    final TrainingFragment fragment;

    TrainingRestartClickListener(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.discardTraining();
    }
}
