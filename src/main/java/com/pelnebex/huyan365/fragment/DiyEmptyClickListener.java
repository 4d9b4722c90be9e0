/*
 * Passes each click on its bound view, along with that view, to DIYFragment.emptyContent;
 * ButterKnife's debouncing base ignores clicks that come right after another.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiyEmptyClickListener extends DebouncingOnClickListener {
  final DIYFragment$$ViewInjector injector;
  final DIYFragment fragment;

  DiyEmptyClickListener(DIYFragment$$ViewInjector injector, DIYFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view
  ) {
    fragment.emptyContent(
      view
    );
  }
}
