/*
 * Passes the chart item the user selects to SportRecordHistoryActivity.showSummary. The chart must
 * hand over SportRecord objects, since onSelect casts without checking.
 */
package com.pelnebex.huyan365.activity;

import com.pelnebex.huyan365.model.SportRecord;
import com.pelnebex.huyan365.widget.OnSelected;

class SportRecordSelectListener implements OnSelected {
    private final SportRecordHistoryActivity activity;

    SportRecordSelectListener(SportRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Object record) {
        selectRecord((SportRecord) record);
    }

    public void selectRecord(SportRecord record) {
        activity.showSummary(record);
    }
}
