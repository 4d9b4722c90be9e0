/*
 * Pull-to-refresh for the content list: it restarts paging at page 0 and empties the list before
 * reloading, so the first response fills it from scratch.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.widget.SwipeRefreshLayout;

class ContentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final CloudBookShelfFragment fragment;

	ContentRefreshListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.swip_list_trainingContent.setRefreshing(true);

		fragment.page = 0;
		fragment.trainingContents.clear();

		fragment.loadTrainingContents();
	}
}
