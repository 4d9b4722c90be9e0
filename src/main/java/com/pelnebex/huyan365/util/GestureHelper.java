/*
 * Gesture listener that turns a horizontal fling into a page-turn code for a callback. build wraps
 * it in a GestureDetector, which only reacts to touch events its owner passes in.
 */
package com.pelnebex.huyan365.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Builds a detector whose horizontal flings turn pages: to the left 2 (next), to the right 3 (previous). */
public class GestureHelper extends GestureDetector.SimpleOnGestureListener {
	public static final int NEXT_PAGE = 2;
	public static final int PREVIOUS_PAGE = 3;

	private final Context context;
	private final PageTurnCallback callback;

	public GestureHelper(Context context, PageTurnCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public GestureDetector build() {
		return new GestureDetector(context, this);
	}

	@Override
	public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
		// Only horizontal travel decides the direction; velocity and vertical travel are ignored,
		// so a mostly vertical fling with dx of -3 still turns to the next page.
		float dx = end.getX() - start.getX();
		if (dx < 0) {
			callback.onPageTurn(NEXT_PAGE);
		} else if (dx > 0) {
			callback.onPageTurn(PREVIOUS_PAGE);
		}
		// Returns true even when dx is 0 and no page turns, so the fling is still reported as
		// handled.
		return true;
	}

	public interface PageTurnCallback {
		void onPageTurn(int direction);
	}
}
