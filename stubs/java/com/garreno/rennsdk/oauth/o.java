// Stand-in for the Renren sign-in SDK's account-manager callback (the SDK is not served by any registry here).
package com.garreno.rennsdk.oauth;

public class o {
	final n sso;
	final l manager;

	public o(n sso, l manager) {
		this.sso = sso;
		this.manager = manager;
	}
}
