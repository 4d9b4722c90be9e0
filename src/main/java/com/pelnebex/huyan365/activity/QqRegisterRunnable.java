/*
 * Runs on a worker thread at message 13 and creates a server account from the QQ OAuth uid and the
 * profile in platformInfo. It builds a User with the uid as login name, a random password, the
 * screen name, a sex flag and an optional downloaded portrait, then registers it. On success the
 * returned user is stored on the activity and saved, and -1 is posted. An exception from
 * registering or saving posts -2.
 */
package com.pelnebex.huyan365.activity;

import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.Calendar;

class QqRegisterRunnable implements Runnable {
    final LoginHandler handler;

    QqRegisterRunnable(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ThirdPartyAccountApi accountApi = new ThirdPartyAccountApi();
        // These profile lookups sit outside the try block, so a missing key throws here and no -2
        // is posted.
        String portraitUrl = handler.activity.platformInfo.get("profile_image_url").toString();
        String uid = handler.activity.authBundle.getString("uid");

        User newUser = new User();
        newUser.login_name = uid;
        newUser.password = UserApi.randomPassword();
        newUser.nick_name = handler.activity.platformInfo.get("screen_name").toString();
        String gender = handler.activity.platformInfo.get("gender").toString();
        // Sex is 1 only when the gender string equals 男; any other value gives 0.
        newUser.sex = gender.equals("男") ? 1 : 0;
        // An empty URL skips the download and leaves portrait_data unset, though the type is still
        // set to JPEG.
        if (!portraitUrl.equals("")) {
            byte[] image_data = accountApi.downloadBytes(portraitUrl);
            newUser.portrait_data = image_data;
        }
        newUser.portrait_type = "image/jpeg";
        Calendar now = Calendar.getInstance();
        newUser.last_login_date = VisionTrainingUtils
                .formatDateTime(now.getTime());
        newUser.birth_day = VisionTrainingUtils.formatDateTime(now
                .getTime());

        try {
            User user = accountApi.registerQq(newUser);
            handler.activity.user = user;
            handler.activity.user.save();
            handler.activity.socialHandler.sendEmptyMessage(-1);
        } catch (Exception e) {

            handler.activity.socialHandler.sendEmptyMessage(-2);

            e.printStackTrace();
        }
    }
}
