/*
 * Click listener on butterknife's debouncing base, which drops rapid repeat taps; each accepted
 * click calls SportActivity.go2BookShelf with the tapped view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportBookShelfClick extends DebouncingOnClickListener {
    final SportActivity$$ViewInjector _injector;
    final SportActivity _target;

    SportBookShelfClick(SportActivity$$ViewInjector injector, SportActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.go2BookShelf(view);
    }
}
