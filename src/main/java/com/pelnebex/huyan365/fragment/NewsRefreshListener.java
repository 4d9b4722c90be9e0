/*
 * Pull-to-refresh handler. It shows the refreshing indicator and then asks the news fragment to
 * reload its news.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.widget.SwipeRefreshLayout;

class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final NewsFragment fragment;

	NewsRefreshListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.swip_list_news.setRefreshing(true);
		fragment.loadNews();
	}

}
