/*
 * Butter Knife click binding that forwards a view's click to CheckFragment.viewFinishCheck.
 * DebouncingOnClickListener drops clicks that come too close together, and doClick gets the
 * clicked view.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckFinishClickListener extends DebouncingOnClickListener {
  final CheckFragment$$ViewInjector injector;
  final CheckFragment fragment;

  CheckFinishClickListener(final CheckFragment$$ViewInjector injector, final CheckFragment fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.viewFinishCheck(view);
  }
}
