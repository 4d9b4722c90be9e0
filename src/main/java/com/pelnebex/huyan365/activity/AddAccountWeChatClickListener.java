/*
 * Forwards taps on the WeChat button to AddAccountActivity.clickWeChat. ButterKnife's debouncing
 * base drops further clicks until its posted re-enable has run, so a double tap starts WeChat
 * sign-in once.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAccountWeChatClickListener extends DebouncingOnClickListener {
    private final AddAccountActivity$$ViewInjector injector;
    private final AddAccountActivity activity;

    AddAccountWeChatClickListener(AddAccountActivity$$ViewInjector injector, AddAccountActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickWeChat(view);
    }
}
