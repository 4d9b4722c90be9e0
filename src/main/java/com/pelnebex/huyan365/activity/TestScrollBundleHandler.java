/*
 * Updates TestActivity's item alpha for the scroll offset sent in the message data under
 * "ScrollX". A message without that key uses 0.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;

class TestScrollBundleHandler extends Handler{

    private final TestActivity activity;

    TestScrollBundleHandler(TestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int scrollX = msg.getData().getInt("ScrollX");
        activity.refreshItemAlpha(scrollX);
    }
}
