/*
 * Click listener on butterknife's DebouncingOnClickListener, which filters rapid repeat taps; each
 * accepted click calls ModifyUserActivity.birthdayClick with the tapped view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyUserBirthdayClick extends DebouncingOnClickListener {
    final ModifyUserActivity$$ViewInjector _injector;
    final ModifyUserActivity _target;

    ModifyUserBirthdayClick(ModifyUserActivity$$ViewInjector injector, ModifyUserActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.birthdayClick(view);
    }
}
