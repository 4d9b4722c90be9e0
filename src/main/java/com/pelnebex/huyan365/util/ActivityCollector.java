package com.pelnebex.huyan365.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities that are open, in the order they opened. */
public class ActivityCollector {
	public static final List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}
}
