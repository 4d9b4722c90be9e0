/*
 * Handles the result of the Weibo OAuth request started by code 0 of AddAccountShareHandler. On
 * success it keeps the returned bundle and posts code 1 so the server lookup can run. On failure
 * it only shows a toast. The start, cancel and error callbacks do nothing, so in those cases the
 * sign-in chain stops.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class AddAccountWeiboAuthListener implements SocializeListeners.UMAuthListener {
    private final AddAccountShareHandler owner;

    AddAccountWeiboAuthListener(AddAccountShareHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // Success requires a non-empty uid. The bundle is kept in authBundle for the lookup step,
        // code 1.
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
            // only the keys are logged, the values carry the access token
            Log.i(getClass().getName(), String.valueOf(value.keySet()));
            Toast.makeText(owner.activity, "授权成功.", Toast.LENGTH_SHORT).show();
            owner.activity.authBundle = value;
            owner.activity.socialHandler.sendEmptyMessage(1);
        } else {
            // No message is posted here, so sign-in must be started again from the button.
            Toast.makeText(owner.activity, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }
}
