/*
 * Fetches the user's training rank from the server through UserApi and stores it with
 * VisionTrainingUtils.setTrainingRank. Nothing is handed back to the activity, so the activity has
 * to read the stored value afterwards.
 */
package com.pelnebex.huyan365.activity;

import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class SportRecordHistoryLoader implements Runnable {
    private final SportRecordHistoryActivity activity;

    SportRecordHistoryLoader(SportRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserApi api = new UserApi(activity);
        long rank = api.getTrainingRank();
        VisionTrainingUtils.setTrainingRank(activity, rank);
    }
}
