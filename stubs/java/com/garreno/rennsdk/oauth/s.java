// Stand-in for the Renren sign-in SDK's value storage (the SDK is not served by any registry
// here), over SharedPreferences.
package com.garreno.rennsdk.oauth;

import android.content.Context;
import android.content.SharedPreferences;

public class s {
	private final SharedPreferences prefs;

	private s(Context context) {
		prefs = context.getSharedPreferences("renn_sdk", Context.MODE_PRIVATE);
	}

	public static s a(Context context) {
		return new s(context);
	}

	public void a(String key, com.garreno.rennsdk.a_2.a_3 type) {
		a(key, type == null ? null : type.name());
	}

	public void a(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void a(String key, Long value) {
		prefs.edit().putLong(key, value).apply();
	}
}
