/*
 * Passes each click on its bound view, along with that view, to DIYFragment.onSaveAndShare; the
 * debouncing base drops quick repeats, so a double tap triggers one call.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiySaveClickListener extends DebouncingOnClickListener {
  final DIYFragment$$ViewInjector injector;
  final DIYFragment fragment;

  DiySaveClickListener(DIYFragment$$ViewInjector injector, DIYFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(
    View view
  ) {
    fragment.onSaveAndShare(
      view
    );
  }
}
