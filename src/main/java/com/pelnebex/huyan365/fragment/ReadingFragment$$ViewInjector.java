/*
 * Binds the required ControlScrollViewPager with id myViewPager to ReadingFragment's field.
 * ButterKnife's findRequiredView fails with the quoted description if the layout lacks it, and
 * reset clears the field to null.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class ReadingFragment$$ViewInjector<T extends ReadingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myViewPager, "field 'myViewPager'");
    target.myViewPager = finder.castView(view, R.id.myViewPager, "field 'myViewPager'");
  }

  @Override public void reset(T target) {
    target.myViewPager = null;
  }
}
