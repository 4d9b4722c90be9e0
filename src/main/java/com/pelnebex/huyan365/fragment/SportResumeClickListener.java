/*
 * Dialog button handler that dismisses the dialog, then calls resumeTraining on the SportFragment
 * it was built with.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class SportResumeClickListener
        implements DialogInterface.OnClickListener {
    final SportFragment fragment;

    SportResumeClickListener(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.resumeTraining();
    }
}
