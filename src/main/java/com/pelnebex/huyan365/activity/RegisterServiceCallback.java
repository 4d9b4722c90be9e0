package com.pelnebex.huyan365.activity;

import android.os.Message;

import com.pelnebex.huyan365.service.EventSink;

class RegisterServiceCallback extends EventSink
{

    final RegisterActivity activity;

    RegisterServiceCallback(RegisterActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * Repackages the event for verifyCodeHandler. what stays 0, which keeps it apart from the -9 and -8
     * countdown messages.
     */
    @Override
    public void handleEvent(int event, int result, Object data)
    {
        Message message = new Message();
        message.arg1 = event;
        message.arg2 = result;
        message.obj = data;
        activity.verifyCodeHandler.sendMessage(message);
    }
}
