package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

import com.pelnebex.huyan365.activity.SportActivity;

class ExitConfirmListener
        implements DialogInterface.OnClickListener {
    final TrainingFragment.UploadTrainingTask holder;

    ExitConfirmListener(TrainingFragment.UploadTrainingTask uploadTrainingTask) {
        holder = uploadTrainingTask;
    }

    /**
     * Calls shareResult(false) on getActivity() cast to SportActivity. The dialog is not dismissed here.
     */
    public void onClick(DialogInterface dialog, int which) {
        ((SportActivity) holder.fragment.getActivity()).shareResult(false);
    }
}
