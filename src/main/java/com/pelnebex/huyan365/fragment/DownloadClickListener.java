/*
 * Starts a DownloadTrainingContentTask for the clicked button, passing the adapter's context and
 * finish listener.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.Button;

import com.pelnebex.huyan365.api.DownloadTrainingContentTask;

class DownloadClickListener
        implements android.view.View.OnClickListener {
    final TrainingContentAdapter adapter;

    DownloadClickListener(TrainingContentAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // TrainingContentAdapter tags each download button with its content id before attaching
        // this listener.
        int tag = (Integer) view.getTag();
        (new DownloadTrainingContentTask(adapter.context, tag, (Button) view, adapter.finishListener)).execute(new Void[0]);
    }
}
