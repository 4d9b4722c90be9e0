/*
 * Volley success callback for the save request. It reads the ID field, shows a success or failure
 * toast, and dismisses progressDialog in every case.
 */
package com.pelnebex.huyan365.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

class SaveResponseListener
        implements com.android.volley.Response.Listener<JSONObject> {
    final SportFragment fragment;

    SaveResponseListener(SportFragment sportFragment) {
        fragment = sportFragment;
    }

    public void onResponse(JSONObject jsonObject) {
        long id;
        android.support.v4.app.FragmentActivity context = fragment.getActivity();
        try {
            id = jsonObject.getLong("ID");
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or non-numeric ID is treated as 0, so it falls into the failure branch.
            id = 0L;
        }
        // An ID that parses to 0, as in {"ID":0}, also counts as failure.
        if (id == 0L) {
            VisionTrainingUtils.showToast("保存提交失败", context);
        } else {
            VisionTrainingUtils.showToast("保存提交成功", context);
        }
        fragment.progressDialog.dismiss();
    }
}
