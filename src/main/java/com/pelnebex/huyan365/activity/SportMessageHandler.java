/*
 * Refreshes SportActivity's content views on every message. When the shown content is news with a
 * non-empty msg, it also shows that text as a toast.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;

import com.pelnebex.huyan365.model.EnumContentMode;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class SportMessageHandler extends Handler {
    private final SportActivity activity;

    SportMessageHandler(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshContentViews();
        // The checks run left to right, so news and msg are read only after each is found
        // non-null.
        if (activity.showContent.contentMode == EnumContentMode.NEWS
                && activity.showContent.news != null
                && activity.showContent.news.msg != null
                && !activity.showContent.news.msg.isEmpty()) {
            VisionTrainingUtils.showToast(activity.showContent.news.msg, activity);
        }
    }
}
