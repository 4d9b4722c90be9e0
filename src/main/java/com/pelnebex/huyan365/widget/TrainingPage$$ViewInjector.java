/*
 * Binds the three view fields of a TrainingPage by looking up each id in the inflated source
 * through ButterKnife's finder, and reset clears them again. inject must run after the layout is
 * inflated.
 */
package com.pelnebex.huyan365.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class TrainingPage$$ViewInjector<T extends TrainingPage> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView reports a missing id, and castView a wrong view type, using the quoted field
   * description in the message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_container, "field 'all_container'");
    target.all_container = finder.castView(view, R.id.all_container, "field 'all_container'");
    view = finder.findRequiredView(source, R.id.tv_content_title, "field 'tv_content_title'");
    target.tv_content_title = finder.castView(view, R.id.tv_content_title, "field 'tv_content_title'");
    view = finder.findRequiredView(source, R.id.main_content_view, "field 'mainContentView'");
    target.mainContentView = finder.castView(view, R.id.main_content_view, "field 'mainContentView'");
  }

  /**
   * Clears exactly the fields that inject sets, so the page stops referencing its views.
   */
  @Override public void reset(T target) {
    target.all_container = null;
    target.tv_content_title = null;
    target.mainContentView = null;
  }
}
