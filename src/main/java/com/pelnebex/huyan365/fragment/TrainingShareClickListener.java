package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

import com.pelnebex.huyan365.activity.SportActivity;

class TrainingShareClickListener
        implements DialogInterface.OnClickListener {
    final TrainingFragment.UploadTrainingTask holder;

    TrainingShareClickListener(TrainingFragment.UploadTrainingTask uploadTrainingTask) {
        holder = uploadTrainingTask;
    }

    /**
     * Calls shareResult(false) on getActivity() cast to SportActivity. The dialog is not dismissed here.
     */
    public void onClick(DialogInterface dialog, int which) {
        ((SportActivity) holder.fragment.getActivity()).shareResult(false);
    }
}
