/*
 * When run, asks the first activity to navigate to its next screen through navigateNext.
 */
package com.pelnebex.huyan365.activity;

/**
 * 第一页线程
 */

class FirstPageRunnable implements Runnable {
    final FirstActivity activity;

    FirstPageRunnable(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateNext();
    }
}
