package com.pelnebex.huyan365.util;

import android.app.Activity;
import android.view.View;

/**
 * Base of the helpers that hide and show the system UI of an activity. Flags: bit 1 keeps the
 * layout out of the screen decorations, 2 hides the status bar, 4 the navigation.
 */
public abstract class FullscreenHelper {
	protected Activity activity;
	protected View view;
	protected int flags;
	protected VisibilityListener listener = new NoOpVisibilityListener();

	protected FullscreenHelper(Activity activity, View view, int flags) {
		this.activity = activity;
		this.view = view;
		this.flags = flags;
	}

	public abstract void setupFullscreen();

	public abstract boolean isVisible();

	public abstract void hide();

	public abstract void show();

	public interface VisibilityListener {
		void onVisibilityChanged(boolean visible);
	}
}
