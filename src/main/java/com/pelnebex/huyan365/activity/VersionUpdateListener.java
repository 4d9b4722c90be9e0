/*
 * Reports the result of a Umeng update check for VersionActivity. Status 0 opens Umeng's update
 * dialog with the returned info. Statuses 1, 2 and 3 each show their own short toast, and any
 * other status shows nothing.
 */
package com.pelnebex.huyan365.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class VersionUpdateListener implements UmengUpdateListener {
    private final VersionActivity activity;

    VersionUpdateListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // update available
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            case 1:
                Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, "没有wifi连接，只在wifi下更新", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity, "超时", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
