/*
 * Binds NewsActivity's tab strip and pager from its layout. inject finds each id in source,
 * requires the view to exist and casts it to the field's type, and reset sets both fields back to
 * null.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class NewsActivity$$ViewInjector<T extends NewsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTabWidget, "field 'mTabWidget'");
    target.mTabWidget = finder.castView(view, R.id.mTabWidget, "field 'mTabWidget'");
    view = finder.findRequiredView(source, R.id.myviewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.myviewPager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mTabWidget = null;
    target.mViewPager = null;
  }
}
