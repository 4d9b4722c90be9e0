/*
 * Counts down the activity's countdownSeconds once per second on its own thread. It posts -9 to
 * the verify-code handler before each tick and -8 once the count reaches zero.
 */
package com.pelnebex.huyan365.activity;

/**
 * 验证码倒计时
 */

class VerifyCountdownRunnable implements Runnable {
    final FindPasswordVerifyCodeHandler handler;

    VerifyCountdownRunnable(FindPasswordVerifyCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Starting at 60, -9 is sent 60 times, for the values 60 down to 1, and then -8 is sent
        // once. A start of zero or less sends only -8.
        while (handler.activity.countdownSeconds > 0) {
            handler.activity.verifyCodeHandler.sendEmptyMessage(-9);
            if (handler.activity.countdownSeconds <= 0) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            handler.activity.countdownSeconds--;
        }
        handler.activity.verifyCodeHandler.sendEmptyMessage(-8);
    }
}
