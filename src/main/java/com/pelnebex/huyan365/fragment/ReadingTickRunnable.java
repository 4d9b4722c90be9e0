/*
 * Counts one-second ticks up to eight. On the eighth tick the count resets to 0 and message 0 goes
 * to uiHandler with no repost; before that, tipTimerTask is reposted after 1000 ms.
 */
package com.pelnebex.huyan365.fragment;

class ReadingTickRunnable implements Runnable {
    final TrainingReadingFragment fragment;

    ReadingTickRunnable(TrainingReadingFragment trainingReadingFragment) {
        fragment = trainingReadingFragment;
    }

    public void run() {
        fragment.pageIndex++;
        if (fragment.pageIndex >= 8) {
            fragment.pageIndex = 0;
            fragment.uiHandler.sendEmptyMessage(0);
        } else {
            fragment.timerHandler.postDelayed(fragment.tipTimerTask, 1000L);
        }
    }
}
