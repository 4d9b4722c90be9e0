package com.pelnebex.huyan365.util;

/** Told when the user finishes a step of the guide. */
public interface OnGuideListener {
	void onGuideFinish(int position);
}
