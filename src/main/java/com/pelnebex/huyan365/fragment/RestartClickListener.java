package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class RestartClickListener
        implements DialogInterface.OnClickListener {
    final SportFragment fragment;

    RestartClickListener(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    /**
     * Dismisses before resumeTraining, so the dialog is gone when training carries on.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.resumeTraining();
    }
}
