/*
 * Binds ReadActivity's page text view from its layout. inject requires the id to exist in source
 * and casts the view, and reset sets the field back to null.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class ReadActivity$$ViewInjector<T extends ReadActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptv_letters, "field 'ptvLetters'");
    target.ptvLetters = finder.castView(view, R.id.ptv_letters, "field 'ptvLetters'");
  }

  @Override public void reset(T target) {
    target.ptvLetters = null;
  }
}
