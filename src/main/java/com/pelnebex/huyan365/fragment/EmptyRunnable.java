/*
 * Runnable that holds a TrainingFragment reference and does nothing when run.
 */
package com.pelnebex.huyan365.fragment;

class EmptyRunnable implements Runnable {
    final TrainingFragment fragment;

    EmptyRunnable(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    public void run() {
    }
}
