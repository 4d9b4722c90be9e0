/*
 * Volley GET whose body is decoded with the charset named in the response headers, UTF-8 when none
 * is given. The shared Gson then maps it into clazz. Volley calls parseNetworkResponse on a worker
 * thread, then passes the result to deliverResponse.
 */
package com.pelnebex.huyan365.util;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/** A GET whose body Gson reads into clazz. */
public class GsonRequest<T> extends Request<T> {
	private final Class<T> clazz;
	private final Response.Listener<T> listener;

	public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.clazz = clazz;
		this.listener = listener;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			// The cache entry built from the response headers lets Volley's cache reuse this
			// response.
			return Response.success(GsonHolder.getGson().fromJson(json, clazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// A bad charset or malformed JSON becomes a ParseError, which Volley sends to the
			// error listener instead of the success listener.
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
}
