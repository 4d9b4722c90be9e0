// Stand-in for the Renren sign-in SDK's login configuration (the SDK is not served by any registry here).
package com.garreno.rennsdk.oauth;

public class c_2 {
}
