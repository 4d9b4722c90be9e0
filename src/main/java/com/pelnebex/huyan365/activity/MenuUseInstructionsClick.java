/*
 * Debounced click listener from butterknife whose accepted clicks all go to
 * MenuFragment.go2UseInstructions, passing the view that was tapped along unchanged.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuUseInstructionsClick extends DebouncingOnClickListener {
    final MenuFragment$$ViewInjector _injector;
    final MenuFragment _target;

    MenuUseInstructionsClick(MenuFragment$$ViewInjector injector, MenuFragment target) {
        _injector = injector;
        _target = target;
    }

    @Override
    public void doClick(View view) {
        _target.go2UseInstructions(view);
    }
}
