/*
 * Runs on a worker thread after WeChat OAuth and looks up the server account tied to the openid. A
 * found user becomes the activity's user, is saved locally when no row has its id yet, and message
 * -1 is posted to finish login. A null result posts message 22, which fetches the WeChat profile
 * for registration.
 */
package com.pelnebex.huyan365.activity;

import android.util.Log;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.model.User;

class WeixinLoginRunnable implements Runnable {
    final LoginHandler handler;

    WeixinLoginRunnable(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ThirdPartyAccountApi accountAPI = new ThirdPartyAccountApi();
        String myOpenid = handler.activity.authBundle.getString("openid");
        Log.i(getClass().getName(), "openid:" + myOpenid);

        User user = accountAPI.getWeChatUser(myOpenid);

        if (user != null) {
            handler.activity.user = user;

            // The check by ID keeps a user already stored locally from being saved as a second
            // row.
            User storedUser = new Select().from(User.class).where("ID=?", user.id).executeSingle();
            if (storedUser == null) {
                user.save();
            }
            handler.activity.socialHandler.sendEmptyMessage(-1);
        } else {
            /* 需要注册*/
            Log.i(getClass().getName(), String.valueOf(handler.activity.authBundle.keySet()));
            handler.activity.socialHandler.sendEmptyMessage(22);
        }
    }
}
