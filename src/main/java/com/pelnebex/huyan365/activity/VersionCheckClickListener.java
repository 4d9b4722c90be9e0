/*
 * Forwards taps on the version check button to VersionActivity.checkVersion. ButterKnife's
 * debouncing base drops repeat clicks until its posted re-enable has run, so one check starts.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionCheckClickListener extends DebouncingOnClickListener {
    private final VersionActivity$$ViewInjector injector;
    private final VersionActivity activity;

    VersionCheckClickListener(VersionActivity$$ViewInjector injector, VersionActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.checkVersion(view);
    }
}
