package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class ResumeClickListener
        implements DialogInterface.OnClickListener {
    final SportFragment fragment;

    ResumeClickListener(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    /**
     * Dismisses the dialog, then drops the fragment's pending callbacks through cancelCallbacks.
     */
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        fragment.cancelCallbacks();
    }
}
