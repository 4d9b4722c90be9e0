/*
 * Volley error callback that toasts the error message and stops both the refresh and load-more
 * indicators. ContentRefreshListener and ContentLoadMoreListener each set one of them before
 * loading contents.
 */
package com.pelnebex.huyan365.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ContentErrorListener implements Response.ErrorListener {
	final CloudBookShelfFragment fragment;
	ContentErrorListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onErrorResponse(VolleyError error) {
    	VisionTrainingUtils.showToast(error.getMessage(), fragment.getActivity());
    	fragment.swip_list_trainingContent.setRefreshing(false);
    	fragment.swip_list_trainingContent.setLoading(false);
    }
}
