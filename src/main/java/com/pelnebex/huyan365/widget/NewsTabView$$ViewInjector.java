/*
 * Binds the TextView with id main_view from the inflated tab layout to NewsTabView.main_view,
 * failing if it is missing or not a TextView; reset clears it.
 */
package com.pelnebex.huyan365.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class NewsTabView$$ViewInjector<T extends com.pelnebex.huyan365.widget.NewsTabView> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_view, "field 'main_view'");
    target.main_view = (TextView) finder.castView(view, R.id.main_view, "field 'main_view'");
  }

  @Override public void reset(T target) {
    target.main_view = null;
  }
}
