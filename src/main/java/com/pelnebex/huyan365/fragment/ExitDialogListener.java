package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final TrainingFragment fragment;

    ExitDialogListener(TrainingFragment trainingFragment) {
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
