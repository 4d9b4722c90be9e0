/*
 * Butter Knife click binding that forwards a bound view's click to WelcomeFragment3.go2next.
 * DebouncingOnClickListener drops clicks that come too close together.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WelcomeFragment3NextClickListener extends DebouncingOnClickListener {
  final WelcomeFragment3$$ViewInjector injector;
  final WelcomeFragment3 fragment;

  WelcomeFragment3NextClickListener(final WelcomeFragment3$$ViewInjector injector, final WelcomeFragment3 fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.go2next(view);
  }
}
