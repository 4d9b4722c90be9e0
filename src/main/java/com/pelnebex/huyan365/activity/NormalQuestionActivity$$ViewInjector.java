/*
 * Binds NormalQuestionActivity's web view and its offline tip container from the inflated layout.
 * inject finds each required id in source and casts it to the field type, failing if one is
 * absent, and reset sets both fields back to null.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class NormalQuestionActivity$$ViewInjector<T extends NormalQuestionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_main, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_main, "field 'webView'");
    view = finder.findRequiredView(source, R.id.container_tip, "field 'container_tip'");
    target.container_tip = finder.castView(view, R.id.container_tip, "field 'container_tip'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.container_tip = null;
  }
}
