// Stand-in for the Renren sign-in SDK's post-login thread (the SDK is not served by any registry
// here): there is no Renren server to tell, so it has nothing to do.
package com.garreno.rennsdk.oauth;

public class q extends Thread {
	public q(n sso) {
	}
}
