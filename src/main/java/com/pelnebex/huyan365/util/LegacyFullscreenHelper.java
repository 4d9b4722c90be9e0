/*
 * Hides and shows the status bar by toggling the window's FLAG_FULLSCREEN, and keeps the result in
 * its own visible field instead of asking the window. setupFullscreen sets the window's layout
 * flags once, and each later hide or show notifies the shared listener and then updates the field.
 */
package com.pelnebex.huyan365.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Fullscreen helper that hides the system UI through window flags and keeps
 * track of the visibility itself.
 */
public class LegacyFullscreenHelper extends FullscreenHelper
{
    private boolean visible;

    protected LegacyFullscreenHelper(Activity activity, View container, int fullscreenFlags)
    {
        super(activity, container, fullscreenFlags);
        visible = true;
    }

    @Override
    public void setupFullscreen()
    {
        // The layout flags are applied only when bit 1 of flags is clear.
        if ((flags & 1) == 0)
        {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public boolean isVisible()
    {
        return visible;
    }

    @Override
    public void hide()
    {
        if ((flags & 2) != 0)
        {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The listener runs before visible changes, so a listener that calls isVisible sees the
        // old state; show keeps the same order.
        listener.onVisibilityChanged(false);
        visible = false;
    }

    @Override
    public void show()
    {
        if ((flags & 2) != 0)
        {
            activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        listener.onVisibilityChanged(true);
        visible = true;
    }
}
