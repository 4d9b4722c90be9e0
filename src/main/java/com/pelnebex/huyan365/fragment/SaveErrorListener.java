/*
 * Volley error callback for the save request: shows a failure toast on the fragment's activity and
 * dismisses progressDialog, which must exist when this runs.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class SaveErrorListener
        implements com.android.volley.Response.ErrorListener {
    final SportFragment fragment;

    SaveErrorListener(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        android.support.v4.app.FragmentActivity context = fragment.getActivity();
        VisionTrainingUtils.showToast("保存提交失败", context);
        fragment.progressDialog.dismiss();
    }
}
