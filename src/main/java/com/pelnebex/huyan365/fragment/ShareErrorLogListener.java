package com.pelnebex.huyan365.fragment;

import android.util.Log;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ShareErrorLogListener implements com.b.a.r.a_2 {
    final DIYFragment fragment;

    ShareErrorLogListener(DIYFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.b.a.w volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);

        // The toast is skipped when fragment.q() is null. The error is logged either way.
        if(fragment.q()!=null) {
            VisionTrainingUtils.showToast(volleyError.getMessage(),fragment.q());
        }
    }
}
