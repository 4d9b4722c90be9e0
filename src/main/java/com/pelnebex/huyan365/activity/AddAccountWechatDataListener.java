/*
 * Receives the WeChat profile requested by code 22, logs it, keeps it in activity.platformInfo and
 * posts 23 so the save step can use it.
 */
package com.pelnebex.huyan365.activity;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

class AddAccountWechatDataListener implements SocializeListeners.UMDataListener {
    private final AddAccountShareHandler owner;

    AddAccountWechatDataListener(AddAccountShareHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        Toast.makeText(owner.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        if (status == 200 && info != null) {
            // On status 200 each entry is logged as key=value on its own line. Any other status
            // logs only the status.
            StringBuilder sb = new StringBuilder();
            Set<String> keys = info.keySet();
            for (String key : keys) {
                sb.append(key + "=" + info.get(key).toString() + "\r\n");
            }
            Log.d("TestData", sb.toString());
        } else {
            Log.d("TestData", "发生错误：" + status);
        }
        // This runs after both branches, so a failed fetch still posts 23, with a null or partial
        // map left in platformInfo.
        owner.activity.platformInfo = info;
        owner.activity.socialHandler.sendEmptyMessage(23);
    }
}
