package com.pelnebex.huyan365.activity;

import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.Calendar;

class SinaRegisterRunnable implements Runnable {

    final LoginHandler handler;

    SinaRegisterRunnable(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ThirdPartyAccountApi accountAPI2 = new ThirdPartyAccountApi();
        String img_url2 = handler.activity.platformInfo.get("profile_image_url").toString();

        User user3 = new User();
        user3.login_name = handler.activity.platformInfo.get("uid").toString();
        user3.password = UserApi.randomPassword();
        user3.nick_name = handler.activity.platformInfo.get("screen_name").toString();
        user3.sex = Integer.valueOf(handler.activity.platformInfo.get("gender").toString());
        if (!img_url2.equals("")) {
            byte[] image_data = accountAPI2.downloadBytes(img_url2);
            user3.portrait_data = image_data;
        }
        user3.portrait_type = "image/jpeg";
        Calendar calendar2 = Calendar.getInstance();
        user3.last_login_date = VisionTrainingUtils
                .formatDateTime(calendar2.getTime());
        user3.birth_day = VisionTrainingUtils.formatDateTime(calendar2
                .getTime());

        try {
            User user = accountAPI2.registerWeibo(user3);
            handler.activity.user = user;
            handler.activity.user.save();
            handler.activity.socialHandler.sendEmptyMessage(-1);
        } catch (Exception e) {

            handler.activity.socialHandler.sendEmptyMessage(-2);

            e.printStackTrace();
        }
    }
}
