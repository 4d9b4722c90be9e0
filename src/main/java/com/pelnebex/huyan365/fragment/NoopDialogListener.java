/*
 * Dialog button handler whose onClick does nothing; the SportFragment.UploadTask it stores is not
 * read here.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class NoopDialogListener
        implements DialogInterface.OnClickListener {
    final SportFragment.UploadTask holder;

    NoopDialogListener(SportFragment.UploadTask uploadTask) {
        holder = uploadTask;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
