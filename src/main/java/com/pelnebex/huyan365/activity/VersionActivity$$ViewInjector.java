/*
 * Butter Knife injector for VersionActivity. inject binds the required bt_check_version view to a
 * VersionCheckClickListener holding the target; 'checkVersion' names the method in
 * findRequiredView's error. reset has nothing to undo.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class VersionActivity$$ViewInjector<T extends VersionActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.bt_check_version, "method 'checkVersion'");
        view.setOnClickListener(new VersionCheckClickListener(this, target));
    }

    @Override public void reset(T target) {
    }
}
