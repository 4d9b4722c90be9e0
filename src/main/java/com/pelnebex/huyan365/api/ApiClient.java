package com.pelnebex.huyan365.api;

import com.pelnebex.huyan365.util.GsonHolder;

import org.apache.http.NameValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * The app's HTTP calls, over HttpURLConnection. A body is read line by line with "\n" after
 * each line; a failed call (no answer, or a status that is not 2xx) gives null or false.
 */
public class ApiClient {
	private static final int TIMEOUT_MS = 15000;

	/** GET url with the params in its query; the body, or null. */
	public String requestString(String url, List<NameValuePair> params) {
		return call("GET", withQuery(url, params), null);
	}

	/** GET url with the params, the body read by Gson; null on failure. */
	public <T> T requestObject(String url, List<NameValuePair> params, Class<T> type) {
		return parse(requestString(url, params), type);
	}

	/** POST the object as JSON; the answer read by Gson, or null. */
	public <T> T sendObject(String url, Object body, Class<T> type) {
		return parse(post(url, body, type), type);
	}

	/** PUT the object (or nothing) as JSON to url with the params; whether it succeeded. */
	public boolean sendObjectWithParams(String url, List<NameValuePair> params, Object body, Class<?> type) {
		return call("PUT", withQuery(url, params), body == null ? "" : GsonHolder.getGson().toJson(body)) != null;
	}

	/** POST the JSON text; the body, or null. */
	public String sendJson(String url, String json) {
		return call("POST", url, json);
	}

	/** POST the object as JSON; the body, or null. */
	public String post(String url, Object body, Class<?> type) {
		return sendJson(url, GsonHolder.getGson().toJson(body));
	}

	private static <T> T parse(String json, Class<T> type) {
		if (json == null) {
			return null;
		}
		try {
			return GsonHolder.getGson().fromJson(json, type);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String withQuery(String url, List<NameValuePair> params) {
		StringBuilder query = new StringBuilder(url);
		char separator = url.indexOf('?') < 0 ? '?' : '&';
		try {
			for (NameValuePair param : params) {
				query.append(separator).append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
				separator = '&';
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return query.toString();
	}

	private static String call(String method, String url, String body) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			if (body != null) {
				byte[] bytes = body.getBytes("UTF-8");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = connection.getOutputStream();
				out.write(bytes);
				out.close();
			}
			if (connection.getResponseCode() / 100 != 2) {
				return null;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder text = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				text.append(line).append('\n');
			}
			reader.close();
			return text.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
