package com.pelnebex.huyan365.util;

import android.content.Context;

import com.pelnebex.huyan365.model.EnumContentMode;

import java.util.Date;

/** The reading screens' names for the settings VisionTrainingUtils keeps; both read the same values. */
public class AppUtil {
	public static long getUserId(Context context) {
		return VisionTrainingUtils.getUserId(context);
	}

	public static String formatDate(Date date) {
		return VisionTrainingUtils.formatDateTime(date);
	}

	public static void showToast(String message, Context context) {
		VisionTrainingUtils.showToast(message, context);
	}

	public static void setContentMode(Context context, EnumContentMode mode) {
		VisionTrainingUtils.setContentMode(context, mode);
	}

	/** The plain reading pager's level. */
	public static int getLevelIndex(Context context) {
		return VisionTrainingUtils.prefs(context).getInt("LevelIndex", VisionTrainingUtils.DEFAULT_READING_LEVEL);
	}

	public static void setLevelIndex(Context context, int levelIndex) {
		VisionTrainingUtils.prefs(context).edit().putInt("LevelIndex", levelIndex).commit();
	}

	/** The news article that NEWS mode trains on. */
	public static int getNewsId(Context context) {
		return VisionTrainingUtils.prefs(context).getInt("NewsId", 0);
	}

	public static void setNewsId(Context context, int newsId) {
		VisionTrainingUtils.prefs(context).edit().putInt("NewsId", newsId).commit();
	}

	/** The reading position in that article. */
	public static void setContentPosition(Context context, int position) {
		VisionTrainingUtils.prefs(context).edit().putInt("ContentPosition", position).commit();
	}
}
