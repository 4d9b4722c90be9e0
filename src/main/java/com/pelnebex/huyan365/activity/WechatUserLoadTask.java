/*
 * Looks up the server user bound to the WeChat openid kept in activity.authBundle. A found user
 * becomes currentUser, is saved locally only when no row with its ID exists, and code -1 then
 * finishes sign-in. Otherwise code 22 asks WeChat for the profile, so that a new account can be
 * saved at step 23.
 */
package com.pelnebex.huyan365.activity;

import android.util.Log;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.model.User;

class WechatUserLoadTask implements Runnable {
    private final AddAccountShareHandler owner;

    WechatUserLoadTask(AddAccountShareHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String uid = owner.activity.authBundle.getString("openid");
        Log.i(getClass().getName(), "openid:" + uid);
        User localUser = new ThirdPartyAccountApi().getWeChatUser(uid);
        if (localUser != null){
            owner.activity.currentUser = localUser;
            // Unlike the password login, this keeps an existing local row rather than replacing it
            // with the server's copy.
            User user = new Select().from(User.class).where("ID=?", localUser.id).executeSingle();
            if (user == null) {
                localUser.save();
            }
            owner.activity.socialHandler.sendEmptyMessage(-1);
        } else {
            // only the keys are logged, the values carry the access token
            Log.i(getClass().getName(), String.valueOf(owner.activity.authBundle.keySet()));
            owner.activity.socialHandler.sendEmptyMessage(22);
        }
    }
}
