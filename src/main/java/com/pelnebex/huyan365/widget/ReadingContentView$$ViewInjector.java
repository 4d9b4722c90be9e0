/*
 * Looks up the ListView with id mylistview in the inflated layout, casts it and stores it in
 * ReadingContentView.mylistview; reset sets that field back to null.
 */
package com.pelnebex.huyan365.widget;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class ReadingContentView$$ViewInjector<T extends com.pelnebex.huyan365.widget.ReadingContentView> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mylistview, "field 'mylistview'");
    target.mylistview = (ListView) finder.castView(view, R.id.mylistview, "field 'mylistview'");
  }

  @Override public void reset(T target) {
    target.mylistview = null;
  }
}
