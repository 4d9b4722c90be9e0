/*
 * Worker-thread job that asks the server to send a code to a phone number and reports the outcome
 * to the manager's listener.
 */
package com.pelnebex.huyan365.api;

import com.pelnebex.huyan365.model.CodeMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class GetVerifyCodeTask implements Runnable {
    final VerifyCodeManager manager;
    final String phoneNum;

    GetVerifyCodeTask(VerifyCodeManager manager, String phoneNum) {
        this.manager = manager;
        this.phoneNum = phoneNum;
    }

    @Override
    public void run(){
        ApiClient api=new ApiClient();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("phone_num", this.phoneNum)); //传递参数
        CodeMessage codeMessage = api.requestObject(ApiUrls.API_URL + "verify/getVerifyCode", params, CodeMessage.class);
        // A null response is turned into a failure message, so the listener always receives an
        // event.
        if (codeMessage == null){
            codeMessage = new CodeMessage();
            codeMessage.code = CodeMessage.RESULT_FAIL;
            codeMessage.message = "发送验证码失败";
        }
        // Called from the background thread; the manager's eventListener must be set first.
        this.manager.eventListener.handleEvent(CodeMessage.EVENT_GET_VERIFY_CODE, codeMessage.code, codeMessage.message);
    }
}
