/*
 * Debounced click binding. Each accepted tap passes the tapped view to the sport fragment's
 * startTraining method.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartTrainingListener extends DebouncingOnClickListener {
  final SportFragment$$ViewInjector injector;
  final SportFragment fragment;

  StartTrainingListener(SportFragment$$ViewInjector injector, SportFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view
  ) {
    fragment.startTraining(view);
  }
}
