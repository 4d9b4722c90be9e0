/*
 * Completes a sign-in flow and stores the resulting token. The request-code method stores the
 * request code, requires an Activity context and hands the state, url, scope and the key from b_2
 * to an l. The result method accepts only a result whose request code matches the stored one,
 * which starts at 0 until set. On RESULT_OK with data, it reads the token fields from the intent
 * extras under the static key constants and passes them to the package-private a(String, ...).
 * That method derives a uid, fills an a_2, writes every field to s under the "rr_renn_" keys,
 * registers the token and uid with b_2 and starts a q.
 */
package com.garreno.rennsdk.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class n{
	com.garreno.rennsdk.b_2.a_2 loginListener;
	/**
	 * Intent extra keys that the result handler reads; the listed values are the names the
	 * returning activity must use.
	 */
	public static final String a = "apikey";
	public static final String b = "scope";
	public static final String c = "token_type";
	public static final String d = "mac_key";
	public static final String e = "mac_algorithm";
	public static final String f = "switch_user";
	public static final String g = "access_token";
	public static final String h = "expired_in";
	private int requestCode;
	private c_2 config;

	Context context;

	public n(Context context) {
		this.context = context;
	}

	public n(Context context, c_2 config) {
		this.context = context;
		this.config = config;
	}

	public void a(int requestCode) {
		this.requestCode = requestCode;
	}

	public void a(com.garreno.rennsdk.b_2.a_2 listener) {
		loginListener = listener;
	}

	/**
	 * Returns true only for a matching request code with RESULT_OK and non-null data. A cancel
	 * notifies the listener but still returns false, and any other result code, or OK without
	 * data, also returns false.
	 */
	public boolean a(int requestCode, int resultCode, Intent data) {
		if(requestCode != this.requestCode)
			return false;
		switch (resultCode) {
		case Activity.RESULT_OK:
			if(data != null){
				// A missing expiry extra becomes 0.
				a(data.getStringExtra(n.g)
						,data.getStringExtra(n.b)
						,data.getLongExtra(n.h,0L)
						,data.getStringExtra(n.c)
						,data.getStringExtra(n.d)
						,data.getStringExtra(n.e));
				return true;
			}
			break;
		case Activity.RESULT_CANCELED:
			if(loginListener != null)
				loginListener.onLoginCanceled();
			break;
		}
		return false;
	}

	public boolean a(int requestCode, String state, String type, String url, String scope) {
		this.requestCode = requestCode;
		// A non-Activity context fails here, before any key lookup, but the request code set above
		// is kept.
		if(!(this.context instanceof Activity))
			return false;
		String api_key = com.garreno.rennsdk.b_2.a(context).e();
		Activity activity = (Activity) this.context;
		l dialog = new l(activity, state, url, api_key, scope);
		// The o gets both this instance and the l, and the return value of l.a decides the result.
		if(dialog.a(new o(this,dialog)))
			return true;
		return false;
	}
	void a(String accessToken,String accessScope
			,long expiresIn,String tokenTypeStr
			,String macKey,String macAlgorithm){
		String uid = null;
		com.garreno.rennsdk.a_2.a_3 tokenType = com.garreno.rennsdk.a_2.a_3.Bearer;
		// Example for "mac": token "x.123.y" is cut at its last dot to "x.123", and the text after
		// the next last dot gives uid "123". For "bearer", "abc-456" gives "456". Any other type
		// keeps Bearer with a null uid.
		if(tokenTypeStr.equals("mac")){
			tokenType = com.garreno.rennsdk.a_2.a_3.MAC;
			String tempStr = accessToken.substring(0,accessToken.lastIndexOf("."));
			uid = tempStr.substring(tempStr.lastIndexOf(".")+1);
		}
		else if(tokenTypeStr.equals("bearer")){
			tokenType = com.garreno.rennsdk.a_2.a_3.Bearer;
			uid = accessToken.substring(accessToken.lastIndexOf("-")+1);
		}

		com.garreno.rennsdk.a_2 at = new com.garreno.rennsdk.a_2();
		at.a = tokenType;
		at.b = accessToken;
		// The refresh token is always stored as the empty string.
		at.c = "";
		at.d = macKey;
		at.e = macAlgorithm;
		at.f = accessScope;
		at.g = expiresIn;
		// The request time in milliseconds is stored next to the expiry, so the two can be
		// compared later.
		at.h = System.currentTimeMillis();
		s sessionPrefs = s.a(context);
		sessionPrefs.a("rr_renn_tokenType", at.a);
		sessionPrefs.a("rr_renn_accessToken", at.b);
		sessionPrefs.a("rr_renn_refreshToken", at.c);
		sessionPrefs.a("rr_renn_macKey", at.d);
		sessionPrefs.a("rr_renn_macAlgorithm", at.e);
		sessionPrefs.a("rr_renn_accessScope", at.f);
		sessionPrefs.a("rr_renn_expiresIn", Long.valueOf(at.g));
		sessionPrefs.a("rr_renn_requestTime", Long.valueOf(at.h));
		sessionPrefs.a("rr_renn_uid", uid);

		com.garreno.rennsdk.b_2.a(context).a(at);
		com.garreno.rennsdk.b_2.a(context).b(uid);

		new q(this).start();
	}
}
