/*
 * Handles a tap on skip on the splash screen. It removes the pending delayed start first, so
 * navigateNext runs only once rather than again after the delay.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final FirstActivity activity;

    SkipClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.removeCallbacks(activity.startRunnable);
        activity.navigateNext();
    }
}
