// Stand-in for the Renren sign-in SDK's account manager (the SDK is not served by any registry
// here). There is no Renren app on this device, so a login never starts.
package com.garreno.rennsdk.oauth;

import android.app.Activity;

public class l {
	public l(Activity activity, String state, String url, String apiKey, String scope) {
	}

	/** Starts the login with the Renren app; returns whether it started. */
	public boolean a(o callback) {
		return false;
	}
}
