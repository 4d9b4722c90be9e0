package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second binding for the sixth guide step; it runs finishGuide6, the same action as
 * FinishGuide6LeftClickListener.
 */
class FinishGuide6RightClickListener extends DebouncingOnClickListener {
  final GuideFragment$$ViewInjector injector;
  final GuideFragment fragment;

  FinishGuide6RightClickListener(GuideFragment$$ViewInjector injector, GuideFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view
  ) {
    fragment.finishGuide6();
  }
}
