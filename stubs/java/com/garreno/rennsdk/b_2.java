// Stand-in for the Renren sign-in SDK's client (the SDK is not served by any registry here): it
// keeps the token and uid it is given; no Renren server is reached.
package com.garreno.rennsdk;

import android.content.Context;

public class b_2 {
	/** The login listener. */
	public interface a_2 {
		void onLoginCanceled();
	}

	private static b_2 instance;

	private com.garreno.rennsdk.a_2 token;
	private String uid;
	private String apiKey;

	public static synchronized b_2 a(Context context) {
		if (instance == null) {
			instance = new b_2();
		}
		return instance;
	}

	public void a(com.garreno.rennsdk.a_2 accessToken) {
		token = accessToken;
	}

	public void b(String userId) {
		uid = userId;
	}

	public String e() {
		return apiKey;
	}
}
