/*
 * Dialog button handler that only dismisses the clicked dialog; the
 * TrainingFragment.UploadTrainingTask it keeps is never read in this class.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class CloseDialogListener
        implements DialogInterface.OnClickListener {
    final TrainingFragment.UploadTrainingTask holder;

    CloseDialogListener(TrainingFragment.UploadTrainingTask uploadTrainingTask) {
        holder = uploadTrainingTask;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
