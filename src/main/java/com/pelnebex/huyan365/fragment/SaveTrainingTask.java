/*
 * Background step of a local upload. It sends the fragment's uploadContent to the training content
 * API and reports back through the fragment's handler. The message always says the save succeeded,
 * and adds that sharing failed when the reply is null or has ID 0.
 */
package com.pelnebex.huyan365.fragment;

import android.os.Bundle;
import android.os.Message;

import com.pelnebex.huyan365.api.ApiClientImpl;
import com.pelnebex.huyan365.model.TrainingContent;

class SaveTrainingTask implements Runnable {
	final LocalBookShelfFragment fragment;
	
	SaveTrainingTask(LocalBookShelfFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void run() {
		ApiClientImpl client = new ApiClientImpl();
		TrainingContent shared = client.sendObject("http://www.vision-app.example/api/TrainingContent",
				fragment.uploadContent, TrainingContent.class);

		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("value", shared == null || shared.ID == 0 ? "保存成功但分享失败" : "保存成功");
		message.setData(bundle);
		fragment.handler.sendMessage(message);
	}

}
