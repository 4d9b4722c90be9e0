/*
 * Runnable that fetches the user's training rank through UserApi and stores it with
 * VisionTrainingUtils. It then sends statsHandler a message so the fragment shows the rank.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class TrainingStaticsCacheTask implements Runnable {
	final TrainingStaticsFragment fragment;
	TrainingStaticsCacheTask(final TrainingStaticsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		UserApi api = new UserApi(fragment.getActivity());
		long rank = api.getTrainingRank();
		
		VisionTrainingUtils.setTrainingRank(fragment.getActivity(), rank);
		
		// what is 0, but TrainingStaticsHandler ignores it and calls showRank for any message.
		fragment.statsHandler.sendEmptyMessage(0);
	}
}
