/*
 * Drives the verification-code step of registration on the handler's thread. It takes two kinds of
 * messages. Countdown messages from VerifyCodeCountdown are told apart by what: -9 is a tick and
 * -8 means finished. Service events arrive with what left at 0, the event in arg1, the result in
 * arg2 and a payload in obj. A successful code request locks the button and starts the countdown
 * thread; a successful verification shows the base-info form. Both a finished countdown and a
 * failed request unlock the button and reset countdownSeconds to 30.
 */
package com.pelnebex.huyan365.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelnebex.huyan365.model.CodeMessage;

class VerifyCodeHandler extends Handler {
    final RegisterActivity activity;

    VerifyCodeHandler(RegisterActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // -9: countdown tick, -8: countdown finished
        if(message.what == -9)
        {
            // Shows the counter's value when the message is handled, which the countdown thread
            // may already have decremented.
            activity.bt_get_verify_code.setText("\u91CD\u65B0\u53D1\u9001(" + activity.countdownSeconds + ")");
            return;
        }
        if(message.what == -8)
        {
            activity.bt_get_verify_code.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
            activity.bt_get_verify_code.setClickable(true);
            // The reset makes the next successful request count down from 30 again.
            activity.countdownSeconds = 30;
            return;
        }
        int event = message.arg1;
        int result = message.arg2;
        Object data = message.obj;
        Log.e("event", "event=" + event);
        // Any result other than RESULT_SUCCESS goes to the failure branches below. A verification
        // event still closes its dialog at the end either way.
        if(result == CodeMessage.RESULT_SUCCESS)
        {
            if(event == CodeMessage.EVENT_VERIFY_CODE)
            {
                Toast.makeText(activity.getApplicationContext(), "\u63D0\u4EA4\u9A8C\u8BC1\u7801\u6210\u529F", Toast.LENGTH_SHORT).show();
                // Prefills the nickname with the phone number, then shows ll_base_info and removes
                // rl_code.
                activity.et_nick_name.setText(activity.et_phone_num.getText().toString());
                activity.ll_base_info.setVisibility(View.VISIBLE);
                activity.rl_code.setVisibility(View.GONE);
            } else
            if(event == CodeMessage.EVENT_GET_VERIFY_CODE)
            {
                Toast.makeText(activity.getApplicationContext(), "\u9A8C\u8BC1\u7801\u5DF2\u7ECF\u53D1\u9001", Toast.LENGTH_SHORT).show();
                // The button stays unclickable until the countdown's -8 message makes it clickable
                // again.
                activity.bt_get_verify_code.setClickable(false);
                activity.bt_get_verify_code.setText("\u91CD\u65B0\u53D1\u9001(" + activity.countdownSeconds + ")");
                (new Thread(new VerifyCodeCountdown(this))).start();
            } else
            {
                ((Throwable)data).printStackTrace();
            }
        } else
        if(event == CodeMessage.EVENT_VERIFY_CODE)
            Toast.makeText(activity.getApplicationContext(), "\u9A8C\u8BC1\u7801\u9519\u8BEF", Toast.LENGTH_SHORT).show();
        else
        if(event == CodeMessage.EVENT_GET_VERIFY_CODE)
        {
            Toast.makeText(activity.getApplicationContext(), "\u53D1\u9001\u9A8C\u8BC1\u7801\u5931\u8D25", Toast.LENGTH_SHORT).show();
            activity.bt_get_verify_code.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
            activity.bt_get_verify_code.setClickable(true);
            // A failed request resets the counter as well, so a retry starts again from 30.
            activity.countdownSeconds = 30;
        }
        // The verify dialog is closed for both outcomes of a verification event; other events
        // leave it untouched.
        if(event == CodeMessage.EVENT_VERIFY_CODE)
            activity.verifyLoadingDialog.dismiss();
    }
}
