/*
 * Receives the QQ OAuth result started by message 10 and shows a toast at each callback. A result
 * bundle with a non-empty uid is kept on the activity, and message 11 is posted to look up the
 * account. Any other result only shows a failure toast, so the flow stops there.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class QqAuthListener implements SocializeListeners.UMAuthListener {
    final LoginHandler handler;

    QqAuthListener(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        Toast.makeText(handler.activity, "授权开始", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        Toast.makeText(handler.activity, "授权错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        Toast.makeText(handler.activity, "授权完成", Toast.LENGTH_SHORT).show();
        // A null bundle or an empty uid ends the flow here, because the lookup step reads uid from
        // authBundle.
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
            Log.i(getClass().getName(), String.valueOf(value.keySet()));
            Toast.makeText(handler.activity, "授权成功.", Toast.LENGTH_SHORT).show();
            // The bundle is stored before 11 is posted, because QqLoginRunnable reads it on its
            // own thread.
            handler.activity.authBundle = value;
            handler.activity.socialHandler.sendEmptyMessage(11);
        } else {
            Toast.makeText(handler.activity, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(handler.activity, "授权取消", Toast.LENGTH_SHORT).show();
    }
}
