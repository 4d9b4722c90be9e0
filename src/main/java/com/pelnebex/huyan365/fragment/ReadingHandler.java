/*
 * Main-thread message target for TrainingReadingFragment: any message, whatever its what value,
 * cancels the tip timer and then shows the tip.
 */
package com.pelnebex.huyan365.fragment;

import android.os.Handler;
import android.os.Message;

class ReadingHandler extends Handler {
    final TrainingReadingFragment fragment;

    ReadingHandler(TrainingReadingFragment trainingReadingFragment) {
        fragment = trainingReadingFragment;
    }

    public void handleMessage(Message message) {
        fragment.cancelTipTimer();
        fragment.showTip();
    }
}
