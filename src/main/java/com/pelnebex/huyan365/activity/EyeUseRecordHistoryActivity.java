/*
 * Charts one point per day of eye use for the user id stored by VisionTrainingUtils, and shows the
 * totals of the selected day. loadRecords groups the UserEyeRecord rows by day in SQL and turns
 * each group into an EyeUseRecord. The chart labels each record by its date as M/d and plots its
 * count. Selecting a point writes a summary line, and the chart starts moved to the newest day.
 */
package com.pelnebex.huyan365.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.Cache;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.EnumDateType;
import com.pelnebex.huyan365.model.EyeUseRecord;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.MyChart;
import com.pelnebex.huyan365.widget.OnSelected;

import java.util.ArrayList;
import java.util.List;

/** How often and how long the user used the eyes each day, from the UserEyeRecord rows. */
public class EyeUseRecordHistoryActivity extends android.support.v7.app.AppCompatActivity {
    private TextView txtSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_use_history);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtSummary = (TextView) findViewById(R.id.txt_summary);
        MyChart<EyeUseRecord> chart = new MyChart<EyeUseRecord>(this) {
            @Override
            public String getShowLabel(EyeUseRecord record) {
                return VisionTrainingUtils.formatDate(record.date, "M/d");
            }

            @Override
            public float getValue(EyeUseRecord record) {
                return record.count;
            }
        };
        ((FrameLayout) findViewById(R.id.container_chart)).addView(chart);
        chart.setList(loadRecords(VisionTrainingUtils.getUserId(this)));
        chart.setListener(new OnSelected<EyeUseRecord>() {
            @Override
            public void onSelect(EyeUseRecord record) {
                // lastTime is the summed lastMis column; integer division by 60000 drops the
                // remainder, so 150000 shows as 2 minutes.
                txtSummary.setText(record.showDate + "：用眼" + record.count + "次，共" + record.lastTime / 60000 + "分钟");
            }
        });
        chart.refreshChart();
        chart.moveToLast();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** One record per day, oldest first: the number of eye-use rows and their total time. */
    static List<EyeUseRecord> loadRecords(long userId) {
        List<EyeUseRecord> records = new ArrayList<EyeUseRecord>();
        // The first ten characters of CreateDate form the day key, which is parsed below as
        // yyyy-MM-dd. Text order of such keys is date order, so the list runs oldest first. A user
        // with no rows gets an empty list.
        Cursor cursor = Cache.openDatabase().rawQuery("select substr(CreateDate,1,10) as day, count(*), sum(lastMis)"
                + " from UserEyeRecord where UserID=? group by day order by day", new String[] { String.valueOf(userId) });
        try {
            while (cursor.moveToNext()) {
                EyeUseRecord record = new EyeUseRecord();
                record.showDate = cursor.getString(0);
                record.date = VisionTrainingUtils.parseDate(record.showDate, "yyyy-MM-dd");
                record.dateType = EnumDateType.DAY;
                record.count = cursor.getInt(1);
                record.lastTime = cursor.getLong(2);
                // The id is narrowed to int for the record's userID field.
                record.userID = (int) userId;
                records.add(record);
            }
        } finally {
            // finally closes the cursor even if reading a row throws.
            cursor.close();
        }
        return records;
    }

    @OnClick(R.id.bt_start_training)
    public void startTraining(View view) {
        // CLEAR_TOP reuses a SportActivity already on the back stack and drops the screens above
        // it.
        startActivity(new Intent(this, SportActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
