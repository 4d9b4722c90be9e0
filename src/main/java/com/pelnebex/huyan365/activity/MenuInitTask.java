/*
 * Runnable that calls syncState on the fragment's drawer toggle, so mDrawerToggle must already be
 * set when it runs.
 */
package com.pelnebex.huyan365.activity;

class MenuInitTask
    implements Runnable
{

    final MenuFragment fragment;

    MenuInitTask(MenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.mDrawerToggle.syncState();
    }
}
