/*
 * Holds the state that the add-account steps share. Tapping login shows a progress dialog and
 * starts AddAccountLoginRunnable on a new thread. Each platform button only posts a start code to
 * socialHandler (0 Weibo, 10 QQ, 20 WeChat), and the auth and data listeners then fill authBundle
 * and platformInfo in turn. SyncTask and openAccountList end the flow by returning to the account
 * list.
 */
package com.pelnebex.huyan365.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Map;

/**
 * Adds an account to this device by phone and password, or through Sina Weibo, QQ or WeChat
 * (AddAccountShareHandler runs those steps), then goes back to the account list.
 */
public class AddAccountActivity extends android.support.v7.app.AppCompatActivity {
    @InjectView(R.id.et_login_name) public EditText et_login_name;
    @InjectView(R.id.et_passwrod) public EditText et_passwrod;

    ProgressDialog progressDialog;
    boolean syncing = false;
    Handler resultHandler = new AddAccountResultHandler(this);
    Handler socialHandler = new AddAccountShareHandler(this);
    UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
    /**
     * Set by the QQ, WeChat and Weibo auth listeners to the bundle of a successful authorization.
     */
    Bundle authBundle;
    /**
     * Set by the platform data listeners; for QQ and WeChat it can be null when the data call
     * failed.
     */
    Map<String, Object> platformInfo;
    User currentUser;
    SyncTask syncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        ActivityCollector.addActivity(this);
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @OnClick(R.id.bt_login)
    public void login(View view) {
        // Indeterminate and not cancelable by the user, so it stays up until code dismisses it.
        progressDialog = ProgressDialog.show(this, "正在登录...", "正在验证请稍后...", true, false);
        new Thread(new AddAccountLoginRunnable(this)).start();
    }

    @OnClick(R.id.bt_weibo)
    public void clickWeibo(View view) {
        socialHandler.sendEmptyMessage(0);
    }

    @OnClick(R.id.bt_qq)
    public void clickQQ(View view) {
        socialHandler.sendEmptyMessage(10);
    }

    @OnClick(R.id.bt_wechat)
    public void clickWeChat(View view) {
        socialHandler.sendEmptyMessage(20);
    }

    void openAccountList() {
        // CLEAR_TOP brings back the account list already on the back stack and drops any screens
        // above it; finish also closes this one.
        startActivity(new Intent(this, AccountManagementActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /** Uploads and pulls the new account's trainings, then goes back to the account list. */
    public class SyncTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            return LoginActivity.uploadAndSync(AddAccountActivity.this);
        }

        @Override
        protected void onPostExecute(Boolean synced) {
            // A failed sync only shows a toast; the account list opens either way.
            if (!synced) {
                VisionTrainingUtils.showToast("训练记录同步失败", AddAccountActivity.this);
            }
            openAccountList();
        }
    }
}
