/*
 * Receives system UI visibility changes for one SystemUiFullscreenHelper and writes the result
 * into its systemUiVisible field, which isVisible reads. If any bit of the helper's triggerMask is
 * in the reported visibility, the bars count as hidden; otherwise they count as shown.
 */
package com.pelnebex.huyan365.util;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Callback listener to catch changes in system UI visibility and adjust the
 * hidden UI elements accordingly.
 */
class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener
{
    final SystemUiFullscreenHelper helper;

    UiVisibilityListener(SystemUiFullscreenHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility)
    {
        if ((helper.triggerMask & visibility) != 0)
        {
            // Below API 16 the action bar and the window's FLAG_FULLSCREEN are toggled by hand to
            // follow the system bars.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            {
                helper.activity.getActionBar().hide();
                helper.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            helper.listener.onVisibilityChanged(false);
            helper.systemUiVisible = false;
        }
        else
        {
            // Reapplies hideFlags, which hold only layout bits or nothing, so the layout set
            // earlier stays in place while the bars return.
            helper.view.setSystemUiVisibility(helper.hideFlags);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            {
                helper.activity.getActionBar().show();
                helper.activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            helper.listener.onVisibilityChanged(true);
            helper.systemUiVisible = true;
        }
    }
}
