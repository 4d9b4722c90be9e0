package com.pelnebex.huyan365.activity;

import com.pelnebex.huyan365.util.GestureHelper;

class ReadPageTurnListener
    implements GestureHelper.PageTurnCallback
{

    final ReadActivity activity;

    ReadPageTurnListener(ReadActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Only NEXT_PAGE and PREVIOUS_PAGE turn a page; every other value is ignored.
     */
    @Override
    public void onPageTurn(int direction)
    {
        if(direction == GestureHelper.NEXT_PAGE)
            activity.showNextPage();
        else
        if(direction == GestureHelper.PREVIOUS_PAGE)
            activity.showPreviousPage();
    }
}
