/*
 * Run on a worker thread: it looks up the server account linked to the Weibo uid in the activity's
 * authBundle. A found user becomes currentUser, is saved locally when no row has its id, and
 * socialHandler gets -1. With no user, socialHandler gets 2. The activity is reached through the
 * AddAccountShareHandler given at construction.
 */
package com.pelnebex.huyan365.activity;

import android.util.Log;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.api.ThirdPartyAccountApi;
import com.pelnebex.huyan365.model.User;

class WeiboUserLoadTask implements Runnable {

	final AddAccountShareHandler host;

	WeiboUserLoadTask(AddAccountShareHandler host) {
		this.host = host;
	}

	@Override
	public void run() {
		String uid = this.host.activity.authBundle.getString("uid");
		Log.i(this.getClass().getName(), "uid:" + uid);

		ThirdPartyAccountApi api = new ThirdPartyAccountApi();
		User u = api.getWeiboUser(uid);
		if (u != null) {
			this.host.activity.currentUser = u;
			// The query is on the ID column. save runs only when no row has that id, so an
			// existing local row is left unchanged.
			User user = new Select().from(User.class)
					.where("ID=?", Long.valueOf(u.id)).executeSingle();
			if (user == null) {
				u.save();
			}
			this.host.activity.socialHandler.sendEmptyMessage(-1);
		} else {
			Log.i(this.getClass().getName(),
					String.valueOf(this.host.activity.authBundle));

			this.host.activity.socialHandler.sendEmptyMessage(2);
		}

	}

}
