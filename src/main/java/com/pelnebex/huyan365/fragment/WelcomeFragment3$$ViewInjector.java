/*
 * Attaches a WelcomeFragment3NextClickListener to btn_start, the button tied to the fragment's
 * go2next method; it binds no fields.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class WelcomeFragment3$$ViewInjector<T extends WelcomeFragment3> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_start, "method 'go2next'");
        view.setOnClickListener(
          new WelcomeFragment3NextClickListener(this, target));
    }

    /**
     * There is nothing to clear, because inject stores no view references in the target.
     */
    @Override public void reset(T target) {
    }
}
