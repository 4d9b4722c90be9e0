// Stand-in for the UMeng update SDK (the SDK is not served by any registry here). No update
// server is reached: it answers "latest already" unless a test gave it, through setLatestVersion,
// a version code newer than the app's.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {
	private static UmengUpdateListener listener;
	private static int latestCode;
	private static String latestName;
	private static String latestLog;

	private UmengUpdateAgent() {
	}

	public static synchronized void setLatestVersion(int versionCode, String versionName, String updateLog) {
		latestCode = versionCode;
		latestName = versionName;
		latestLog = updateLog;
	}

	public static synchronized void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static synchronized void forceUpdate(Context context) {
		int appCode;
		try {
			appCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			appCode = 0;
		}
		final boolean newer = latestCode > appCode;
		final UpdateResponse response = new UpdateResponse(newer ? latestName : null, newer ? latestLog : null);
		final UmengUpdateListener target = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (target != null) {
					target.onUpdateReturned(newer ? 0 : 1, response);
				}
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle(response.version).setMessage(response.updateLog)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
