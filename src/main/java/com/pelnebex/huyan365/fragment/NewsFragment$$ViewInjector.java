/*
 * Binds NewsFragment's swipe-refresh layout and news list view by id. findRequiredView fails with
 * the quoted field description if either view is absent, so both ids must exist. reset nulls both
 * fields, after which the fragment must not touch them.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class NewsFragment$$ViewInjector<T extends NewsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swip_list_news, "field 'swip_list_news'");
    target.swip_list_news = finder.castView(view, R.id.swip_list_news, "field 'swip_list_news'");
    view = finder.findRequiredView(source, R.id.listview_news, "field 'listview_news'");
    target.listview_news = finder.castView(view, R.id.listview_news, "field 'listview_news'");
  }

  @Override public void reset(T target) {
    target.swip_list_news = null;
    target.listview_news = null;
  }
}
