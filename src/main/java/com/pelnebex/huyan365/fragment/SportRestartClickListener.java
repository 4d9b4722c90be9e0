/*
 * Dialog button handler that dismisses the dialog first, then calls cancelCallbacks on the
 * SportFragment it was built with.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class SportRestartClickListener
        implements DialogInterface.OnClickListener {
    final SportFragment fragment;

    SportRestartClickListener(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        fragment.cancelCallbacks();
    }
}
