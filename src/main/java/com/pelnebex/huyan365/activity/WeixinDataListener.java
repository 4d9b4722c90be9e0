/*
 * Receives the WeChat profile fetched at message 22. It logs every entry or the error status, then
 * stores the map as platformInfo and posts message 23 to register an account.
 */
package com.pelnebex.huyan365.activity;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

class WeixinDataListener implements SocializeListeners.UMDataListener {
    final LoginHandler handler;

    WeixinDataListener(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart() {
        Toast.makeText(handler.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        if (status == 200 && info != null) {
            StringBuilder sb = new StringBuilder();
            Set<String> keys = info.keySet();
            for (String key : keys) {
                // toString is called on each value, so every value in the map must be non-null
                // here.
                sb.append(key + "=" + info.get(key).toString() + "\r\n");

            }
            Log.d("TestData", sb.toString());
        } else {
            Log.d("TestData", "发生错误：" + status);
        }
        // This runs after the status check whatever the check found, so registration starts even
        // on a non-200 status or a null map.
        handler.activity.platformInfo = info;
        handler.activity.socialHandler.sendEmptyMessage(23);
    }
}
