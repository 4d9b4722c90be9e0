/*
 * Adapts SportRecord items to MyChart for SportRecordHistoryActivity: each entry is labelled with
 * its day and sized by allcount. Every item passed in must be a SportRecord, because both
 * overrides cast without checking.
 */
package com.pelnebex.huyan365.activity;

import android.content.Context;

import com.pelnebex.huyan365.model.SportRecord;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.MyChart;

class SportRecordChart extends MyChart {
    private final SportRecordHistoryActivity activity;

    SportRecordChart(SportRecordHistoryActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public String getShowLabel(Object item) {
        return formatLabel((SportRecord) item);
    }

    @Override
    public float getValue(Object item) {
        SportRecord record = (SportRecord) item;
        return toChartValue(record);
    }


    public String formatLabel(SportRecord record) {
        // showDate is read as yyyy-MM-dd and written back as M/d, without the year or leading
        // zeros, so month 03 and day 07 give 3/7.
        return VisionTrainingUtils.formatDate(VisionTrainingUtils.parseDate(record.showDate, "yyyy-MM-dd"), "M/d");
    }

    public float toChartValue(SportRecord record) {
        // The int count widens to a float for the chart.
        return record.allcount;
    }
}
