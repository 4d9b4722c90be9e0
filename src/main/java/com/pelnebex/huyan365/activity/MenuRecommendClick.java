/*
 * Click listener on butterknife's debouncing base, which drops rapid repeat taps; each accepted
 * click calls MenuFragment.go2RecommendToFriends with the tapped view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuRecommendClick extends DebouncingOnClickListener {
    final MenuFragment$$ViewInjector _injector;
    final MenuFragment _target;

    MenuRecommendClick(MenuFragment$$ViewInjector injector, MenuFragment target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.go2RecommendToFriends(view);
    }
}
