package com.pelnebex.huyan365.util;

/**
 * A no-op callback for when the visibility of the system bars changes.
 */
final class NoOpVisibilityListener implements FullscreenHelper.VisibilityListener {
    /**
     * Empty body, so every change of bar visibility is ignored.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
