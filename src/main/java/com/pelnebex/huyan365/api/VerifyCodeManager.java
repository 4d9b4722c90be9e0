/*
 * Starts each verification request on its own new thread; the tasks report through eventListener,
 * so it should be set before either send.
 */
package com.pelnebex.huyan365.api;

import com.pelnebex.huyan365.service.EventSink;

public class VerifyCodeManager {
    EventSink eventListener;

    public void setEventListener(EventSink listener) {
        eventListener = listener;
    }

    public void sendVerifyCode(String phone_num){
        new Thread(new GetVerifyCodeTask(this, phone_num)).start();
    }

    public void checkVerifyCode(String phone_num, String verify_code){
        new Thread(new CheckVerifyCodeTask(this, phone_num, verify_code)).start();
    }
}
