/*
 * Polls a scroll view after the finger lifts until the view stops moving, then snaps it to an item
 * through TestScrollTouchListener. Each check compares the view's offset with the last one seen.
 * If the offset changed, the handler stores it and checks again 5 ms later.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TestScrollHandler extends Handler {

    private final TestScrollTouchListener touchTracker;

    TestScrollHandler(TestScrollTouchListener touchTracker) {
        this.touchTracker = touchTracker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be the View being polled. Messages with any other what value are ignored.
        View view = (View) msg.obj;
        if (msg.what == touchTracker.scrollMessageWhat) {
            // Two equal readings in a row mean the scroll has ended: 240 then 240 snaps, while 240
            // then 262 waits another round.
            if (touchTracker.lastScrollX == view.getScrollX()) {
                touchTracker.snapToNearestItem(view);
            } else {
                touchTracker.scrollHandler.sendMessageDelayed(touchTracker.scrollHandler.obtainMessage(touchTracker.scrollMessageWhat, view), 5);
                touchTracker.lastScrollX = view.getScrollX();
            }
        }
    }
}
