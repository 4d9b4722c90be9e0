/*
 * Signs in with the phone number and password typed into AddAccountActivity, stores the returned
 * user locally and reports the outcome to the activity's resultHandler. It sets activity.syncing
 * before posting, and AddAccountResultHandler reads that flag together with the message text under
 * the key "value".
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.os.Message;

import com.activeandroid.query.Delete;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;

class AddAccountLoginRunnable implements Runnable {
    private final AddAccountActivity activity;

    AddAccountLoginRunnable(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String mobile = activity.et_login_name.getText().toString();
        String password = activity.et_passwrod.getText().toString();
        UserApi userApi = new UserApi(activity);
        User user = userApi.login(mobile, password);
        String message;
        // A null user and a user with id 0 both count as a failed login.
        if (user != null && user.id != 0) {
            try {
                // Any stored row with the same ID is deleted first, so save writes the server's
                // copy instead of keeping an older one.
                new Delete().from(User.class).where("ID=?", user.id).execute();
                user.save();
                activity.syncing = true;
                message = "验证登录成功";
            } catch (Exception e) {
                e.printStackTrace();
                activity.syncing = false;
                message = "请确认您的手机号和密码";
            }
        } else {
            activity.syncing = false;
            message = "请确认您的手机号和密码";
        }
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("value", message);
        msg.setData(data);
        activity.resultHandler.sendMessage(msg);
    }
}
