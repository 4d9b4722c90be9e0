/*
 * Volley success callback for a single content download: it passes the parsed TrainingContentWeb
 * to saveContent, then dismisses the progress dialog shown during the request.
 */
package com.pelnebex.huyan365.fragment;

import com.android.volley.Response;
import com.pelnebex.huyan365.model.TrainingContentWeb;

class ContentSuccessListener implements Response.Listener<TrainingContentWeb> {
	final CloudBookShelfFragment fragment;
	ContentSuccessListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onResponse(TrainingContentWeb content) {
    	fragment.saveContent(content);

    	fragment.progressDialog.dismiss();
    }
}
