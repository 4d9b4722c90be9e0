/*
 * Dialog button handler that only dismisses the clicked dialog; the SportResultHandler passed in
 * is stored but never used here.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class DismissListener
        implements DialogInterface.OnClickListener {
    final SportResultHandler handler;

    DismissListener(SportResultHandler sportResultHandler) {
        handler = sportResultHandler;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
