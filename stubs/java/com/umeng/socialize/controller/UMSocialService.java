// Stand-in for the UMeng social SDK's sign-in and share service (the SDK is not served by any
// registry here). No platform is reached: sign-in answers only with an account that a test or the
// start runner gave it through setAccount, and reports an error without one; a share (text, and a
// picture when one is given) is reported done.
// Callbacks arrive on the main thread, as the SDK's do.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMImage;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	private static final Map<SHARE_MEDIA, Bundle> AUTH = new EnumMap<SHARE_MEDIA, Bundle>(SHARE_MEDIA.class);
	private static final Map<SHARE_MEDIA, Map<String, Object>> INFO =
			new EnumMap<SHARE_MEDIA, Map<String, Object>>(SHARE_MEDIA.class);

	private final Handler main = new Handler(Looper.getMainLooper());
	private String shareContent;
	private UMImage shareMedia;

	/** Gives the platform an account: its auth Bundle ("uid" or "openid") and its user info; null takes it away. */
	public static synchronized void setAccount(SHARE_MEDIA platform, Bundle auth, Map<String, Object> info) {
		if (auth == null) {
			AUTH.remove(platform);
			INFO.remove(platform);
		} else {
			AUTH.put(platform, auth);
			INFO.put(platform, info);
		}
	}

	private static synchronized Bundle auth(SHARE_MEDIA platform) {
		return AUTH.get(platform);
	}

	private static synchronized Map<String, Object> info(SHARE_MEDIA platform) {
		return INFO.get(platform);
	}

	public void doOauthVerify(Context context, final SHARE_MEDIA platform,
			final SocializeListeners.UMAuthListener listener) {
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart(platform);
				Bundle auth = auth(platform);
				if (auth == null) {
					listener.onError(new SocializeException("no account for " + platform), platform);
				} else {
					listener.onComplete(new Bundle(auth), platform);
				}
			}
		});
	}

	public void getPlatformInfo(Context context, final SHARE_MEDIA platform,
			final SocializeListeners.UMDataListener listener) {
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart();
				Map<String, Object> info = info(platform);
				if (auth(platform) == null || info == null) {
					listener.onComplete(404, null);
				} else {
					listener.onComplete(200, new HashMap<String, Object>(info));
				}
			}
		});
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage media) {
		shareMedia = media;
	}

	public void openShare(Activity activity, final SocializeListeners.SnsPostListener listener) {
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart();
				listener.onComplete(SHARE_MEDIA.WEIXIN, 200);
			}
		});
	}
}
