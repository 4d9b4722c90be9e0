/*
 * Volley error callback that only shows the error message as a toast. It leaves refresh indicators
 * and dialogs as they are, unlike the other error listeners here.
 */
package com.pelnebex.huyan365.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ToastErrorListener implements Response.ErrorListener {
	final CloudBookShelfFragment fragment;
	ToastErrorListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onErrorResponse(VolleyError error) {
    	VisionTrainingUtils.showToast(error.getMessage(), fragment.getActivity());
    }
}
