package com.pelnebex.huyan365.fragment;

import android.util.Log;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ShareErrorLogListener implements com.android.volley.Response.ErrorListener {
    final DIYFragment fragment;

    ShareErrorLogListener(DIYFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);

        // The toast is skipped when fragment.getActivity() is null. The error is logged either way.
        if(fragment.getActivity()!=null) {
            VisionTrainingUtils.showToast(volleyError.getMessage(),fragment.getActivity());
        }
    }
}
