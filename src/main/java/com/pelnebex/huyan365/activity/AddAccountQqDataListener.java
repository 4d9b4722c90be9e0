/*
 * Receives the QQ profile data, stores it in the activity's platformInfo and posts code 13 to the
 * social handler before it checks the status. The next step therefore runs even when the call
 * failed, and info may then be null. Afterwards the listener only logs: each key=value pair on
 * success, otherwise the status.
 */
package com.pelnebex.huyan365.activity;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

class AddAccountQqDataListener implements SocializeListeners.UMDataListener {

	final AddAccountShareHandler parent;

	AddAccountQqDataListener(AddAccountShareHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onStart() {
		Toast.makeText(this.parent.activity, "获取平台数据开始...", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		parent.activity.platformInfo = info;

		parent.activity.socialHandler
				.sendEmptyMessage(13);

		if (status == 200 && info != null) {
			StringBuilder sb = new StringBuilder();
			Set<String> keys = info.keySet();
			for (String key : keys) {
				sb.append(key + "=" + info.get(key).toString() + "\r\n");
			}
			Log.d("TestData", sb.toString());
		} else {
			Log.d("TestData", "发生错误：" + status);
		}
	}
}
