/*
 * Handles taps on bookshelf items outside edit mode. An item with real ID 0 opens the file
 * chooser. Any other item becomes the user's current training content: the content mode is set to
 * the shelf, the application is flagged as changed, and the sport screen is restarted.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.activity.SportActivity;
import com.pelnebex.huyan365.model.EnumContentMode;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class TrainingItemClickListener implements AdapterView.OnItemClickListener {
	final LocalBookShelfFragment fragment;

	TrainingItemClickListener(LocalBookShelfFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!fragment.editMode) {
			TrainingContent item = (TrainingContent) parent.getAdapter()
					.getItem(position);

			long categoryID = item.getRealID();
			if (categoryID == 0) {
				fragment.showSelectFileDialog();
			} else {
				long userid = VisionTrainingUtils.getUserId(fragment.getActivity());
				try {
					// A missing current-content row is created for this user, and an existing one
					// is updated in place.
					UserNowContent current = new Select()
							.from(UserNowContent.class)
							.where("UserID=?", userid).executeSingle();
					if (current == null) {
						current = new UserNowContent();
						current.UserID = userid;
						current.TrainingContentID = categoryID;
						current.save();
					} else {
						// 更新当前设置ID
						current.TrainingContentID = categoryID;
						current.save();
					}
					VisionTrainingUtils.setContentMode(fragment.getActivity(),
							EnumContentMode.SHELF);
					// 标记训练内容已更改
					MyApplication app = (MyApplication)(fragment.getActivity().getApplicationContext());
					app.setContentChanged(true);
					// 重启界面
					Intent goSportsIntent = new Intent(fragment.getActivity(),
							SportActivity.class);
					// The new sport activity starts before this one finishes, so it replaces the
					// current screen with the new content loaded.
					fragment.startActivity(goSportsIntent);
					fragment.getActivity().finish();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			String content = String.valueOf(item.ID) + ":" + item.Title;
		}
	}

}
