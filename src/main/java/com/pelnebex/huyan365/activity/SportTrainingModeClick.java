/*
 * Debounced click listener from butterknife: clicks its base class lets through go to
 * SportActivity.clickTrainingMode, together with the view that was tapped.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportTrainingModeClick extends DebouncingOnClickListener {
    final SportActivity$$ViewInjector _injector;
    final SportActivity _target;

    SportTrainingModeClick(SportActivity$$ViewInjector injector, SportActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.clickTrainingMode(view);
    }
}
