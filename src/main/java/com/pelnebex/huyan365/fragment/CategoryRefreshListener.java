/*
 * Pull-to-refresh callback for the category list: it turns the indicator on and reloads
 * categories, and CategoryErrorListener or a non-empty CategoryResponseListener result turns it
 * off.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.widget.SwipeRefreshLayout;

class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final CloudBookShelfFragment fragment;
	CategoryRefreshListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onRefresh () {
    	fragment.swip_category.setRefreshing(true);

    	fragment.loadCategories();
    }
}
