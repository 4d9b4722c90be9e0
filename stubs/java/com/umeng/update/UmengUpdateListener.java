// Stand-in for the UMeng update SDK's listener (the SDK is not served by any registry here).
package com.umeng.update;

public interface UmengUpdateListener {
	/** Status 0 an update, 1 the latest already, 2 no Wi-Fi, 3 timed out. */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
