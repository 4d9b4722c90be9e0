/*
 * Forwards taps on the add-account login button to AddAccountActivity.login. ButterKnife's
 * debouncing base drops further clicks until its posted re-enable has run, so a double tap logs in
 * once.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAccountLoginClickListener extends DebouncingOnClickListener {
    private final AddAccountActivity$$ViewInjector injector;
    private final AddAccountActivity activity;

    AddAccountLoginClickListener(AddAccountActivity$$ViewInjector injector, AddAccountActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.login(view);
    }
}
