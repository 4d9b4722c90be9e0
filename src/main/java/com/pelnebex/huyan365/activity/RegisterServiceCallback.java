package com.pelnebex.huyan365.activity;

import android.os.Message;

import com.pelnebex.huyan365.service.EventSink;

class RegisterServiceCallback extends EventSink
{

    final RegisterActivity activity;

    RegisterServiceCallback(RegisterActivity registeractivity)
    {
        super();
        activity = registeractivity;
    }

    /**
     * Repackages the event for verifyCodeHandler. what stays 0, which keeps it apart from the -9 and -8
     * countdown messages.
     */
    @Override
    public void handleEvent(int i, int j, Object obj)
    {
        Message message = new Message();
        message.arg1 = i;
        message.arg2 = j;
        message.obj = obj;
        activity.verifyCodeHandler.sendMessage(message);
    }
}
