/*
 * Clears SportFragment's extendedTimer flag before calling finishTraining, so the finish runs with
 * the flag already false.
 */
package com.pelnebex.huyan365.fragment;

class ClearFlagRunnable
        implements Runnable {
    final SportFragment fragment;

    ClearFlagRunnable(SportFragment f) {
        fragment = f;
    }

    public void run() {
        fragment.extendedTimer = false;
        fragment.finishTraining();
    }
}
