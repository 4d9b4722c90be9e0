/*
 * Shows SportFragment's end-of-training result when a message arrives. If saveFlag is false, an
 * upload-failed alert appears. Otherwise message.what selects the EnumEyeType. DOUBLE builds the
 * summary, refreshes the score and opens a dialog with share and confirm buttons; any other eye
 * type gets a short alert naming that eye. Nothing is shown once getActivity returns null.
 */
package com.pelnebex.huyan365.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class SportResultHandler extends Handler {
    final SportFragment fragment;

    SportResultHandler(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    @Override
    public void handleMessage(Message message) {
        Dialog dialog;

        super.handleMessage(message);
        if (fragment.saveFlag) {
            EnumEyeType eyeType;
            int pos = message.what;
            // message.what must be a valid EnumEyeType ordinal for values() indexing. DOUBLE with
            // a detached fragment falls into the else branch, which again finds no activity and
            // shows nothing.
            if ((eyeType = EnumEyeType.values()[pos]) == EnumEyeType.DOUBLE && fragment.getActivity() != null) {
                String trainingResult = fragment.buildResultMessage();
                fragment.refreshScoreListener.onRefreshScore();
                dialog = new AlertDialog.Builder(fragment.getActivity())
                        .setTitle("训练结束")
                        .setMessage(trainingResult)
                        .setIcon(R.drawable.ic_launcher)
                        .setPositiveButton("分享", new ShareDialogListener(this))
                        .setNegativeButton("确定", new DismissListener(this))
                        .create();
                // Touching outside does not close the dialog; only its two buttons do.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                String msg = eyeType.getName() + "训练结束";
                android.support.v4.app.FragmentActivity context;
                if ((context = fragment.getActivity()) != null) {
                    VisionTrainingUtils.showAlertDialog("眼运动康复", msg, context);
                }
            }
        } else {
            android.support.v4.app.FragmentActivity context;
            if ((context = fragment.getActivity()) != null) {
                VisionTrainingUtils.showAlertDialog("眼运动康复", "训练结束，上传失败", context);
            }
        }

    }
}
