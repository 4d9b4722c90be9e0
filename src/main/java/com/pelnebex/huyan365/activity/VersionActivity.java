/*
 * Shows the installed versionName in txt_version. A tap on the check button starts an update check
 * through UmengUpdateAgent, and a VersionUpdateListener receives the result.
 */
package com.pelnebex.huyan365.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.umeng.update.UmengUpdateAgent;

/** The app's version, and a check for a newer one. */
public class VersionActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // If the package lookup throws, the stack trace is printed and txt_version keeps its
            // layout text.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.txt_version)).setText("当前版本：" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @OnClick(R.id.bt_check_version)
    public void checkVersion(View view) {
        // The listener is set before forceUpdate so that this check's result reaches it.
        UmengUpdateAgent.setUpdateListener(new VersionUpdateListener(this));
        UmengUpdateAgent.forceUpdate(this);
    }
}
