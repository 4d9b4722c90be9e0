/*
 * Click listener on butterknife's DebouncingOnClickListener, which drops rapid repeat taps; each
 * accepted click calls SportActivity.clickTrainingMode with the tapped view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportTrainingReadingModeClick extends DebouncingOnClickListener {
    final SportActivity$$ViewInjector _injector;
    final SportActivity _target;

    SportTrainingReadingModeClick(SportActivity$$ViewInjector injector, SportActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.clickTrainingMode(view);
    }
}
