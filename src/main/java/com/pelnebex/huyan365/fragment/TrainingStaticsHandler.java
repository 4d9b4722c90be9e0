/*
 * Handler that calls showRank on TrainingStaticsFragment for every message, whatever its what
 * value. TrainingStaticsCacheTask sends one after storing the rank.
 */
package com.pelnebex.huyan365.fragment;

import android.os.Handler;
import android.os.Message;

class TrainingStaticsHandler extends Handler {
	final TrainingStaticsFragment fragment;
	TrainingStaticsHandler(final TrainingStaticsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		this.fragment.showRank();
	}
}
