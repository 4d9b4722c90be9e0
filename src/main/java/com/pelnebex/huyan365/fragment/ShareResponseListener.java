/*
 * Reads the "ID" field of the share reply. It shows a success toast when the ID is nonzero and a
 * failure toast otherwise, then dismisses the progress dialog in either case.
 */
package com.pelnebex.huyan365.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ShareResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final DIYFragment fragment;

    ShareResponseListener(DIYFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        android.support.v4.app.FragmentActivity activity = fragment.getActivity();

        long id = 0;
        try {
            // A missing or non-numeric ID throws JSONException, which leaves id at 0 and reports
            // failure; for example, {"ID":42} succeeds.
            id = jsonObject.getLong("ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (id == 0) {
            VisionTrainingUtils.showToast("分享失败", activity);
        } else {
            VisionTrainingUtils.showToast("分享成功", activity);
        }
        fragment.progressDialog.dismiss();
    }
}
