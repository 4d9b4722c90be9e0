/*
 * Receives the Message posted by SaveAndShareTask, shows its "value" string as a toast and
 * dismisses the progress dialog, running on the thread whose looper this Handler was created on.
 */
package com.pelnebex.huyan365.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ShareResultHandler extends Handler {
    final DIYFragment fragment;

    ShareResultHandler(DIYFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Bundle b = msg.getData();

        String value = b.getString("value");
        VisionTrainingUtils.showToast(value, fragment.getActivity());
        fragment.progressDialog.dismiss();

    }
}
