/*
 * Butter Knife injector for TestActivity. inject finds the required bt_login view in source and
 * gives it a TestLoginClickListener holding the target. reset has nothing to undo.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class TestActivity$$ViewInjector<T extends TestActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.bt_login, "method 'login'");
        view.setOnClickListener(new TestLoginClickListener(this, target));
    }

    @Override public void reset(T target) {
    }
}
