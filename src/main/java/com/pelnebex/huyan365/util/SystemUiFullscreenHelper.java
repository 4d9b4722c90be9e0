/*
 * Does the same hide and show through View.setSystemUiVisibility on the container view instead of
 * window flags. The constructor builds three bit sets from flags. hide applies showFlags and show
 * applies hideFlags. The visibility state changes only when UiVisibilityListener handles the
 * system's callback, so setupFullscreen must run first to install it; until then isVisible returns
 * true.
 */
package com.pelnebex.huyan365.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

/**
 * Fullscreen helper implementation that uses systemUiVisibility calls.
 * Changes of the system UI visibility are handled by
 * {@link UiVisibilityListener}, which below API 16 also toggles the action bar.
 */
@TargetApi(11)
public class SystemUiFullscreenHelper extends LegacyFullscreenHelper
{
    boolean systemUiVisible;
    private View.OnSystemUiVisibilityChangeListener visibilityListener;
    int hideFlags;
    private int showFlags;
    int triggerMask;

    protected SystemUiFullscreenHelper(Activity activity, View container, int fullscreenFlags)
    {
        super(activity, container, fullscreenFlags);
        systemUiVisible = true;
        visibilityListener = new UiVisibilityListener(this);
        hideFlags = 0;
        showFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        triggerMask = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        // Example: flags 2 passes both checks, giving hideFlags = LAYOUT_FULLSCREEN |
        // LAYOUT_HIDE_NAVIGATION and triggerMask = LOW_PROFILE | HIDE_NAVIGATION; flags 0 leaves
        // only LOW_PROFILE in showFlags and triggerMask.
        if ((flags & 2) != 0)
        {
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        // Mask 6 matches the 2 bit or the 4 bit, so any flags that passed the check above also get
        // the navigation bits.
        if ((flags & 6) != 0)
        {
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            triggerMask |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
    }

    /**
     * Replaces the parent's setup entirely, so no layout flags are set on the window here.
     */
    @Override
    public void setupFullscreen()
    {
        view.setOnSystemUiVisibilityChangeListener(visibilityListener);
    }

    @Override
    public void hide()
    {
        view.setSystemUiVisibility(showFlags);
    }

    @Override
    public void show()
    {
        view.setSystemUiVisibility(hideFlags);
    }

    @Override
    public boolean isVisible()
    {
        return systemUiVisible;
    }
}
