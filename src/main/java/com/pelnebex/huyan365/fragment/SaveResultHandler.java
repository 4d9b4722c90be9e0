/*
 * Receives the save outcome sent by the upload worker. It shows the "value" text as a toast and
 * closes the fragment's progress dialog, running on the looper of the thread that created this
 * handler.
 */
package com.pelnebex.huyan365.fragment;

import android.os.Handler;
import android.os.Message;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class SaveResultHandler extends Handler {
	final LocalBookShelfFragment fragment;
	
	SaveResultHandler(LocalBookShelfFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("value");
		VisionTrainingUtils.showToast(result, fragment.getActivity());

		fragment.progressDialog.dismiss();
	}
}
