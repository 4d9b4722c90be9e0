/*
 * Switches SportActivity to the tab whose index is stored in the tapped view's tag.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

class SportTabClickListener implements View.OnClickListener {
    private final SportActivity activity;

    SportTabClickListener(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a non-null Integer for the unboxing to work. Re-tapping the current tab
        // returns early, so selectTab runs only when the tab changes.
        int tag = (int) v.getTag();
        if (activity.currentTab == tag) {
            return;
        }
        activity.selectTab(tag);
    }
}
