/*
 * Click listener built on butterknife's DebouncingOnClickListener, which filters rapid repeat
 * taps; each accepted click calls MenuFragment.go2Feedback with the tapped view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuFeedbackClick extends DebouncingOnClickListener {
    final MenuFragment$$ViewInjector _injector;
    final MenuFragment _target;

    MenuFeedbackClick(MenuFragment$$ViewInjector injector, MenuFragment target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.go2Feedback(view);
    }
}
