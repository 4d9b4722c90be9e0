package com.pelnebex.huyan365.activity;

import com.pelnebex.huyan365.util.GestureHelper;

class ReadPageTurnListener
    implements GestureHelper.PageTurnCallback
{

    final ReadActivity activity;

    ReadPageTurnListener(ReadActivity readactivity)
    {
        activity = readactivity;
    }

    /**
     * Only codes 2 and 3 turn a page; every other value is ignored.
     */
    @Override
    public void onPageTurn(int i)
    {
        if(i == 2)
            activity.showNextPage();
        else
        if(i == 3)
            activity.showPreviousPage();
    }
}
