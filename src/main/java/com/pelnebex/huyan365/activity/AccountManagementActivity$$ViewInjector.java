/*
 * Binds the account screen's views: it looks up the account list and the exit button, stores the
 * list in lViAccount and hangs a click listener on the button; reset clears only the stored list.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class AccountManagementActivity$$ViewInjector<T extends AccountManagementActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.lVi_account, "field 'lViAccount'");
        target.lViAccount = (ListView) finder.castView(view, R.id.lVi_account, "field 'lViAccount'");
        view = (View) finder.findRequiredView(source, R.id.bt_exit_account, "method 'exitAccount'");
        view.setOnClickListener(new ExitAccountClickListener(this, target));
    }

    @Override public void reset(T target) {
        target.lViAccount = null;
    }
}
