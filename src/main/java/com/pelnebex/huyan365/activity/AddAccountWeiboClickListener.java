/*
 * Forwards taps on the Weibo button to AddAccountActivity.clickWeibo. ButterKnife's debouncing
 * base drops further clicks until its posted re-enable has run, so a double tap starts Weibo
 * sign-in once.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAccountWeiboClickListener extends DebouncingOnClickListener {
    private final AddAccountActivity$$ViewInjector injector;
    private final AddAccountActivity activity;

    AddAccountWeiboClickListener(AddAccountActivity$$ViewInjector injector, AddAccountActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickWeibo(view);
    }
}
