/*
 * Turns verification-code events and countdown ticks into UI changes on FindPasswordActivity,
 * reading and writing its button, fields, countdown and dialog directly. Messages whose what is -9
 * or -8 drive the resend countdown. Any other message carries an event in arg1 and a result in
 * arg2, as packed by the activity's EventSink.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelnebex.huyan365.model.CodeMessage;

/**
 * 处理验证码相关消息
 */
class FindPasswordVerifyCodeHandler extends Handler {
    final FindPasswordActivity activity;

    FindPasswordVerifyCodeHandler(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 倒计时刷新
        if (msg.what == -9) {
            // Refreshes the resend label from countdownSeconds, for example 重新发送(30) at the start.
            activity.bt_get_verify_code.setText("重新发送(" + activity.countdownSeconds + ")");
        } else if (msg.what == -8) {
            activity.bt_get_verify_code.setText("获取验证码");
            activity.bt_get_verify_code.setClickable(true);
            activity.countdownSeconds = 30;
        } else {
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            // 回调完成
            if (result == CodeMessage.RESULT_SUCCESS) {
                // 验证成功
                if (event == CodeMessage.EVENT_VERIFY_CODE) {
                    String phone = activity.et_phone_num.getText().toString();
                    // 验证电话号码
                    activity.checkPhoneTask = activity.new CheckPhoneTask(phone);
                    // A correct code leads only to the registration check; the form appears after
                    // CheckPhoneTask returns.
                    activity.checkPhoneTask.execute((Void) null);

                }
                // 获取验证码成功
                else if (event == CodeMessage.EVENT_GET_VERIFY_CODE) {
                    Toast.makeText(activity.getApplicationContext(),"验证码已经发送",Toast.LENGTH_SHORT).show();
                    activity.bt_get_verify_code.setClickable(false);
                    activity.bt_get_verify_code.setText("重新发送(" + activity.countdownSeconds + ")");
                    // The button stays locked while VerifyCountdownRunnable runs on its own
                    // thread.
                    Thread t = new Thread(new VerifyCountdownRunnable(this));
                    t.start();
                }
                else {
                    ((Throwable) data).printStackTrace();
                }
            } else {
                // A failed check leaves the button as it is; a failed send unlocks it and resets
                // the count to 30 at once.
                if (event == CodeMessage.EVENT_VERIFY_CODE) {
                    Toast.makeText(activity.getApplicationContext(),"验证码错误",Toast.LENGTH_SHORT).show();
                } else if (event == CodeMessage.EVENT_GET_VERIFY_CODE) {
                    // 获取验证码失败
                    Toast.makeText(activity.getApplicationContext(),"发送验证码失败",Toast.LENGTH_SHORT).show();
                    activity.bt_get_verify_code.setText("获取验证码");
                    activity.bt_get_verify_code.setClickable(true);
                    activity.countdownSeconds = 30;
                }
            }
            // 提交验证结束 取消对话框
            if (event == CodeMessage.EVENT_VERIFY_CODE) {
                // Dismisses the check dialog for a verified code and for a rejected one alike, so
                // a wrong code also closes it.
                activity.progressDialog.dismiss();
            }
        }
    }
}
