/*
 * Butter Knife click binding that forwards a bound view's click to
 * TrainingStaticsFragment.leftClick. DebouncingOnClickListener drops clicks that come too close
 * together before doClick runs.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrainingStaticsLeftClickListener extends DebouncingOnClickListener {
  final TrainingStaticsFragment$$ViewInjector injector;
  final TrainingStaticsFragment fragment;

  TrainingStaticsLeftClickListener(final TrainingStaticsFragment$$ViewInjector injector, final TrainingStaticsFragment fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.leftClick(view);
  }
}
