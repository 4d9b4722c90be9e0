package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.os.Message;

import com.activeandroid.query.Delete;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

/**
 * Reads the login fields, calls UserApi.login and always posts exactly one message to resultHandler,
 * under the key "value".
 */
class LoginTask
    implements Runnable
{

    final LoginActivity activity;

    LoginTask(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        String phoneNum = activity.et_login_name.getText().toString();
        String password = activity.et_passwrod.getText().toString();
        String message;
        User user = (new UserApi(activity)).login(phoneNum, password);
        // A null user and a user with id 0 both count as a failed login.
        if(user != null && user.id != 0L)
            try
            {
                // keep only the freshly logged-in record for this phone number
                (new Delete()).from(User.class).where("PhoneNum=?", new Object[] {
                    user.phone_num
                }).execute();
                user.save();
                // syncing is set before setUserId runs; if that call throws, the catch clears syncing
                // again.
                activity.syncing = true;
                VisionTrainingUtils.setUserId(activity, user.id);
                message = "\u9A8C\u8BC1\u767B\u5F55\u6210\u529F";
            }
            catch(Exception e)
            {
                e.printStackTrace();
                activity.syncing = false;
                message = "\u8BF7\u786E\u8BA4\u60A8\u7684\u624B\u673A\u53F7\u548C\u5BC6\u7801";
            }
        else
        {
            activity.syncing = false;
            // Same string as the catch branch, so save errors and rejected credentials look alike
            // to the user.
            message = "\u8BF7\u786E\u8BA4\u60A8\u7684\u624B\u673A\u53F7\u548C\u5BC6\u7801";
        }
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("value", message);
        msg.setData(bundle);
        activity.resultHandler.sendMessage(msg);
    }
}
