// Stand-in for the UMeng update SDK's answer (the SDK is not served by any registry here).
package com.umeng.update;

public class UpdateResponse {
	public final String version;
	public final String updateLog;

	UpdateResponse(String version, String updateLog) {
		this.version = version;
		this.updateLog = updateLog;
	}
}
