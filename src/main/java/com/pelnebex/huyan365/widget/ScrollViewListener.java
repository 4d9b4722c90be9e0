package com.pelnebex.huyan365.widget;

/**
 * Called when an ObservableScrollView is scrolled.
 */
public interface ScrollViewListener {
	/**
	 * x and y are the new scroll offsets; oldX and oldY are the previous ones.
	 */
	void onScrollChanged(ObservableScrollView scrollView, int x, int y,
						 int oldX, int oldY);
}
