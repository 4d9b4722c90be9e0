/*
 * Shows the training rank twice. It is read first in onCreate, then again on the UI thread once
 * UserCenterLoaderRunnable has finished on a worker thread. The left and right rows open the two
 * history screens. Share passes the rank text on screen to SportActivity.share.
 */
package com.pelnebex.huyan365.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

/**
 * The user centre: the training rank, the training history on the left and the eye-use history on
 * the right, and sharing the rank.
 */
public class UserCenterActivity extends android.support.v7.app.AppCompatActivity {
    private TextView txtRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Injection wires the three click listeners through UserCenterActivity$$ViewInjector.
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtRank = (TextView) findViewById(R.id.txt_rank);
        showRank();
        // loader.run happens on the worker thread. showRank sets a TextView, so it is sent back
        // with runOnUiThread after the loader returns.
        final Runnable loader = new UserCenterLoaderRunnable(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                loader.run();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRank();
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    void showRank() {
        long rank = VisionTrainingUtils.getTrainingRank(this);
        // A rank of 0 shows the "no rank yet" text. Any other rank, such as 12, is shown as 第12名.
        txtRank.setText(rank == 0 ? "暂无排名" : "训练排名：第" + rank + "名");
    }

    @OnClick(R.id.rl_left)
    public void leftClick(View view) {
        startActivity(new Intent(this, SportRecordHistoryActivity.class));
    }

    @OnClick(R.id.rl_right)
    public void rightClick(View view) {
        startActivity(new Intent(this, EyeUseRecordHistoryActivity.class));
    }

    @OnClick(R.id.view_share)
    public void shareClick(View view) {
        // Shares whatever txtRank shows when tapped, which includes the no-rank text.
        SportActivity.share(this, txtRank.getText().toString(), null);
    }
}
