/*
 * Updates TestActivity's item alpha from the scroll container's current offset. The message
 * content is ignored, so any message triggers a new reading.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;

class TestScrollCheckHandler extends Handler {
    private final TestActivity activity;

    TestScrollCheckHandler(TestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int scrollX = activity.hs_container.getScrollX();
        activity.refreshItemAlpha(scrollX);
    }
}
