// Stand-in for the UMeng social SDK's platform enum (the SDK is not served by any registry here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, QQ, WEIXIN
}
