/*
 * Worker-thread job that posts a phone number and code to the verify endpoint and reports the
 * outcome to the manager's listener.
 */
package com.pelnebex.huyan365.api;

import com.pelnebex.huyan365.model.CodeMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class CheckVerifyCodeTask implements Runnable {
    final VerifyCodeManager manager;
    final String phoneNum;
    final String verifyCode;

    CheckVerifyCodeTask(VerifyCodeManager manager, String phoneNum, String verifyCode) {
        this.manager = manager;
        this.phoneNum = phoneNum;
        this.verifyCode = verifyCode;
    }

    @Override
    public void run(){
        ApiClient api=new ApiClient();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("phone_num", this.phoneNum)); //传递参数
        params.add(new BasicNameValuePair("verify_code", this.verifyCode)); //传递参数
        CodeMessage codeMessage = api.requestObject(ApiUrls.API_URL + "verify/verifyCode", params, CodeMessage.class);
        // A null response becomes a failure message, so the listener gets an event on every run.
        if (codeMessage == null){
            codeMessage = new CodeMessage();
            codeMessage.code = CodeMessage.RESULT_FAIL;
            codeMessage.message = "验证失败";
        }
        // Runs on the background thread, and eventListener must already be set on the manager.
        this.manager.eventListener.handleEvent(CodeMessage.EVENT_VERIFY_CODE, codeMessage.code, codeMessage.message);
    }
}
