// Stand-in for the Renren sign-in SDK's access token (the SDK is not served by any registry here).
package com.garreno.rennsdk;

public class a_2 {
	public enum a_3 {
		Bearer, MAC
	}

	public a_3 a;
	public String b;
	public String c;
	public String d;
	public String e;
	public String f;
	public long g;
	public long h;
}
