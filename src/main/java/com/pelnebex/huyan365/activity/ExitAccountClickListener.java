/*
 * Forwards a click on its view to the account-management activity's exitAccount method, passing
 * the clicked view; Butter Knife's debouncing base class calls doClick.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitAccountClickListener extends DebouncingOnClickListener {
    final AccountManagementActivity$$ViewInjector injector;
    final AccountManagementActivity target;

    ExitAccountClickListener(AccountManagementActivity$$ViewInjector injector, AccountManagementActivity target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.exitAccount(view);
    }
}
