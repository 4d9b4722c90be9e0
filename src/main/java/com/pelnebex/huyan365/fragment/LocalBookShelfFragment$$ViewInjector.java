/*
 * Looks up the required grid view gv in LocalBookShelfFragment's layout and assigns it to the
 * fragment. ButterKnife's findRequiredView fails with the quoted description if gv is missing, and
 * reset sets gv back to null.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class LocalBookShelfFragment$$ViewInjector<T extends LocalBookShelfFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
  }

  @Override public void reset(T target) {
    target.gv = null;
  }
}
