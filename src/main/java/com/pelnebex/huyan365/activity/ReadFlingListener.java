package com.pelnebex.huyan365.activity;

import android.view.MotionEvent;

class ReadFlingListener extends android.view.GestureDetector.SimpleOnGestureListener
{

    final ReadActivity activity;

    ReadFlingListener(ReadActivity readactivity)
    {
        super();
        activity = readactivity;
    }

    /**
     * Only the horizontal delta decides: an end x of 100 from a start x of 300 gives -200, the
     * next page. A delta of zero moves nothing.
     */
    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        float f2 = motionevent1.getX() - motionevent.getX();
        float f3 = motionevent1.getY() - motionevent.getY();
        if(f2 > 0.0F)
            activity.showPreviousPage();
        else
        if(f2 < 0.0F)
            activity.showNextPage();
        // Every fling is reported as consumed.
        return true;
    }
}
