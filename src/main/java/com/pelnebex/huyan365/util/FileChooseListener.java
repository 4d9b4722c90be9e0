package com.pelnebex.huyan365.util;

/** The same callback as OnFileSelectListener, under the name its implementers use. */
public interface FileChooseListener extends OnFileSelectListener {
}
