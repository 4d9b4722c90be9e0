package com.pelnebex.huyan365.util;

/** What the home screen's action bar and training fragments tell their host activity. */
public interface ActionBarListener {
	void onApplyInspect();

	void onShare(boolean withImage);

	void onModeChanged(boolean showing);

	void onFinishCheck();

	void onReadingPositionChanged(int position);

	void onReadingPosChanged(int position);

	void onAllContentTrainingFinished();

	void onDoubleTrainingUploaded();

	void previousPage();

	void nextPage();
}
