/*
 * Butter Knife click binding that forwards a bound view's click to DIYFragment.onSave.
 * DebouncingOnClickListener drops clicks that come too close together.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DIYSaveClickListener extends DebouncingOnClickListener {
  final DIYFragment$$ViewInjector injector;
  final DIYFragment fragment;

  DIYSaveClickListener(final DIYFragment$$ViewInjector injector, final DIYFragment fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onSave(view);
  }
}
