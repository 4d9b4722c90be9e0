/*
 * Reads the training rank from UserApi and stores it through VisionTrainingUtils, using the
 * fragment's current activity for both calls.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class SaveRecordRunnable
        implements Runnable {
    final SportFragment fragment;

    SaveRecordRunnable(SportFragment f) {
        fragment = f;
    }

    public void run() {
        long rank = new UserApi(fragment.getActivity()).getTrainingRank();
        VisionTrainingUtils.setTrainingRank(fragment.getActivity(), rank);
    }
}
