/*
 * Single-method callback interface whose implementers receive a no-argument finish notification.
 */
package com.pelnebex.huyan365.widget;

public interface IDownloadTrainingContentFinish {
    void downloadTrainingContentFinish();
}
