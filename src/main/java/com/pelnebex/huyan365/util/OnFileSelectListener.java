package com.pelnebex.huyan365.util;

/** Told the path of the file the user picked. */
public interface OnFileSelectListener {
	void onFileChosen(String path);
}
