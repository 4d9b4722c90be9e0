/*
 * Builds a new user from the WeChat profile the activity holds, registers it through the
 * third-party account API, saves the result locally and reports success or failure to the
 * activity's socialHandler. Before registering, it logs the raw profile map and the built user.
 */
package com.pelnebex.huyan365.activity;

import android.util.Log;

import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.Calendar;

class WechatUserSaveTask implements Runnable {

	final AddAccountShareHandler host;

	WechatUserSaveTask(AddAccountShareHandler host) {
		this.host = host;
	}

	@Override
	public void run() {
		ThirdPartyAccountApi api = new ThirdPartyAccountApi();

		String imgUrl = this.host.activity.platformInfo.get("headimgurl").toString();
		// The WeChat openid becomes the login name, and each new account gets a random password.
		String openId = this.host.activity.platformInfo.get("openid").toString();
		int sex = Integer.valueOf(host.activity.platformInfo.get("sex").toString());

		User weUser = new User();

		weUser.login_name = openId;
		weUser.password = UserApi.randomPassword();
		weUser.nick_name = host.activity.platformInfo.get("nickname").toString();
		// A sex of 2 is stored as 1, and other values pass through unchanged; for example, 0 stays
		// 0 and 1 stays 1.
		weUser.sex = (sex == 2) ? 1 : sex;

		// An empty headimgurl skips the download, but portrait_type is still set.
		if (!imgUrl.equals("")) {
			weUser.portrait_data = api.downloadBytes(imgUrl);
		}
		weUser.portrait_type = "image/jpeg";

		// last_login_date and birth_day are both set to the same current time, formatted the same
		// way.
		Calendar calendar = Calendar.getInstance();
		weUser.last_login_date = VisionTrainingUtils
				.formatDateTime(calendar.getTime());

		weUser.birth_day = VisionTrainingUtils.formatDateTime(calendar
				.getTime());

		Log.i(this.getClass().getName() + ":info:",
				String.valueOf(host.activity.platformInfo));
		Log.i(this.getClass().getName(), String.valueOf(weUser));

		if (weUser == null) {
			Log.i(this.getClass().getName(), " is null");
		} else {
			Log.i(this.getClass().getName(), String.valueOf(weUser));
		}

		try {
			// Message -1 follows a successful register and save; an exception from either sends -2
			// and prints the stack trace.
			host.activity.currentUser = api.registerWeChat(weUser);
			host.activity.currentUser.save();
			host.activity.socialHandler.sendEmptyMessage(-1);
		} catch (Exception e) {
			host.activity.socialHandler.sendEmptyMessage(-2);
			e.printStackTrace();
		}
	}
}
