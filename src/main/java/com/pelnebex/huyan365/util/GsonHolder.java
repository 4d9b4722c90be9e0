package com.pelnebex.huyan365.util;

import com.google.gson.Gson;

/**
 * The app's Gson: JSON keys are the field names. A Model's own row id is transient, so only the
 * model's columns and lists are written.
 */
public class GsonHolder {
	private static final Gson GSON = new Gson();

	public static Gson getGson() {
		return GSON;
	}

	/** The trainings' upload keeps local_id and the details, as getGson does. */
	public static Gson getUploadGson() {
		return GSON;
	}
}
