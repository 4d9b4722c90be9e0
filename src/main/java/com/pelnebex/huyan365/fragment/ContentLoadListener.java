/*
 * Volley success callback that gets an already parsed TrainingContentWeb and hands it to the
 * fragment's showContentDetail for display.
 */
package com.pelnebex.huyan365.fragment;

import com.android.volley.Response;
import com.pelnebex.huyan365.model.TrainingContentWeb;

class ContentLoadListener implements Response.Listener<TrainingContentWeb> {
	final CloudBookShelfFragment fragment;
	ContentLoadListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onResponse(TrainingContentWeb content) {
    	fragment.showContentDetail(content);
    }
}
