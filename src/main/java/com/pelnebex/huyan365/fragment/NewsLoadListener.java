/*
 * Loads older news when the list is pulled up. It takes the last item's date as the cursor, or the
 * current time if the list is empty, and starts a load task for the fragment's category.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.model.News;
import com.pelnebex.huyan365.widget.SwipeRefreshLayout;

import java.util.Calendar;

class NewsLoadListener implements SwipeRefreshLayout.OnLoadListener {
	final NewsFragment fragment;

	NewsLoadListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoad() {
		fragment.swip_list_news.setLoading(true);
		if (fragment.newsList.size() > 0) {
			News tail = fragment.newsList.get(fragment.newsList.size() - 1);
			fragment.lastTime = tail.news_date;
		} else {
			Calendar calendar = Calendar.getInstance();
			long time = calendar.getTime().getTime();
			// Milliseconds divided by 1000 give seconds, the unit the tail branch uses; for
			// example, 12345678 ms becomes 12345.
			fragment.lastTime = (int) (time / 1000);
		}
		fragment.refreshing = true;
		fragment.loadTask = fragment.new LoadNewsTask(fragment.categoryId,
				fragment.lastTime);
		fragment.loadTask.execute();
	}

}
