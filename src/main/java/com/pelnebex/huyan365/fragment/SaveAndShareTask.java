/*
 * Uploads the fragment's draft TrainingContent to the server. When the reply carries a nonzero ID,
 * it stores that ID on the draft and saves the draft locally. The outcome text goes back to the
 * fragment through shareHandler as a Message.
 */
package com.pelnebex.huyan365.fragment;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.pelnebex.huyan365.api.ApiClientImpl;
import com.pelnebex.huyan365.model.TrainingContent;

class SaveAndShareTask implements Runnable {
    final DIYFragment fragment;

    SaveAndShareTask(DIYFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        ApiClientImpl client = new ApiClientImpl();
        String url = "http://www.server.example/api/TrainingContent";
        TrainingContent retValue = client.sendObject(url, fragment.draft, TrainingContent.class);
        Log.i("DIYFragment", String.valueOf(retValue));

        String msg;
        // A null reply or an ID of 0 counts as a failed share, and the draft is left untouched.
        if (retValue == null || retValue.ID == 0) {
            msg = "保存成功但分享失败";
        } else {
            msg = "保存并分享成功";

            fragment.draft.ID = retValue.ID;
            fragment.draft.save();
        }

        Message message = new Message();
        Bundle bundle = new Bundle();
        // "value" is the key that ShareResultHandler reads.
        bundle.putString("value", msg);
        message.setData(bundle);
        fragment.shareHandler.sendMessage(message);

    }
}
