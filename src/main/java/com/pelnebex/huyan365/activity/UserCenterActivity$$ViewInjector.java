/*
 * Butter Knife injector for UserCenterActivity. inject looks up three required views, rl_left,
 * rl_right and view_share, and gives each its own click listener holding the target; the quoted
 * method names appear in the error when a view is missing. reset does nothing, as no fields are
 * bound.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class UserCenterActivity$$ViewInjector<T extends UserCenterActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_left, "method 'leftClick'");
        view.setOnClickListener(new UserCenterLeftClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rl_right, "method 'rightClick'");
        view.setOnClickListener(new UserCenterRightClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.view_share, "method 'shareClick'");
        view.setOnClickListener(new UserCenterShareClickListener(this, target));
    }

    @Override public void reset(T target) {
    }
}
