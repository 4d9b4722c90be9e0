// Stand-in for the UMeng social SDK's error (the SDK is not served by any registry here).
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
	public SocializeException(String message) {
		super(message);
	}
}
