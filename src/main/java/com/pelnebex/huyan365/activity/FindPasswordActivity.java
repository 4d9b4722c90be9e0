/*
 * Runs password recovery in three stages that share this activity's fields. The get-code button
 * asks VerifyCodeManager for a code and locks itself, and the check button shows a non-cancelable
 * dialog and asks the manager to verify the code. The manager's results arrive through an
 * EventSink, are packed into a Message and are handled by FindPasswordVerifyCodeHandler, which
 * starts CheckPhoneTask once a code is verified. A registered phone reveals the new-password form,
 * and the reset button runs ResetPasswordTask, which closes the screen on success.
 */
package com.pelnebex.huyan365.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.api.VerifyCodeManager;
import com.pelnebex.huyan365.service.EventSink;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

/**
 * Password recovery: a verification code for the phone, then a check that the phone is
 * registered, then a new password.
 */
public class FindPasswordActivity extends android.support.v7.app.AppCompatActivity {
    EditText et_phone_num;
    EditText et_verify_code;
    EditText et_new_password;
    Button bt_get_verify_code;
    View ll_new_password;

    /**
     * Seconds shown on the resend label; the handler puts it back to 30 when the countdown ends or
     * sending fails.
     */
    int countdownSeconds = 30;
    Handler verifyCodeHandler = new FindPasswordVerifyCodeHandler(this);
    /**
     * Shown by the check button and dismissed by the handler on any verify-code result.
     */
    ProgressDialog progressDialog;
    CheckPhoneTask checkPhoneTask;
    private VerifyCodeManager verifyCodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ActivityCollector.addActivity(this);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        et_verify_code = (EditText) findViewById(R.id.et_verify_code);
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        bt_get_verify_code = (Button) findViewById(R.id.bt_get_verify_code);
        ll_new_password = findViewById(R.id.ll_new_password);

        verifyCodeManager = new VerifyCodeManager();
        verifyCodeManager.setEventListener(new EventSink() {
            @Override
            public void handleEvent(int event, int result, Object data) {
                // event and result travel in arg1 and arg2, and the payload in obj. what stays 0,
                // so the handler takes its result branch rather than the -9 or -8 countdown codes.
                // Posting through the handler runs the UI work on the handler's thread, whatever
                // thread calls handleEvent.
                Message message = new Message();
                message.arg1 = event;
                message.arg2 = result;
                message.obj = data;
                verifyCodeHandler.sendMessage(message);
            }
        });
        bt_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCodeManager.sendVerifyCode(et_phone_num.getText().toString());
                // Locked at once against repeated requests; the handler unlocks it when sending
                // fails or the countdown ends.
                bt_get_verify_code.setClickable(false);
            }
        });
        findViewById(R.id.bt_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(FindPasswordActivity.this, "正在处理...", "正在处理请稍后...", true, false);
                verifyCodeManager.checkVerifyCode(et_phone_num.getText().toString(), et_verify_code.getText().toString());
            }
        });
        findViewById(R.id.bt_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = et_new_password.getText().toString();
                // Only an exactly empty password is refused; it is not trimmed, so spaces pass.
                if (password.equals("")) {
                    VisionTrainingUtils.showToast("密码不能为空", FindPasswordActivity.this);
                } else {
                    // The phone is read from the field again at this point, not kept from the
                    // check step.
                    new ResetPasswordTask(et_phone_num.getText().toString(), password).execute((Void) null);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    /** Shows the new-password form once the server knows the phone. */
    public class CheckPhoneTask extends AsyncTask<Void, Void, Boolean> {
        private final String phone;

        CheckPhoneTask(String phone) {
            this.phone = phone;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return new UserApi(FindPasswordActivity.this).isPhoneRegistered(phone);
        }

        @Override
        protected void onPostExecute(Boolean registered) {
            // Only a registered phone opens the form; otherwise the form stays hidden and a toast
            // explains why.
            if (registered) {
                ll_new_password.setVisibility(View.VISIBLE);
            } else {
                VisionTrainingUtils.showToast("该手机号尚未注册", FindPasswordActivity.this);
            }
        }
    }

    class ResetPasswordTask extends AsyncTask<Void, Void, Boolean> {
        private final String phone;
        private final String password;

        ResetPasswordTask(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return new UserApi(FindPasswordActivity.this).resetPassword(phone, password);
        }

        @Override
        protected void onPostExecute(Boolean reset) {
            // On success the screen closes; on failure it stays open so the user can retry with
            // the same form.
            if (reset) {
                VisionTrainingUtils.showToast("密码重置成功", FindPasswordActivity.this);
                finish();
            } else {
                VisionTrainingUtils.showToast("密码重置失败请重试", FindPasswordActivity.this);
            }
        }
    }
}
