/*
 * Binds news items to list rows showing title, brief, source name and formatted date. Rows are
 * recycled: a new row is inflated only when the list passes none to reuse. Its view holder is
 * stored as the row tag, so later calls skip the findViewById lookups.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.News;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	public List<News> news;

	private Context context;

	private LayoutInflater inflater = null;

	public NewsAdapter(Context context, List<News> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.news = items;
	}

	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public Object getItem(int position) {
		return news.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the backing list without notifying the list view, so callers must redraw
	 * afterwards.
	 */
	public void setNews(List<News> items) {
		this.news = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		News new_ = news.get(position);
		NewsViewHolder holder;
		if (convertView == null) {
			holder = new NewsViewHolder();
			convertView = inflater.inflate(R.layout.item_news, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.txt_news_title);
			holder.briefView = (TextView) convertView
					.findViewById(R.id.txt_news_brief);
			holder.sourceView = (TextView) convertView
					.findViewById(R.id.txt_source_name);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.txt_news_date);
			convertView.setTag(holder);
		} else {
			// A recycled row is assumed to be an item_news row, because its tag is cast to
			// NewsViewHolder.
			holder = (NewsViewHolder) convertView.getTag();
		}
		holder.titleView.setText(new_.news_title);
		holder.briefView.setText(new_.news_brief);
		holder.sourceView.setText(new_.source_name);
		// news_date is handed to the shared formatter as Unix time.
		holder.dateView.setText(VisionTrainingUtils.formatUnixTime(new_.news_date));

		return convertView;
	}

	public class NewsViewHolder {
		public TextView titleView;
		public TextView briefView;
		public TextView sourceView;
		public TextView dateView;
	}
}
