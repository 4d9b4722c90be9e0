/*
 * Debounced click binding for the sixth guide step's left control. Rapid repeat taps are dropped,
 * and each accepted tap calls finishGuide6 on the guide fragment.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishGuide6LeftClickListener extends DebouncingOnClickListener {
  final GuideFragment$$ViewInjector injector;
  final GuideFragment fragment;

  FinishGuide6LeftClickListener(GuideFragment$$ViewInjector injector, GuideFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view
  ) {
    fragment.finishGuide6();
  }
}
