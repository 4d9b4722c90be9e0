/*
 * Forwards a click on its view to the login activity's go2FindPassword method, passing the clicked
 * view; Butter Knife's debouncing base class calls doClick.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    FindPasswordClickListener(LoginActivity$$ViewInjector injector, LoginActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.go2FindPassword(view);
    }
}
