/*
 * Click listener on butterknife's debouncing base, which drops rapid repeat taps; each accepted
 * click calls RegisterActivity.go2ServiceTerm with the tapped view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterServiceTermClick extends DebouncingOnClickListener {
    final RegisterActivity$$ViewInjector _injector;
    final RegisterActivity _target;

    RegisterServiceTermClick(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.go2ServiceTerm(view);
    }
}
