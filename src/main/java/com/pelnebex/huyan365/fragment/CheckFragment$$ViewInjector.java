/*
 * Binds CheckFragment's pager and finish button from the inflated layout and sends button clicks
 * to viewFinishCheck; reset drops the view references again.
 */
package com.pelnebex.huyan365.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnebex.huyan365.R;

public class CheckFragment$$ViewInjector<T extends CheckFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myViewPager, "field 'myViewPager'");
    target.myViewPager = finder.castView(view, R.id.myViewPager, "field 'myViewPager'");
    // The found button view is both stored in a field and given a click listener, so one lookup
    // serves both bindings; a missing id fails here rather than later.
    view = finder.findRequiredView(source, R.id.btn_finish_check, "field 'btn_finish_check' and method 'viewFinishCheck'");
    target.btn_finish_check = finder.castView(view, R.id.btn_finish_check, "field 'btn_finish_check'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.viewFinishCheck(
            p0
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.myViewPager = null;
    target.btn_finish_check = null;
  }
}
