/*
 * Drives third-party sign-in for AddAccountActivity as a chain of message codes. Each platform has
 * its own block: Weibo 0 to 3, QQ 10 to 13, WeChat 20 to 23. The first code in a block starts
 * OAuth, the second loads the matching server user on a new thread, the third fetches the platform
 * profile and the fourth saves a user on a new thread. The listeners and tasks post the next code
 * back to this handler, and -1 finishes sign-in.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class AddAccountShareHandler extends Handler {
    final AddAccountActivity activity;

    AddAccountShareHandler(AddAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // -1 stores the user id, marks the app logged in and starts a SyncTask. Without a
        // currentUser that has a non-zero id it does nothing.
        if (msg.what == -1) {
            if (activity.currentUser != null && activity.currentUser.id != 0) {
                VisionTrainingUtils.setUserId(activity, activity.currentUser.id);
                ((MyApplication) activity.getApplicationContext()).setLoggedIn(true);
                activity.syncTask = activity.new SyncTask();
                activity.syncTask.execute((Void) null);
            }
        } else if (msg.what == -2) {
            VisionTrainingUtils.showToast("第三方登录失败", activity);
        } else if (msg.what == 0){
            activity.socialService.doOauthVerify(activity, SHARE_MEDIA.SINA, new AddAccountWeiboAuthListener(this));
        } else if (msg.what == 1){
            new Thread(new WeiboUserLoadTask(this)).start();
        } else if (msg.what == 2){
            activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.SINA, new AddAccountWeiboDataListener(this));
        } else if (msg.what == 3){
            new Thread(new WeiboUserSaveTask(this)).start();
        } else if (msg.what == 10){
            activity.socialService.doOauthVerify(activity, SHARE_MEDIA.QQ, new AddAccountQqAuthListener(this));
        } else if (msg.what == 11){
            new Thread(new QqUserLoadTask(this)).start();
        } else if (msg.what == 12){
            activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.QQ, new AddAccountQqDataListener(this));
        } else if (msg.what == 13){
            new Thread(new QqUserSaveTask(this)).start();
        } else if (msg.what == 20){
            activity.socialService.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new AddAccountWechatAuthListener(this));
        } else if (msg.what == 21){
            new Thread(new WechatUserLoadTask(this)).start();
        } else if (msg.what == 22){
            activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new AddAccountWechatDataListener(this));
        } else if (msg.what == 23){
            new Thread(new WechatUserSaveTask(this)).start();
        }
    }
}
