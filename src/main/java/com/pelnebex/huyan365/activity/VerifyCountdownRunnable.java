package com.pelnebex.huyan365.activity;

/**
 * 验证码倒计时
 */

class VerifyCountdownRunnable implements Runnable {
    final FindPasswordHandler2 handler;

    VerifyCountdownRunnable(FindPasswordHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        while (handler.activity.countdownSeconds > 0) {
            handler.activity.countdownHandler.sendEmptyMessage(-9);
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
        handler.activity.countdownHandler.sendEmptyMessage(-8);
    }
}
