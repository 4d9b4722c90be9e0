package com.pelnebex.huyan365.activity;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MenuDrawerListener extends android.support.v4.b.a_2 {
    final MenuFragment fragment;

    MenuDrawerListener(MenuFragment menufragment, Activity activity, DrawerLayout drawerlayout, int i, int j, int k) {
        super(activity, drawerlayout, i, j, k);
        fragment = menufragment;
    }

    /**
     * q().h() runs only when fragment.v() is true.
     */
    @Override
    public void b(View view) {
        super.b(view);
        if (fragment.v()) {
            fragment.q().h();
        }
    }

    /**
     * navigation_drawer_learned is written only on the first call with v() true, and apply()
     * writes it asynchronously.
     */
    @Override
    public void a(View view) {
        super.a(view);
        if (fragment.v()) {
            if (!fragment.mUserLearnedDrawer) {
                fragment.mUserLearnedDrawer = true;
                // q() must return a Context to be passed here.
                PreferenceManager.getDefaultSharedPreferences(fragment.q()).edit().putBoolean("navigation_drawer_learned", fragment.mUserLearnedDrawer).apply();
            }
            fragment.q().h();
        }
    }
}
