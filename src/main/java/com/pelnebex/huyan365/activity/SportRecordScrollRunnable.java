/*
 * Scrolls the history chart to its last item so the newest record is in view.
 */
package com.pelnebex.huyan365.activity;

class SportRecordScrollRunnable implements Runnable {
    private final SportRecordHistoryActivity activity;

    SportRecordScrollRunnable(SportRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chart.moveToLast();
    }
}
