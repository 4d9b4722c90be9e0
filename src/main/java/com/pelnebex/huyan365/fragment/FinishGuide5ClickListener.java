/*
 * Debounced click binding for the fifth guide step. Rapid repeat taps are dropped, and each
 * accepted tap calls finishGuide5 on the guide fragment.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishGuide5ClickListener extends DebouncingOnClickListener {
  final GuideFragment$$ViewInjector injector;
  final GuideFragment fragment;

  FinishGuide5ClickListener(GuideFragment$$ViewInjector injector, GuideFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view
  ) {
    fragment.finishGuide5();
  }
}
