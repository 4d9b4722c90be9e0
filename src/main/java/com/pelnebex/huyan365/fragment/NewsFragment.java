/*
 * Lists news items for one category, loading them on an AsyncTask and pushing the results into the
 * adapter's backing list. loadNews starts a task with the current category and time; the task
 * calls NewsApi off the main thread. On completion, showNews either replaces or extends newsList,
 * depending on refreshing. setCategory should run before onCreateView, since the first load starts
 * there and otherwise uses category 1.
 */
package com.pelnebex.huyan365.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.NewsApi;
import com.pelnebex.huyan365.model.EnumContentMode;
import com.pelnebex.huyan365.model.News;
import com.pelnebex.huyan365.model.NewsCategory;
import com.pelnebex.huyan365.util.AppUtil;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewsFragment extends Fragment {

	public NewsCategory category;


	// 定义变量
	private NewsAdapter adapter;
	List<News> newsList;


	public int categoryId = 1;
	public int lastTime = 0;

	/**
	 * Read by showNews: false clears newsList before adding results, and true appends to it.
	 */
	boolean refreshing = true;

	NewsFragment.LoadNewsTask loadTask = null;

	/**
	 * Keeps category and categoryId in step. category must not be null, since its id is read.
	 */
	public void setCategory(NewsCategory category) {
		this.category = category;
		this.categoryId = category.id;
	}


	// 引用UI
	@InjectView(R.id.swip_list_news)
	public SwipeRefreshLayout swip_list_news;

	@InjectView(R.id.listview_news)
	public ListView listview_news;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_news, container, false);
		ButterKnife.inject(this, view);

		newsList = new ArrayList<News>();
		adapter = new NewsAdapter(getActivity(), newsList);
		listview_news.setAdapter(adapter);
		listview_news.setOnItemClickListener(new NewsItemClickListener(this));

		swip_list_news.setOnRefreshListener(new NewsRefreshListener(this));
		swip_list_news.setOnLoadListener(new NewsLoadListener(this));

		this.loadNews();

		return view;
	}

	public void loadNews() {
		refreshing = false;

		Calendar today = Calendar.getInstance();
		// Seconds since the epoch, cast to int; for example, 1,700,000,000,000 ms becomes
		// 1,700,000,000, which is within int range.
		lastTime = (int) (today.getTime().getTime() / 1000);

		// The task keeps its own copies of categoryId, lastTime and the mode, so later field
		// changes do not affect a request in flight.
		loadTask = new NewsFragment.LoadNewsTask(categoryId, lastTime);
		loadTask.execute();
	}

	/**
	 * Stores the news mode, the chosen id and position 0 through AppUtil, flags the application to
	 * reload, then closes the host activity.
	 */
	public void openNewsDetail(int newsId) {
		FragmentActivity activity = getActivity();
		AppUtil.setContentMode(activity, EnumContentMode.NEWS);
		AppUtil.setNewsId(activity, newsId);
		AppUtil.setContentPosition(activity, 0);
		MyApplication myApplication = (MyApplication) getActivity().getApplicationContext();
		myApplication.setNeedReload(true);
		getActivity().finish();
	}

    public void showNews(List<News> newsData) {
        if (!refreshing) {
            newsList.clear();
        }
        for (int i = 0; i < newsData.size(); i++)
            newsList.add(newsData.get(i));

        // Both the refresh and the load-more indicators are stopped, whichever one started the
        // request.
        adapter.notifyDataSetChanged();

        swip_list_news.setRefreshing(false);
        swip_list_news.setLoading(false);
    }

	public class LoadNewsTask extends AsyncTask<Void, Integer, List<News>> {
		private final int categoryId;
		private final int lastTime;
		/**
		 * Initialized when the task is constructed, so it captures refreshing at that moment.
		 * loadNews sets refreshing to false first, so its tasks carry false and their results
		 * replace the list.
		 */
		private final boolean appending = refreshing;

		LoadNewsTask(int categoryId, int lastTime) {
			this.categoryId = categoryId;
			this.lastTime = lastTime;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected List<News> doInBackground(Void... params) {
			return fetchNews(params);
		}

		@Override
		protected void onPostExecute(List<News> newsData) {
			deliverNews(newsData);
		}

		@Override
		protected void onCancelled() {
			// Clears loadTask, as deliverNews does after success, so the field is null once no
			// task is pending.
			loadTask = null;
		}

		protected List<News> fetchNews(Void... params) {
			return NewsApi.getNews(this.categoryId, this.lastTime);
		}

		protected void deliverNews(List<News> newsData) {
			loadTask = null;
			// Restores the captured mode before showNews reads it, in case refreshing changed
			// while the request was running.
			refreshing = appending;
			showNews(newsData);
		}
	}
}
