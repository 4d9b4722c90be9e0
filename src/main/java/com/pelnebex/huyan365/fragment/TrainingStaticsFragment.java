/*
 * Shows the current user's training statistics: today's count from a raw SQL query over
 * AppReveralTraining, the latest double-eye score as text and as a ring, and the stored rank.
 * refreshAll runs when the view is created and each time the fragment is shown again. It starts a
 * background TrainingStaticsCacheTask, then fills the views on the calling thread without waiting
 * for that task. The views come from ButterKnife.inject, so every refresh needs onCreateView to
 * have run first.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.Cache;
import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.activity.SportRecordHistoryActivity;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.RingView;

import java.util.Calendar;

/**
 * 统计Fragment
 */
public class TrainingStaticsFragment extends android.support.v4.app.Fragment {

    @InjectView(R.id.ring_asthenopia_score)
    public RingView ring_asthenopia_score;

    @InjectView(R.id.txt_asthenopia_score)
    public TextView txt_asthenopia_score;

    @InjectView(R.id.txt_today_sport_count)
    public TextView txt_today_sport_count;

    @InjectView(R.id.txt_rank)
    public TextView txt_rank;

    public Handler statsHandler = new TrainingStaticsHandler(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training_statics, container, false);
        ButterKnife.inject(this,rootView);

        // Must come after inject, since the refresh writes to the injected views.
        refreshAll();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The home screen hides and shows this tab, so it is refreshed each time it is shown again.
        if (!hidden) {
            refreshAll();
        }
    }

    public void refreshTodayStats() {
        // 运动人次,运动时长
        long userId = VisionTrainingUtils.getUserId(getActivity());
        // The date is formatted as yyyy-MM-dd, and the LIKE '%…%' below matches any CreateDate
        // text that contains that day.
        String dateStr = VisionTrainingUtils.formatDate(Calendar.getInstance().getTime(),"yyyy-MM-dd");
        StringBuilder sb = new StringBuilder();
        // sportcount counts only rows with EyeType 2, and both sums are limited to today's rows
        // for this user; for example, rows with EyeType 2, 1, 2 give a sportcount of 2.
        sb.append("select sum(TrainingDuration) as sportduration,sum(case when EyeType=2 then 1 else 0 end) as sportcount from AppReveralTraining ");
        sb.append("where UserID="+String.valueOf(userId));
        sb.append(" and CreateDate like '%"+dateStr+"%'");
        String sql = sb.toString();

        int mCount = 0;
        try {
            SQLiteDatabase db = Cache.openDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            // An aggregate without GROUP BY returns one row even when nothing matches; if the
            // query throws, mCount stays 0.
            if (cursor.moveToNext()) {
                mCount = cursor.getInt(cursor.getColumnIndex("sportcount"));
                cursor.getInt(cursor.getColumnIndex("sportduration"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String formatStr = "共<%d>次";
        // For example, a count of 2 is shown as 共<2>次.
        String countTxt = String.format(formatStr, mCount);
        txt_today_sport_count.setText(countTxt);

        // Takes the user's newest DOUBLE-eye record, judged by the highest myLocalID.
        AppReveralTraining item = new Select().from(AppReveralTraining.class).where("UserID=?", userId).and("EyeType=?", EnumEyeType.DOUBLE.getValue()).orderBy("myLocalID desc").executeSingle();

        // With no such record, the score shows as 100.
        int score = 100;
        if(item!=null) {
            score = item.score ;
        }

        this.txt_asthenopia_score.setText(String.valueOf(score)+"%");
        // A score of 85 gives "85%" and a ring at 0.85; invalidate makes the ring redraw.
        this.ring_asthenopia_score.setPercent(score/100.0f);
        this.ring_asthenopia_score.invalidate();


    }

    public void loadStatsInBackground() {
        // Each call starts a new thread, so every refresh launches another task.
        Thread thread = new Thread(new TrainingStaticsCacheTask(this));
        thread.start();


    }

    public void showRank() {
        long mRank = VisionTrainingUtils.getTrainingRank(getActivity());
        // For example, rank 7 is shown as 第<7>名.
        String rankStr = "第<" + String.valueOf(mRank) +">名";
        this.txt_rank.setText(rankStr);
    }

    public void refreshAll() {
        // 加载训练统计数据
        loadStatsInBackground();
        showRank();
        refreshTodayStats();
    }

    @OnClick(R.id.rl_container_left)
    public void leftClick(View view) {
        // 打开运动统计记录窗体
        Intent intent = new Intent(getActivity(), SportRecordHistoryActivity.class);
        startActivity(intent);
    }

}
