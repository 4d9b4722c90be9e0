/*
 * Receives the login result. It takes the "value" string from the message bundle, closes the
 * progress dialog, shows the string as a toast and may then open the sport screen.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class LoginResultHandler extends Handler {
    final LoginActivity activity;

    LoginResultHandler(LoginActivity activity)
    {
        // The no-argument Handler constructor binds to the calling thread's Looper.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        String text = message.getData().getString("value");
        // The sport screen opens only when syncing is true at handling time.
        activity.progressDialog.dismiss();
        VisionTrainingUtils.showToast(text, activity);
        if(activity.syncing)
            activity.openSportActivity();
    }
}
