/*
 * Receives the WeChat authorization callbacks for AddAccountShareHandler and toasts each stage.
 * Success here means a bundle with a non-empty openid, rather than the uid that the QQ and Weibo
 * listeners check. That bundle becomes the activity's authBundle, and code 21 is posted to its
 * social handler. Any other outcome, including errors and cancels, stops with a toast and posts
 * nothing.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class AddAccountWechatAuthListener implements SocializeListeners.UMAuthListener {
	final AddAccountShareHandler host;

	AddAccountWechatAuthListener(AddAccountShareHandler host) {
		this.host = host;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		Toast.makeText(host.activity, "授权开始", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(host.activity, "授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(host.activity, "授权完成", Toast.LENGTH_SHORT).show();
		// 获取openid
		if (value != null && !TextUtils.isEmpty(value.getString("openid"))) {
			Log.i(this.getClass().getName(), String.valueOf(value));
			Toast.makeText(host.activity, "授权成功.", Toast.LENGTH_SHORT).show();
			host.activity.authBundle = value;

			host.activity.socialHandler
					.sendEmptyMessage(21);
		} else {
			Toast.makeText(host.activity, "授权失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(host.activity, "授权取消", Toast.LENGTH_SHORT).show();
	}
}
