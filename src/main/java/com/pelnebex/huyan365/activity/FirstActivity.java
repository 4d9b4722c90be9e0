package com.pelnebex.huyan365.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

/**
 * The splash screen and launcher. After a short delay, or at once on a tap on skip, it opens the
 * welcome pages on the first run, else the login when no user is stored, else the home screen.
 */
public class FirstActivity extends Activity {
    static final long SPLASH_DELAY_MS = 2000;

    final Handler handler = new Handler();
    final Runnable startRunnable = new FirstPageRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        findViewById(R.id.txt_skip).setOnClickListener(new SkipClickListener(this));
        handler.postDelayed(startRunnable, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(startRunnable);
        super.onDestroy();
    }

    void navigateNext() {
        SharedPreferences prefs = getSharedPreferences("first_run", MODE_PRIVATE);
        Class<?> next;
        if (prefs.getBoolean("FirstRun", true)) {
            prefs.edit().putBoolean("FirstRun", false).commit();
            next = WelcomeActivity.class;
        } else if (VisionTrainingUtils.getUserId(this) == 0) {
            next = LoginActivity.class;
        } else {
            next = SportActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
