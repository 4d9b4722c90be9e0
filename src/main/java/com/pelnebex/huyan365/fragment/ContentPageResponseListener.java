/*
 * Appends one page of training contents, parsed from a JSON string, to the fragment's list. It
 * then moves fragment.page on so the next request asks for the following page. An empty body or an
 * empty array shows an all-loaded toast instead and leaves page as it was.
 */
package com.pelnebex.huyan365.fragment;

import java.lang.reflect.Type;
import java.util.List;

import com.android.volley.Response;
import com.pelnebex.huyan365.model.TrainingContentWeb;
import com.pelnebex.huyan365.util.GsonHolder;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class ContentPageResponseListener implements Response.Listener<String> {
	final CloudBookShelfFragment fragment;
	ContentPageResponseListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onResponse(String response) {
    	// An empty body is caught here before parsing.
    	if (response.equals("")) {
    		VisionTrainingUtils.showToast("已经全部加载完了", fragment.getActivity());
    	} else {
	    	Type type = new ContentListTypeToken().getType();
	    	List<TrainingContentWeb> pageContents = GsonHolder.getGson().fromJson(response, type);
	    	
	    	if (pageContents.size() > 0) {
		    	for (int i=0; i<pageContents.size(); i++) {
		    		fragment.trainingContents.add(pageContents.get(i));
		        }
		    	
		    	// Advanced only after real data, so a later load-more after an empty page asks for
		    	// that same page again.
		    	fragment.page++;
	    	} else {
	    		VisionTrainingUtils.showToast("已经全部加载完了", fragment.getActivity());
	    	}
    	}
    	// Runs in every branch, so a refresh that cleared the list still redraws when nothing new
    	// arrives; both indicators stop too.
    	fragment.contentAdapter.notifyDataSetChanged();
    	
    	fragment.swip_list_trainingContent.setRefreshing(false);
    	fragment.swip_list_trainingContent.setLoading(false);
    }
}
