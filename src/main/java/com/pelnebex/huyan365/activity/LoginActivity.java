/*
 * Signs a user in by phone and password on a worker thread, or starts a third-party login by
 * sending a code to socialHandler. Results come back through resultHandler, which dismisses the
 * progress dialog and calls openSportActivity only while syncing is true. openSportActivity runs
 * SyncTask, which uploads and pulls trainings off the main thread and opens SportActivity whether
 * or not syncing succeeded.
 */
package com.pelnebex.huyan365.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Map;

/**
 * Login by phone and password, or through Sina Weibo, QQ or WeChat: LoginHandler runs the
 * third-party steps (0, 10 and 20 start them). After a login the local trainings are uploaded and
 * the server's pulled, then the home screen opens.
 */
public class LoginActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Public so the generated LoginActivity$$ViewInjector can assign these fields directly and
     * reset can clear them.
     */
    @InjectView(R.id.et_login_name) public EditText et_login_name;
    @InjectView(R.id.et_passwrod) public EditText et_passwrod;

    /**
     * Created in login and dismissed by LoginResultHandler, so a result must not arrive before
     * login has shown it.
     */
    ProgressDialog progressDialog;
    /**
     * Read by LoginResultHandler after each result. The sport screen opens only when this is true
     * at that moment.
     */
    boolean syncing = false;
    /**
     * Built while the activity is being constructed, which happens on the main thread, so login
     * results are handled there.
     */
    Handler resultHandler = new LoginResultHandler(this);
    Handler socialHandler = new LoginHandler(this);
    UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
    Bundle authBundle;
    Map<String, Object> platformInfo;
    User user;
    SyncTask syncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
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
        // Blank name or password is rejected before any dialog or thread starts, so no request is
        // ever sent with empty credentials.
        if (et_login_name.getText().length() == 0 || et_passwrod.getText().length() == 0) {
            VisionTrainingUtils.showToast("请输入手机号和密码", this);
            return;
        }
        // Indeterminate and not cancelable, so the user cannot dismiss it with back and start a
        // second login while one is running.
        progressDialog = ProgressDialog.show(this, "正在登录...", "正在验证请稍后...", true, false);
        // The network login runs off the main thread. LoginTask gets the activity and reports
        // through resultHandler.
        new Thread(new LoginTask(this)).start();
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

    @OnClick(R.id.txt_register)
    public void register(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.txt_find_password)
    public void go2FindPassword(View view) {
        startActivity(new Intent(this, FindPasswordActivity.class));
    }

    /**
     * A new SyncTask is made on each call because an AsyncTask instance can be executed only once.
     */
    final void openSportActivity() {
        syncTask = new SyncTask();
        syncTask.execute((Void) null);
    }

    /** Uploads the signed-in user's unsynced trainings and pulls the server's; whether both went through. */
    static boolean uploadAndSync(Context context) {
        UserApi api = new UserApi(context);
        boolean uploaded = api.uploadLocalTrainings();
        // syncTrainings sits to the left of the &&, so it always runs even when the upload failed.
        // For example, upload false and sync true gives false, but the server's trainings are
        // still pulled.
        return api.syncTrainings() && uploaded;
    }

    /** Uploads the user's unsynced trainings, pulls the server's, then opens the home screen. */
    public class SyncTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            return uploadAndSync(LoginActivity.this);
        }

        @Override
        protected void onPostExecute(Boolean synced) {
            // A failed sync only shows a toast. The login still completes and the home screen
            // still opens.
            if (!synced) {
                VisionTrainingUtils.showToast("训练记录同步失败", LoginActivity.this);
            }
            ((MyApplication) getApplicationContext()).setLoggedIn(true);
            startActivity(new Intent(LoginActivity.this, SportActivity.class));
            finish();
        }
    }
}
