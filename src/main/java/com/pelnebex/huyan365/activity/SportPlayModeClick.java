/*
 * Click listener on butterknife's debouncing base, which filters rapid repeat taps; each accepted
 * click calls SportActivity.clickPlayMode with the tapped view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportPlayModeClick extends DebouncingOnClickListener {
    final SportActivity$$ViewInjector _injector;
    final SportActivity _target;

    SportPlayModeClick(SportActivity$$ViewInjector injector, SportActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.clickPlayMode(view);
    }
}
