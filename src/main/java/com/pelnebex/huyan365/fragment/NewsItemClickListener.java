/*
 * Opens the detail of the tapped news item. It looks the item up by position in the fragment's
 * news list, which must be the list the adapter shows, and passes on its id.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pelnebex.huyan365.model.News;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsFragment fragment;

	NewsItemClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		News item = fragment.newsList.get(position);
		int itemId = item.id;
		fragment.openNewsDetail(itemId);
	}

}
