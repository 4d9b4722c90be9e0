/*
 * Shows the text that AddAccountLoginRunnable posts under "value", closes the progress dialog and,
 * when the login set syncing, moves on to the account list. The progress dialog must already exist
 * when the message arrives.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class AddAccountResultHandler extends Handler {
    private final AddAccountActivity activity;

    AddAccountResultHandler(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        String text = data.getString("value");
        activity.progressDialog.dismiss();
        VisionTrainingUtils.showToast(text, activity);
        if (activity.syncing) {
            activity.openAccountList();
        }
    }
}
