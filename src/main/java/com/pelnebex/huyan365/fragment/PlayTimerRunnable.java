/*
 * Ends training at once when idleCount is zero. Otherwise it posts extendRunnable after 5 seconds
 * per idle count and sets extendedTimer.
 */
package com.pelnebex.huyan365.fragment;

class PlayTimerRunnable implements Runnable {
    final SportFragment fragment;

    PlayTimerRunnable(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    public void run() {
        if (fragment.idleCount == 0) {
            fragment.finishTraining();
        } else {
            // For example, an idleCount of 3 gives 15000 ms of extra time.
            fragment.extraTime = fragment.idleCount * 5000;
            fragment.extendHandler.postDelayed(fragment.extendRunnable, fragment.extraTime);
            fragment.extendedTimer = true;
        }
    }
}
