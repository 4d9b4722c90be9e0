package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class SaveErrorListener
        implements com.b.a.r.a_2 {
    final SportFragment fragment;

    SaveErrorListener(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    /**
     * Any error callback shows the same failure toast as an ID of 0 and dismisses the progress
     * dialog.
     */
    public void a(com.b.a.w volleyerror) {
        android.support.v4.b.x context = fragment.q();
        VisionTrainingUtils.showToast("保存提交失败", context);
        fragment.progressDialog.dismiss();
    }
}
