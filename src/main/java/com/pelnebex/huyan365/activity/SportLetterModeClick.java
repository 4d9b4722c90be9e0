/*
 * Click listener built on butterknife's DebouncingOnClickListener; each accepted click calls
 * SportActivity.clickTrainingMode and passes the tapped view to it.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SportLetterModeClick extends DebouncingOnClickListener {
    final SportActivity$$ViewInjector _injector;
    final SportActivity _target;

    SportLetterModeClick(SportActivity$$ViewInjector injector, SportActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.clickTrainingMode(view);
    }
}
