/*
 * Binds the three @InjectView TextViews of ChartItemView: inject finds each id in source as a
 * required view and casts it into the matching public field, and reset sets all three back to
 * null. The quoted strings only name the field in the library's error when a view is missing.
 */
package com.pelnebex.huyan365.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class ChartItemView$$ViewInjector<T extends ChartItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_placeholder, "field 'view_placeholder'");
    target.view_placeholder = finder.castView(view, R.id.view_placeholder, "field 'view_placeholder'");
    view = finder.findRequiredView(source, R.id.view_bar, "field 'view_bar'");
    target.view_bar = finder.castView(view, R.id.view_bar, "field 'view_bar'");
    view = finder.findRequiredView(source, R.id.txt_label, "field 'txt_label'");
    target.txt_label = finder.castView(view, R.id.txt_label, "field 'txt_label'");
  }

  @Override public void reset(T target) {
    target.view_placeholder = null;
    target.view_bar = null;
    target.txt_label = null;
  }
}
