/*
 * Calls GuideFragment.finishGuide4 for each click on its bound view, without passing the view;
 * ButterKnife's debouncing base ignores clicks arriving right after another.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishGuide4ClickListener extends DebouncingOnClickListener {
  final GuideFragment$$ViewInjector injector;
  final GuideFragment fragment;

  FinishGuide4ClickListener(GuideFragment$$ViewInjector injector, GuideFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view
  ) {
    fragment.finishGuide4();
  }
}
