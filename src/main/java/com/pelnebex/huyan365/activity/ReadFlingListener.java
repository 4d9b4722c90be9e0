/*
 * Turns a fling in ReadActivity into a page turn based on the sign of its horizontal travel;
 * velocity and vertical travel play no part.
 */
package com.pelnebex.huyan365.activity;

import android.view.MotionEvent;

class ReadFlingListener extends android.view.GestureDetector.SimpleOnGestureListener
{

    final ReadActivity activity;

    ReadFlingListener(ReadActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY)
    {
        float deltaX = end.getX() - start.getX();
        if(deltaX > 0.0F)
            activity.showPreviousPage();
        else
        if(deltaX < 0.0F)
            activity.showNextPage();
        // Reports every fling as consumed, including one with zero horizontal travel that turned
        // no page.
        return true;
    }
}
