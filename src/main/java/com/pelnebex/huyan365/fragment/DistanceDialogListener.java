/*
 * Validates the distance typed into the training-distance dialog. An empty, unparseable or
 * negative entry shows an error line and keeps the dialog open. A valid entry is stored on the
 * current training, the dialog closes and the fragment completes the training.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnebex.huyan365.R;

import java.lang.reflect.Field;

class DistanceDialogListener implements android.content.DialogInterface.OnClickListener {
	final SportFragment fragment;
	
	DistanceDialogListener(SportFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String errorContent = "";
		EditText etDistance = (EditText)fragment.distanceDialogView.findViewById(R.id.et_TrainingDistance);
		String inputDistance = etDistance.getText().toString();

		if(inputDistance.equals("")){
			errorContent = "距离不能为空";
		}
		else{
			try{
				// Text such as "2.5" or "1e2" parses, while "abc" throws and is reported as a
				// format error.
				double distance = Double.parseDouble(inputDistance);
				if(distance < 0){
					// 距离为负数
					errorContent = "距离不能为负";
				}
				else{
					// 成功拿到距离
					fragment.currentTraining.training_distance = distance;
				}
				fragment.trainingDistance = distance;
			}
			catch(Exception e){
				// 格式错误
				errorContent = "距离格式不正确";
			}
		}
		TextView txtError = (TextView)fragment.distanceDialogView.findViewById(R.id.tv_ErrorTip);
		
		if(!errorContent.equals("")){
			txtError.setText(errorContent);
			txtError.setVisibility(View.VISIBLE);
			try {
				//不关闭dialog
                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(dialog, false);
                
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else{
			txtError.setVisibility(View.GONE);
			try {
				//关闭dialog
			    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			    field.setAccessible(true);
			    field.set(dialog, true);
			    
			} catch (Exception e) {
                 e.printStackTrace();
			    }
				dialog.dismiss();
			// 关闭窗口，继续训练
			fragment.completeTraining();
		}
	}

}
