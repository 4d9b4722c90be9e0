package com.pelnebex.huyan365.activity;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
    final FirstActivity activity;

    ResendClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.removeCallbacks(activity.startRunnable);
        activity.navigateNext();
    }
}
