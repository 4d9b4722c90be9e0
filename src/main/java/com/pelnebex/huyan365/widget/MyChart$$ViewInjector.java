/*
 * Copies the three views that MyChart reads (scroll container, cell row and outer layout) from the
 * inflated layout into its public fields, looking each one up by id and casting it to the field's
 * type; reset sets all three back to null.
 */
package com.pelnebex.huyan365.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class MyChart$$ViewInjector<T extends com.pelnebex.huyan365.widget.MyChart> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that
    // error; castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.hs_container, "field 'hs_container'");
    target.hs_container = (HorizontalScrollView) finder.castView(view, R.id.hs_container, "field 'hs_container'");
    view = finder.findRequiredView(source, R.id.ll_chart, "field 'll_chart'");
    target.ll_chart = (LinearLayout) finder.castView(view, R.id.ll_chart, "field 'll_chart'");
    view = finder.findRequiredView(source, R.id.rl_main_container, "field 'rl_main_container'");
    target.rl_main_container = (RelativeLayout) finder.castView(view, R.id.rl_main_container, "field 'rl_main_container'");
  }

  @Override public void reset(T target) {
    target.hs_container = null;
    target.ll_chart = null;
    target.rl_main_container = null;
  }
}
