/*
 * Load-more callback for the content list: it shows the loading indicator and fetches the next
 * page, whose number ContentPageResponseListener moves on after a non-empty result.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.widget.SwipeRefreshLayout;

class ContentLoadMoreListener implements SwipeRefreshLayout.OnLoadListener {
	final CloudBookShelfFragment fragment;
	ContentLoadMoreListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onLoad () {
    	fragment.swip_list_trainingContent.setLoading(true);
    	
    	fragment.loadTrainingContents();
    }
}
