/*
 * Forwards a click on its view to the login activity's clickWeibo method, passing the clicked
 * view; Butter Knife's debouncing base class calls doClick.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeiboClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity target;

    WeiboClickListener(LoginActivity$$ViewInjector injector, LoginActivity target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.clickWeibo(view);
    }
}
