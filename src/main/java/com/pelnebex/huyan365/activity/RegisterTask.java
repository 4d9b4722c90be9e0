/*
 * Sends activity.user to the server through UserApi.register and turns the returned User into a
 * result string and the registerSucceeded flag. RegisterHandler reads that flag once it handles
 * the posted message. A returned id above zero counts as success: the local user takes the
 * server's id and birthday, is saved, and becomes the current user.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.os.Message;

import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.security.NoSuchAlgorithmException;

/**
 * Registers activity.user through UserApi and always posts exactly one result string to
 * resultHandler, under the key "value".
 */
class RegisterTask
    implements Runnable
{

    final RegisterActivity activity;

    RegisterTask(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Stays empty when the returned id is negative but not -1. In that case an empty string is
        // posted and registerSucceeded keeps its earlier value.
        String message = "";
        UserApi userApi = new UserApi(activity);
        User registered;
        // A NoSuchAlgorithmException is treated like a failed call: registered becomes null, which
        // leads to the final else branch.
        try
        {
            registered = userApi.register(activity.user);
        }
        catch(NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            registered = null;
        }
        // Success needs a non-null result whose id is above zero. A null result or an id of 0
        // falls through to the final else branch.
        if(registered != null && registered.id > 0L)
            try
            {
                activity.user.id = registered.id;
                activity.user.birth_day = registered.birth_day;
                activity.user.save();
                // The flag is set before setUserId runs. If that call throws, the catch below
                // resets the flag to false.
                activity.registerSucceeded = true;
                VisionTrainingUtils.setUserId(activity, activity.user.id);
                message = "\u6CE8\u518C\u6210\u529F";
            }
            catch(Exception e)
            {
                e.printStackTrace();
                activity.registerSucceeded = false;
                message = "\u6CE8\u518C\u5931\u8D25\u8BF7\u91CD\u8BD5";
            }
        else
        if(registered != null && registered.id != 0L)
        {
            // id -1: the phone number is already registered
            if(registered.id == -1L)
            {
                activity.registerSucceeded = false;
                message = "\u624B\u673A\u53F7\u5DF2\u5B58\u5728\uFF0C\u8BF7\u66F4\u6362\u4E00\u4E2A";
            }
        } else
        {
            activity.registerSucceeded = false;
            message = "\u6CE8\u518C\u5931\u8D25\u8BF7\u91CD\u8BD5";
        }
        // A message is posted on every path, after registerSucceeded has been written, so the
        // handler sees the flag's final value.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("value", message);
        msg.setData(bundle);
        activity.resultHandler.sendMessage(msg);
    }
}
