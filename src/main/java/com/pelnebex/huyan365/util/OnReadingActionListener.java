package com.pelnebex.huyan365.util;

/** Asks the host of the reading pager for the content before or after the current one. */
public interface OnReadingActionListener {
	void loadPreviousPage();

	void loadNextPage();
}
