/*
 * Deletes the training item held in the clicked delete button's tag. If that item is the user's
 * current selection, the selection is reset to the EnglishLetter default and the application is
 * flagged as changed. The row is then deleted and the shelf reloaded.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.model.EnumDefaultTrainingContent;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class DeleteTrainingListener implements View.OnClickListener {
	final LocalBookShelfFragment fragment;
	
	DeleteTrainingListener(LocalBookShelfFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		TrainingContent item=(TrainingContent)v.getTag();
		long userid= VisionTrainingUtils.getUserId(fragment.getActivity());
		//如果删除的正好是当前所选的
		UserNowContent current = new Select().from(UserNowContent.class)
				.where("UserID=?", userid).executeSingle();
		long nowid = 0;
		if (current != null) {
			nowid = current.TrainingContentID;
		}
		if (nowid == item.getRealID()) {
			// 改为默认值 EnglishLetter
			current.TrainingContentID = EnumDefaultTrainingContent.EnglishLetter
					.getValue();
			current.save();
			MyApplication app=(MyApplication)(fragment.getActivity().getApplicationContext());
			app.setContentChanged(true);
		}
		
		// The reset selection is saved before the row is deleted. The shelf is refreshed last, so
		// the redrawn list no longer holds the item.
		item.delete();
		fragment.refreshContents();
	}

}
