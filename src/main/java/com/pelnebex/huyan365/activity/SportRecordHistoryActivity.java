/*
 * Shows one bar per day of the signed-in user's finished trainings. onCreate reads the day rows
 * right away through loadRecords, gives them to a SportRecordChart along with a
 * SportRecordSelectListener, then draws the chart. It then posts a scroll runnable and starts a
 * SportRecordHistoryLoader on its own thread. showSummary turns one SportRecord into the summary
 * line under the chart.
 */
package com.pelnebex.huyan365.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.activeandroid.Cache;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.EnumDateType;
import com.pelnebex.huyan365.model.EnumFinishType;
import com.pelnebex.huyan365.model.SportRecord;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.ArrayList;
import java.util.List;

/** The user's finished trainings per day as a bar chart; the chosen day's counts show below it. */
public class SportRecordHistoryActivity extends android.support.v7.app.AppCompatActivity {
    SportRecordChart chart;
    private TextView txtSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtSummary = (TextView) findViewById(R.id.txt_summary);
        chart = new SportRecordChart(this, this);
        ((FrameLayout) findViewById(R.id.container_chart)).addView(chart);
        // The list is set before refreshChart so that the first draw already has the day rows.
        chart.setList(loadRecords(VisionTrainingUtils.getUserId(this)));
        chart.setListener(new SportRecordSelectListener(this));
        chart.refreshChart();
        // post puts the runnable on the UI thread's queue, so it runs after onCreate returns and
        // the chart has been added to its container.
        chart.post(new SportRecordScrollRunnable(this));
        // The loader runs off the UI thread; anything it touches on screen has to be posted back.
        new Thread(new SportRecordHistoryLoader(this)).start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** One record per day with finished trainings, oldest first. */
    static List<SportRecord> loadRecords(long userId) {
        List<SportRecord> records = new ArrayList<SportRecord>();
        // Rows are grouped by the first ten characters of CreateDate, the yyyy-MM-dd day, and that
        // text sorts oldest first. Each row counts EyeType 0, 1 and 2 and all rows, then sums
        // TrainingDuration for each EyeType, in the column order read below. Example: a day with
        // EyeType 0 rows of 60 and 90 s and an EyeType 2 row of 30 s gives 2, 0, 1, 3 and 150, 0,
        // 30.
        Cursor cursor = Cache.openDatabase().rawQuery("select substr(CreateDate,1,10) as day,"
                + " sum(case when EyeType=0 then 1 else 0 end), sum(case when EyeType=1 then 1 else 0 end),"
                + " sum(case when EyeType=2 then 1 else 0 end), count(*),"
                + " sum(case when EyeType=0 then TrainingDuration else 0 end),"
                + " sum(case when EyeType=1 then TrainingDuration else 0 end),"
                + " sum(case when EyeType=2 then TrainingDuration else 0 end)"
                + " from AppReveralTraining where UserID=? and IsNotFinish=? group by day order by day",
                new String[] { String.valueOf(userId), String.valueOf(EnumFinishType.Finish.getValue()) });
        try {
            while (cursor.moveToNext()) {
                SportRecord record = new SportRecord();
                record.showDate = cursor.getString(0);
                record.date = VisionTrainingUtils.parseDate(record.showDate, "yyyy-MM-dd");
                record.dateType = EnumDateType.DAY;
                record.leftcount = cursor.getInt(1);
                record.rightcount = cursor.getInt(2);
                record.doublecount = cursor.getInt(3);
                record.allcount = cursor.getInt(4);
                record.leftDuration = cursor.getInt(5);
                record.rightDuration = cursor.getInt(6);
                record.doubleDuration = cursor.getInt(7);
                record.userID = (int) userId;
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    void showSummary(SportRecord record) {
        // The seconds shown are the three per-eye durations added up, 180 in the example above.
        // allcount is count(*), so rows with an EyeType outside 0 to 2 make it larger than the
        // three counts together.
        txtSummary.setText(record.showDate + "：共训练" + record.allcount + "次，左眼" + record.leftcount + "次，右眼"
                + record.rightcount + "次，双眼" + record.doublecount + "次，用时"
                + (record.leftDuration + record.rightDuration + record.doubleDuration) + "秒");
    }
}
