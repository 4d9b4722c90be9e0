/*
 * Debounced click listener from butterknife: every click its base class accepts is forwarded, with
 * the clicked view, to MenuFragment.go2ModifyUser.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuModifyUserClick extends DebouncingOnClickListener {
    final MenuFragment$$ViewInjector _injector;
    final MenuFragment _target;

    MenuModifyUserClick(MenuFragment$$ViewInjector injector, MenuFragment target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.go2ModifyUser(view);
    }
}
