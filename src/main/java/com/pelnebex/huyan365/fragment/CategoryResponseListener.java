/*
 * Parses the category request's JSON body into a list of Category and copies it into the
 * fragment's categories list. It then tells the adapter to redraw and stops the refresh indicator.
 */
package com.pelnebex.huyan365.fragment;

import java.lang.reflect.Type;
import java.util.List;

import com.android.volley.Response;
import com.pelnebex.huyan365.model.Category;
import com.pelnebex.huyan365.util.GsonHolder;

class CategoryResponseListener implements Response.Listener<String> {
	final CloudBookShelfFragment fragment;
	CategoryResponseListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onResponse(String response) {
    	Type type = new CategoryListTypeToken().getType();
    	List<Category> categoryList = GsonHolder.getGson().fromJson(response, type);
    	
    	// An empty array leaves the shown list and the indicator untouched here and hands over to
    	// the fragment's refresh().
    	if (categoryList.size() == 0) {
    		fragment.refresh();
    	} else {
	    	// Clearing first makes each response replace the rows rather than append, so two
	    	// responses in a row never duplicate entries.
	    	fragment.categories.clear();
	    	for (int i=0; i<categoryList.size(); i++) {
	        	fragment.categories.add(categoryList.get(i));
	        }
	    	
	    	fragment.categoryAdapter.notifyDataSetChanged();
	    	
	    	fragment.swip_category.setRefreshing(false);
    	}
    }
}
