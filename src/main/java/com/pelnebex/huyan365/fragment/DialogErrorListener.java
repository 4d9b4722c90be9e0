/*
 * Volley error callback that toasts the error message and dismisses the fragment's progress
 * dialog. ContentSuccessListener dismisses the same dialog on success, so the request ends with it
 * closed either way.
 */
package com.pelnebex.huyan365.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class DialogErrorListener implements Response.ErrorListener {
	final CloudBookShelfFragment fragment;
	DialogErrorListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onErrorResponse(VolleyError error) {
    	VisionTrainingUtils.showToast(error.getMessage(), fragment.getActivity());
    	fragment.progressDialog.dismiss();
    }
}
