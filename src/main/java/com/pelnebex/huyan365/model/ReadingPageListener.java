/*
 * Receives reading-page events: a tapped position, a level index change and the finish of all
 * content training.
 */
package com.pelnebex.huyan365.model;

public interface ReadingPageListener {
	void clickPos(int pos);
	void changeLevelIndex(int levelIndex);
	void contentAllTrainingFinish();
}
