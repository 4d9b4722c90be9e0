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

    LoginTask(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public void run()
    {
        String s3 = activity.et_login_name.getText().toString();
        String s2 = activity.et_passwrod.getText().toString();
        String s;
        LoginActivity loginactivity = activity;
        User user = (new UserApi(loginactivity)).login(s3, s2);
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
                VisionTrainingUtils.setUserId(loginactivity, user.id);
                s = "\u9A8C\u8BC1\u767B\u5F55\u6210\u529F";
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                activity.syncing = false;
                s = "\u8BF7\u786E\u8BA4\u60A8\u7684\u624B\u673A\u53F7\u548C\u5BC6\u7801";
            }
        else
        {
            activity.syncing = false;
            // Same string as the catch branch, so save errors and rejected credentials look alike
            // to the user.
            s = "\u8BF7\u786E\u8BA4\u60A8\u7684\u624B\u673A\u53F7\u548C\u5BC6\u7801";
        }
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("value", s);
        message.setData(bundle);
        activity.resultHandler.sendMessage(message);
    }
}
