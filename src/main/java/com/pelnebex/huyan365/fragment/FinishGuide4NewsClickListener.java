/*
 * Click binding for the fourth guide step. It uses the debouncing listener, so rapid repeat taps
 * are dropped, and each accepted tap calls finishGuide4 on the guide fragment.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishGuide4NewsClickListener extends DebouncingOnClickListener {
  final GuideFragment$$ViewInjector injector;
  final GuideFragment fragment;

  FinishGuide4NewsClickListener(GuideFragment$$ViewInjector injector, GuideFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view
  ) {
    fragment.finishGuide4();
  }
}
