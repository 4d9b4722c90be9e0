/*
 * Debounced click listener from butterknife: each click its base class lets through calls
 * ModifyUserActivity.go2uploadPortrait, passing on the view that was tapped.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyUserPortraitClick extends DebouncingOnClickListener {
    final ModifyUserActivity$$ViewInjector _injector;
    final ModifyUserActivity _target;

    ModifyUserPortraitClick(ModifyUserActivity$$ViewInjector injector, ModifyUserActivity target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.go2uploadPortrait(view);
    }
}
