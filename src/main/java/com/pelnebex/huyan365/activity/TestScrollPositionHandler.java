/*
 * Animates TestActivity across the range from the last recorded scroll offset to the current one,
 * then records the current offset so the next message continues from there.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;

class TestScrollPositionHandler extends Handler {

    private final TestActivity activity;

    TestScrollPositionHandler(TestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int scrollX = activity.hs_container.getScrollX();
        activity.animateRange(activity.lastPosition, scrollX);
        activity.lastPosition = scrollX;
    }
}
