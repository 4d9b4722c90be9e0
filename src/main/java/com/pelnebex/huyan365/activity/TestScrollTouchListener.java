/*
 * Makes TestActivity's horizontal chart snap to whole items. Lifting the finger queues a check
 * with TestScrollHandler, which keeps polling until the scroll stops and then calls
 * snapToNearestItem. That method scrolls to the nearest item and moves the selected status to it.
 * lastScrollX, scrollMessageWhat and scrollHandler are shared with that handler.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.pelnebex.huyan365.widget.ChartItemView;

class TestScrollTouchListener implements View.OnTouchListener {
    private final TestActivity activity;
    int lastScrollX;
    int scrollMessageWhat;
    Handler scrollHandler;

    TestScrollTouchListener(TestActivity activity) {
        this.activity = activity;
        lastScrollX = 0;
        scrollMessageWhat = -9983761;
        this.scrollHandler = new TestScrollHandler(this);
    }

    final void snapToNearestItem(Object scrollView) {
        int scrollX = activity.hs_container.getScrollX();
        // Subtracting 0.5 before ceil rounds to the nearest item, with an exact half going down.
        // With itemWidth 100, scrollX 150 gives 1.0 and item 1, 151 gives 1.01 and item 2, and any
        // offset up to 50 gives item 0.
        float computed = (float) scrollX / activity.itemWidth - 0.5f;
        int newPage;
        if (computed <= 0) {
            newPage = 0;
        } else {
            newPage = (int) Math.ceil(computed);
        }
        activity.hs_container.smoothScrollTo(newPage * activity.itemWidth, 0);

        // The item views follow columnCount other children, so the page index is offset by
        // columnCount. The old item is cleared before currentPage changes.
        ChartItemView oldItemView = (ChartItemView) activity.ll_chart.getChildAt(activity.currentPage + TestActivity.columnCount);
        oldItemView.setStatus(ChartItemView.StatusNormal);
        oldItemView.refreshStatus();

        activity.currentPage = newPage;

        ChartItemView newItemView = (ChartItemView) activity.ll_chart.getChildAt(activity.currentPage + TestActivity.columnCount);
        newItemView.setStatus(ChartItemView.StatusSelected);
        newItemView.refreshStatus();

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The first check runs after 1 ms and compares against the lastScrollX left from the
            // previous gesture.
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageWhat, activity.hs_container), 1);
        }
        // Returning false lets the scroll view still handle the touch itself.
        return false;
    }


}
