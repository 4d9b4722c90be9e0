/*
 * Button handler for a dialog that offers to continue a training. It keeps the fragment it was
 * built with and, when clicked, closes the dialog and resumes that fragment's training.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class TrainingResumeClickListener implements DialogInterface.OnClickListener {
    final TrainingFragment fragment;

    TrainingResumeClickListener(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    /**
     * Dismisses the dialog, then calls resumeTraining to carry on.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.resumeTraining();
    }
}
