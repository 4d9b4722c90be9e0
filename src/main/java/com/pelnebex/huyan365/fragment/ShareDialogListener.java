package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

import com.pelnebex.huyan365.activity.SportActivity;

class ShareDialogListener
        implements DialogInterface.OnClickListener {
    final SportResultHandler handler;

    ShareDialogListener(SportResultHandler sportResultHandler) {
        handler = sportResultHandler;
    }

    /**
     * Dismisses first, then calls onShareDone on getActivity() cast to SportActivity. Any other host type
     * throws ClassCastException.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((SportActivity) handler.fragment.getActivity()).onShareDone();
    }
}
