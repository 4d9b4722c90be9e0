/*
 * Receives the registration result on the handler's thread. It reads the "value" string from the
 * bundle, closes the loading dialog and shows the string as a toast.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity)
    {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this object
        // must be created on a thread that has one.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        String text = message.getData().getString("value");
        activity.loadingDialog.dismiss();
        VisionTrainingUtils.showToast(text, activity);
        // The sport screen opens only when registerSucceeded is true at handling time.
        if(activity.registerSucceeded)
            activity.openSportActivity();
    }
}
