package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that passes the clicked view to the fragment's go2next.
 */
class Welcome3NextClickListener extends DebouncingOnClickListener {
  final Welcome3Fragment$$ViewInjector injector;
  final Welcome3Fragment fragment;

  Welcome3NextClickListener(final Welcome3Fragment$$ViewInjector injector, final Welcome3Fragment fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.go2next(view);
  }
}
