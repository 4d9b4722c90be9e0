/*
 * Handles taps on the login screen's register link. ButterKnife's debouncing base ignores a quick
 * second tap, then doClick calls LoginActivity.register, which opens registration.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenRegisterClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    OpenRegisterClickListener(LoginActivity$$ViewInjector injector, LoginActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.register(view);
    }
}
