/*
 * One-second tick that advances the fragment's elapsed count, then reposts the fragment's
 * tickRunnable on tickHandler after 1000 ms.
 */
package com.pelnebex.huyan365.fragment;

class CountdownRunnable implements Runnable {
    final SportFragment fragment;

    CountdownRunnable(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    public void run() {
        fragment.tickElapsed();
        fragment.tickHandler.postDelayed(fragment.tickRunnable, 1000L);
    }
}
