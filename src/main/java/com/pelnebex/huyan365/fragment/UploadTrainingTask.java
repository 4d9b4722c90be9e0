/*
 * Background upload of the finished training record. It copies the local row ID into the record
 * and posts it. When the reply has a non-zero id, the server id and score are written back to that
 * local row and saveFlag is set; otherwise saveFlag is false. Finally currentTraining is cleared
 * and the eye type is sent to the UI handler as the message code.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.api.ApiClient;
import com.pelnebex.huyan365.api.ApiClientImpl;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.UploadResult;
import com.pelnebex.huyan365.util.GsonHolder;

class UploadTrainingTask implements Runnable {
	final SportFragment fragment;

	UploadTrainingTask(SportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ApiClient client = new ApiClientImpl();
		fragment.currentTraining.local_id = fragment.currentTraining.getId();
		String res = client.post(
				"https://www.vision-app.example/api/AppReveralTraining",
				fragment.currentTraining, AppReveralTraining.class);
		UploadResult result = GsonHolder.getGson().fromJson(res,
				UploadResult.class);
		// The eye type is read before currentTraining is cleared. On success, the saved row's eye
		// type replaces it.
		int eyeType = fragment.currentTraining.eye_type;
		if (result != null && result.id != 0) {
			// 保存数据
			AppReveralTraining local = AppReveralTraining.load(
					AppReveralTraining.class, result.local_id);
			local.id = result.id;
			local.score = result.score;
			local.save();
			eyeType = local.eye_type;
			fragment.saveFlag = true;
		} else {
			// 上传失败
			fragment.saveFlag = false;
		}
		fragment.currentTraining = null;
		fragment.uiHandler.sendEmptyMessage(eyeType);
	}
}
