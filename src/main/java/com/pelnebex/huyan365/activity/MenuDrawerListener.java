package com.pelnebex.huyan365.activity;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MenuDrawerListener extends android.support.v4.app.ActionBarDrawerToggle {
    final MenuFragment fragment;

    MenuDrawerListener(MenuFragment fragment, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    /**
     * getActivity().supportInvalidateOptionsMenu() runs only when fragment.isAdded() is true.
     */
    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        if (fragment.isAdded()) {
            fragment.getActivity().supportInvalidateOptionsMenu();
        }
    }

    /**
     * navigation_drawer_learned is written only on the first call with isAdded() true, and apply()
     * writes it asynchronously.
     */
    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        if (fragment.isAdded()) {
            if (!fragment.mUserLearnedDrawer) {
                fragment.mUserLearnedDrawer = true;
                // getActivity() must return a Context to be passed here.
                PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean("navigation_drawer_learned", fragment.mUserLearnedDrawer).apply();
            }
            fragment.getActivity().supportInvalidateOptionsMenu();
        }
    }
}
