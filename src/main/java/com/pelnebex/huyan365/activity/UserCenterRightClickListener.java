/*
 * Forwards taps on the user center's right control to UserCenterActivity.rightClick. ButterKnife's
 * debouncing base drops further clicks until its posted re-enable has run, so a double tap acts
 * once.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterRightClickListener extends DebouncingOnClickListener {
    private final UserCenterActivity$$ViewInjector injector;
    private final UserCenterActivity activity;

    UserCenterRightClickListener(UserCenterActivity$$ViewInjector injector, UserCenterActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.rightClick(view);
    }
}
