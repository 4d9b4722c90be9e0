/*
 * Volley error callback for the category request of CloudBookShelfFragment: it shows the error
 * message in a toast and stops the category list's refresh indicator, so the list can be pulled
 * again.
 */
package com.pelnebex.huyan365.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class CategoryErrorListener implements Response.ErrorListener {
	final CloudBookShelfFragment fragment;
	CategoryErrorListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onErrorResponse(VolleyError error) {
    	// The toast needs getActivity() to be non-null; the indicator is cleared either way.
    	if (fragment.getActivity() != null) {
    		VisionTrainingUtils.showToast(error.getMessage(), fragment.getActivity());
    	}
		fragment.swip_category.setRefreshing(false);
    }
}
