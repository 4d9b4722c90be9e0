/*
 * Drives the third-party login steps for the login activity: each message code names one step, and
 * the OAuth and data listeners and the worker runnables post the next code back here. Codes 0, 10
 * and 20 start OAuth for Sina Weibo, QQ and WeChat. Adding 1 looks up an existing account on a new
 * thread, adding 2 fetches the platform profile, and adding 3 registers a new account on a new
 * thread. Code -1 finishes login and -2 shows a failure toast. The steps share state through
 * fields on the activity: authBundle, platformInfo and user.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

/**
 * 处理第三方登录流程的消息
 */
class LoginHandler extends Handler {
    final LoginActivity activity;

    /**
     * The implicit no-argument Handler constructor binds to the Looper of the thread that creates
     * this handler. Worker threads can therefore post codes here, and each step then runs on that
     * thread.
     */
    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == -1) {
            // Only a user with a nonzero id gets its id stored and a sync task started; otherwise
            // -1 does nothing.
            if (activity.user != null && activity.user.id != 0) {
                VisionTrainingUtils.setUserId(activity, activity.user.id);
                activity.syncTask = activity.new SyncTask();
                activity.syncTask.execute((Void) null);
            }
        } else if (msg.what == -2) {
            VisionTrainingUtils.showToast("第三方登录失败", activity);
        } else if (msg.what == 0) {
            activity.socialService.doOauthVerify(activity, SHARE_MEDIA.SINA, new SinaAuthListener(this));
        } else if (msg.what == 1) {
            // The lookup and register steps make network calls, so each runs on a fresh thread
            // rather than the handler's thread.
            Thread loadDataThread = new Thread(new SinaLoginRunnable(this));
            loadDataThread.start();
        } else if (msg.what == 2) {
            activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.SINA, new SinaDataListener(this));
        } else if (msg.what == 3) {
            Thread t = new Thread(new SinaRegisterRunnable(this));
            t.start();
        } else if (msg.what == 10) {
            activity.socialService.doOauthVerify(activity, SHARE_MEDIA.QQ, new QqAuthListener(this));
        } else if (msg.what == 11) {
            Thread loadDataThread = new Thread(new QqLoginRunnable(this));
            loadDataThread.start();
        } else if (msg.what == 12) {
            activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.QQ, new QqDataListener(this));
        } else if (msg.what == 13) {
            Thread t = new Thread(new QqRegisterRunnable(this));
            t.start();
        } else if (msg.what == 20) {
            activity.socialService.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new WeixinAuthListener(this));
        } else if (msg.what == 21) {
            Thread loadDataThread = new Thread(new WeixinLoginRunnable(this));
            loadDataThread.start();
        } else if (msg.what == 22) {
            activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new WeixinDataListener(this));
        } else if (msg.what == 23) {
            Thread t = new Thread(new WeixinRegisterRunnable(this));
            t.start();
        }
    }
}
