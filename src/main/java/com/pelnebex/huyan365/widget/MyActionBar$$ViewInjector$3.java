package com.pelnebex.huyan365.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for view_share that calls share. The debouncing base class drops a rapid repeat
 * tap.
 */
class MyActionBar$$ViewInjector$3 extends DebouncingOnClickListener {
  final MyActionBar$$ViewInjector this$0;
  final MyActionBar val$target;
  MyActionBar$$ViewInjector$3(final MyActionBar$$ViewInjector this$0, final MyActionBar val$target) {
    this.this$0 = this$0;
    this.val$target = val$target;
  }

  @Override
  public void doClick(final View view) {
    val$target.share(view);
  }
}
