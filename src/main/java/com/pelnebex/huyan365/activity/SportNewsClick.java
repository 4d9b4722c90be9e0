/*
 * Debounced click listener from butterknife whose accepted clicks all call SportActivity.go2News,
 * passing the view that was tapped.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportNewsClick extends DebouncingOnClickListener {
    final SportActivity$$ViewInjector _injector;
    final SportActivity _target;

    SportNewsClick(SportActivity$$ViewInjector injector, SportActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.go2News(view);
    }
}
