/*
 * Works as a photo-source chooser. It offers to take a picture with the camera (request 1), pick
 * one from images (request 2), or cancel, and a touch outside the buttons also closes it. On
 * RESULT_OK from either request, it copies the returned extras and data onto the intent that
 * started it. It then returns that intent with result code 1 and finishes.
 */
package com.pelnebex.huyan365.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelnebex.huyan365.R;

public class SelectPicPopupWindow extends Activity implements OnClickListener {

	private Button cancelButton;
	private Button takePhotoButton;
	private Button pickPhotoButton;
	private LinearLayout popLayout;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.alert_dialog);
		intent = getIntent();
		takePhotoButton = (Button) this.findViewById(R.id.btn_take_photo);
		pickPhotoButton = (Button) this.findViewById(R.id.btn_pick_photo);
		cancelButton = (Button) this.findViewById(R.id.btn_cancel);
		popLayout = (LinearLayout) this.findViewById(R.id.pop_layout);
		popLayout.setOnClickListener(new PopupOutsideClickListener(this));
		cancelButton.setOnClickListener(this);
		pickPhotoButton.setOnClickListener(this);
		takePhotoButton.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity itself, rather than a button, closes the chooser.
		finish();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than OK leave the chooser open. Both requests report result code 1, so a
		// caller can tell camera from gallery only by the extras and data it receives.
		if (resultCode == RESULT_OK) {
			if (data.getExtras() != null) {
				intent.putExtras(data.getExtras());
			}
			if (data.getData() != null) {
				intent.setData(data.getData());
			}

			setResult(1, intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_take_photo:
			try {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(intent, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_pick_photo:
			try {
				intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_PICK);
				startActivityForResult(intent, 2);
			} catch (ActivityNotFoundException e) {
				// no app available to pick an image
			}
			break;
		case R.id.btn_cancel:
			finish();
			break;
		default:
			break;
		}
	}

}
