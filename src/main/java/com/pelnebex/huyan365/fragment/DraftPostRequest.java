package com.pelnebex.huyan365.fragment;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** The DIYFragment's JSON POST: the body is the object's JSON, the answer a JSONObject. */
class DraftPostRequest extends JsonObjectRequest {
	final DIYFragment fragment;

	DraftPostRequest(DIYFragment fragment, int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, body, listener, errorListener);
		this.fragment = fragment;
	}
}
