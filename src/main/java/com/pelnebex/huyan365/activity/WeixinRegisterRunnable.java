/*
 * Runs on a worker thread at message 23 and creates a server account from the WeChat profile in
 * platformInfo. It reads the head image URL, openid, sex and nickname, fills a User with a random
 * password, a mapped sex flag, an optional downloaded portrait and the current time, logs the
 * profile and the user, then registers it. On success the returned user is stored on the activity
 * and saved, and -1 is posted. An exception from registering or saving posts -2.
 */
package com.pelnebex.huyan365.activity;

import android.util.Log;

import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.Calendar;

class WeixinRegisterRunnable implements Runnable {
    final LoginHandler handler;

    WeixinRegisterRunnable(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ThirdPartyAccountApi accountApi = new ThirdPartyAccountApi();
        // These profile lookups sit outside the try block, so a missing key throws here and no -2
        // is posted.
        String portraitUrl = handler.activity.platformInfo.get("headimgurl").toString();
        String openId = handler.activity.platformInfo.get("openid").toString();
        // The sex value must be a decimal integer string; a non-numeric value throws
        // NumberFormatException before the try block.
        int sex = Integer.valueOf(handler.activity.platformInfo.get("sex").toString());

        User newUser = new User();
        newUser.login_name = openId;
        newUser.password = UserApi.randomPassword();
        newUser.nick_name = handler.activity.platformInfo.get("nickname").toString();
        // Traced: 2 becomes 1, 1 stays 1, 0 stays 0, and any other number passes through
        // unchanged.
        newUser.sex = (sex == 2) ? 1 : sex;
        if (!portraitUrl.equals("")) {
            byte[] image_data = accountApi.downloadBytes(portraitUrl);
            newUser.portrait_data = image_data;
        }
        newUser.portrait_type = "image/jpeg";
        Calendar now = Calendar.getInstance();
        newUser.last_login_date = VisionTrainingUtils
                .formatDateTime(now.getTime());
        newUser.birth_day = VisionTrainingUtils.formatDateTime(now.getTime());
        Log.i(getClass().getName() + ":info:",
                String.valueOf(handler.activity.platformInfo));
        Log.i(getClass().getName(), String.valueOf(newUser));
        if (newUser == null) {
            Log.i(getClass().getName(), " is null");
        } else {
            Log.i(getClass().getName(), String.valueOf(newUser));
        }
        // Only failures from registering and saving are caught here; they post -2 so the handler
        // shows the failure toast.
        try {
            User user = accountApi.registerWeChat(newUser);
            handler.activity.user = user;
            handler.activity.user.save();
            handler.activity.socialHandler.sendEmptyMessage(-1);
        } catch (Exception e) {
            handler.activity.socialHandler.sendEmptyMessage(-2);
            e.printStackTrace();
        }
    }
}
