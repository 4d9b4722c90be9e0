/*
 * Dialog button handler that only dismisses the clicked dialog; the SportFragment.UploadTask it
 * holds is never read here.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class CancelDialogListener
        implements DialogInterface.OnClickListener {
    final SportFragment.UploadTask holder;

    CancelDialogListener(SportFragment.UploadTask uploadTask) {
        holder = uploadTask;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
