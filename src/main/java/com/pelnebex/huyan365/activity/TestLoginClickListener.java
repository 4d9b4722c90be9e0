/*
 * Forwards taps on TestActivity's login button to its login method. ButterKnife's debouncing base
 * drops repeat clicks until its posted re-enable has run.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestLoginClickListener extends DebouncingOnClickListener {
    private final TestActivity$$ViewInjector injector;
    private final TestActivity activity;

    TestLoginClickListener(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.login(view);
    }
}
