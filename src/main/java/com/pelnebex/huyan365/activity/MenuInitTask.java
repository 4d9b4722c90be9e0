package com.pelnebex.huyan365.activity;

class MenuInitTask
    implements Runnable
{

    final MenuFragment fragment;

    MenuInitTask(MenuFragment menufragment)
    {
        fragment = menufragment;
    }

    /**
     * mDrawerToggle is read only when this runs, so it must be set by then.
     */
    @Override
    public void run()
    {
        fragment.mDrawerToggle.syncState();
    }
}
