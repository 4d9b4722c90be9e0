/*
 * Click listener on butterknife's debouncing base, which drops rapid repeat taps; every accepted
 * click calls ModifyUserActivity.modifyInfo with the tapped view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyUserSaveClick extends DebouncingOnClickListener {
    final ModifyUserActivity$$ViewInjector _injector;
    final ModifyUserActivity _target;

    ModifyUserSaveClick(ModifyUserActivity$$ViewInjector injector, ModifyUserActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.modifyInfo(view);
    }
}
