package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ShareErrorListener implements com.b.a.r.a_2 {
    final DIYFragment fragment;

    ShareErrorListener(DIYFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.b.a.w volleyError) {
        VisionTrainingUtils.showToast("分享失败", fragment.q());
        // Dismissing here keeps the progress dialog from staying open after a failed request.
        fragment.progressDialog.dismiss();
    }
}
