/*
 * On a Volley error from the share request, shows a "share failed" toast and dismisses the
 * fragment's progress dialog, so that dialog must already exist.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ShareErrorListener implements com.android.volley.Response.ErrorListener {
    final DIYFragment fragment;

    ShareErrorListener(DIYFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        VisionTrainingUtils.showToast("分享失败", fragment.getActivity());
        fragment.progressDialog.dismiss();
    }
}
