/*
 * Butter Knife click binding that passes a bound view's click on to
 * CloudBookShelfFragment.download. DebouncingOnClickListener drops clicks that come too close
 * together before doClick runs.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudBookShelfDownloadClickListener extends DebouncingOnClickListener {
  final CloudBookShelfFragment$$ViewInjector injector;
  final CloudBookShelfFragment fragment;

  CloudBookShelfDownloadClickListener(final CloudBookShelfFragment$$ViewInjector injector, final CloudBookShelfFragment fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.download(view);
  }
}
