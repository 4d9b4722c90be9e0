/*
 * Builds a new user from the QQ profile the activity holds, registers it through the third-party
 * account API, saves the result locally and reports the outcome to the activity's socialHandler.
 * Being a Runnable, it does the blocking image download and registration on whatever thread runs
 * it.
 */
package com.pelnebex.huyan365.activity;

import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.Calendar;

class QqUserSaveTask implements Runnable {

	final AddAccountShareHandler parent;

	QqUserSaveTask(AddAccountShareHandler parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		ThirdPartyAccountApi api = new ThirdPartyAccountApi();

		String profileImageUrl = parent.activity.platformInfo.get("profile_image_url")
				.toString();
		// The login name comes from the auth bundle's uid, not from platformInfo.
		String uid = parent.activity.authBundle.getString("uid");

		User weUser = new User();

		weUser.login_name = uid;
		weUser.password = UserApi.randomPassword();
		weUser.nick_name = parent.activity.platformInfo.get("screen_name").toString();

		// Sex is 1 only when the gender text equals this fixed string; any other value gives 0.
		int sex = parent.activity.platformInfo.get("gender").toString()
				.equals("\u7537") ? 1 : 0;
		weUser.sex = sex;

		// An empty image URL skips the download and leaves portrait_data unset, but portrait_type
		// is set either way.
		if (!profileImageUrl.equals("")) {
			weUser.portrait_data = api.downloadBytes(profileImageUrl);
		}
		weUser.portrait_type = "image/jpeg";

		Calendar calendar = Calendar.getInstance();
		weUser.last_login_date = VisionTrainingUtils
				.formatDateTime(calendar.getTime());

		weUser.birth_day = VisionTrainingUtils.formatDateTime(calendar
				.getTime());

		try {
			// Message -1 is sent after registration and the local save both succeed; an exception
			// from either sends -2.
			parent.activity.currentUser = api.registerQq(weUser);
			parent.activity.currentUser.save();

			parent.activity.socialHandler
					.sendEmptyMessage(-1);
		} catch (Exception e) {
			parent.activity.socialHandler
					.sendEmptyMessage(-2);

			e.printStackTrace();
		}

	}
}
