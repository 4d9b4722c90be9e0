/*
 * Debounced click listener from butterknife: every click its base class accepts calls
 * SportActivity.onClickAllMode, passing along the view that was tapped.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportAllModeClick extends DebouncingOnClickListener {
    final SportActivity$$ViewInjector _injector;
    final SportActivity _target;

    SportAllModeClick(SportActivity$$ViewInjector injector, SportActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.onClickAllMode(view);
    }
}
