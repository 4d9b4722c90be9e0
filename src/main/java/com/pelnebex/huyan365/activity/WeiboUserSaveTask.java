/*
 * Builds a new user from the Weibo profile the activity holds, registers it through the
 * third-party account API, saves the result locally and sends the activity's socialHandler -1 on
 * success or -2 on failure.
 */
package com.pelnebex.huyan365.activity;

import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.Calendar;

class WeiboUserSaveTask implements Runnable {

	final AddAccountShareHandler host;

	WeiboUserSaveTask(AddAccountShareHandler host) {
		this.host = host;
	}

	@Override
	public void run() {
		ThirdPartyAccountApi api = new ThirdPartyAccountApi();

		String imgUrl = this.host.activity.platformInfo.get("profile_image_url")
				.toString();
		User weUser = new User();

		// Here the uid is read from platformInfo, while the QQ task takes it from the auth bundle.
		weUser.login_name = this.host.activity.platformInfo.get("uid").toString();
		weUser.password = UserApi.randomPassword();
		weUser.nick_name = this.host.activity.platformInfo.get("screen_name").toString();
		// Gender is parsed as an integer and stored as it is, with none of the remapping the QQ
		// and WeChat tasks apply.
		weUser.sex = Integer.valueOf(host.activity.platformInfo.get("gender").toString());

		// An empty profile_image_url skips the download, leaving portrait_data unset.
		if (!imgUrl.equals("")) {
			weUser.portrait_data = api.downloadBytes(imgUrl);
		}
		weUser.portrait_type = "image/jpeg";

		// Both date fields get the same current time.
		Calendar calendar = Calendar.getInstance();
		weUser.last_login_date = VisionTrainingUtils
				.formatDateTime(calendar.getTime());

		weUser.birth_day = VisionTrainingUtils.formatDateTime(calendar
				.getTime());

		try {
			// An exception from register or save sends -2; -1 is sent only after both complete.
			host.activity.currentUser = api.registerWeibo(weUser);
			host.activity.currentUser.save();
			host.activity.socialHandler.sendEmptyMessage(-1);
		} catch (Exception e) {
			host.activity.socialHandler.sendEmptyMessage(-2);
			e.printStackTrace();
		}
	}
}
