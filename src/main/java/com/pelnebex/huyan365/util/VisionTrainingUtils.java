package com.pelnebex.huyan365.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.EnumContentMode;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.model.EnumFinishType;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.model.VisionCardLevel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/** The app's stored settings, date formats, dialogs and the vision card table. */
public class VisionTrainingUtils {
	private static final String PREFS = "vision_training";
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	/** The reading level a user starts at: a middle row of the card. */
	static final int DEFAULT_READING_LEVEL = 7;
	private static final Random RANDOM = new Random();

	/**
	 * The vision card, from the largest text to the smallest: a higher index is a harder level.
	 * Sizes are millimetres (sp in the check pages).
	 */
	public static final VisionCardLevel[] visionCardLevels = new VisionCardLevel[] {
			new VisionCardLevel("0.1", 40f, 0), new VisionCardLevel("0.12", 32f, 8),
			new VisionCardLevel("0.15", 25f, 15), new VisionCardLevel("0.2", 20f, 23),
			new VisionCardLevel("0.25", 16f, 30), new VisionCardLevel("0.3", 13f, 38),
			new VisionCardLevel("0.4", 10f, 46), new VisionCardLevel("0.5", 8f, 54),
			new VisionCardLevel("0.6", 7f, 62), new VisionCardLevel("0.8", 6f, 70),
			new VisionCardLevel("1.0", 5f, 78), new VisionCardLevel("1.2", 4.5f, 85),
			new VisionCardLevel("1.5", 4f, 92), new VisionCardLevel("2.0", 3.5f, 100) };

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void showToast(String message, Context context) {
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	public static void showAlertDialog(String title, String message, Context context) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	/** The signed-in user's server id; 0 when nobody is signed in. */
	public static long getUserId(Context context) {
		return prefs(context).getLong("UserId", 0);
	}

	public static void setUserId(Context context, long userId) {
		prefs(context).edit().putLong("UserId", userId).commit();
	}

	public static String formatDateTime(Date date) {
		return formatDate(date, DATE_TIME);
	}

	public static Date parseDateTime(String text) {
		return parseDate(text, DATE_TIME);
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** Returns null when the text does not fit the pattern. */
	public static Date parseDate(String text, String pattern) {
		if (text == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatUnixTime(int seconds) {
		return formatDate(new Date(seconds * 1000L), "yyyy-MM-dd HH:mm");
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isMobileNumber(String phone) {
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	/** len random capital letters. */
	public static String randomString(int len) {
		StringBuilder text = new StringBuilder(len);
		for (int i = 0; i < len; i++) {
			text.append((char) ('A' + RANDOM.nextInt(26)));
		}
		return text.toString();
	}

	/**
	 * Cuts content into rows of rowLen so that a row starts at pos: the text before pos is cut
	 * backwards (its first row holds what is left over), the rest forwards. The list can be changed.
	 */
	public static List<String> splitString(String content, int pos, int rowLen) {
		List<String> rows = new ArrayList<String>();
		pos = Math.max(0, Math.min(pos, content.length()));
		int head = pos % rowLen;
		if (head > 0) {
			rows.add(content.substring(0, head));
		}
		for (int start = head; start < content.length(); start += rowLen) {
			rows.add(content.substring(start, Math.min(start + rowLen, content.length())));
		}
		return rows;
	}

	private static String levelKey(String name, EnumEyeType eye, EnumGlassType glass) {
		return name + "_" + eye.getValue() + "_" + glass.getValue();
	}

	public static int getTrainingLevel(Context context, EnumEyeType eye, EnumGlassType glass) {
		return prefs(context).getInt(levelKey("TrainingLevel", eye, glass), 0);
	}

	public static void setTrainingLevel(Context context, EnumEyeType eye, EnumGlassType glass, int level) {
		prefs(context).edit().putInt(levelKey("TrainingLevel", eye, glass), level).commit();
	}

	public static int getCheckLevel(Context context, EnumEyeType eye, EnumGlassType glass) {
		return prefs(context).getInt(levelKey("CheckLevel", eye, glass), 0);
	}

	public static void setCheckLevel(Context context, EnumEyeType eye, EnumGlassType glass, int level) {
		prefs(context).edit().putInt(levelKey("CheckLevel", eye, glass), level).commit();
	}

	/** One reading level per lens side, indexed by EnumGlassType value. */
	public static int[] getTrainingReadingLevels(Context context) {
		SharedPreferences p = prefs(context);
		return new int[] { p.getInt("ReadingLevel_0", DEFAULT_READING_LEVEL),
				p.getInt("ReadingLevel_1", DEFAULT_READING_LEVEL) };
	}

	public static void setTrainingReadingLevels(Context context, int[] levels) {
		prefs(context).edit().putInt("ReadingLevel_0", levels[0]).putInt("ReadingLevel_1", levels[1]).commit();
	}

	public static void setTrainingEye(Context context, EnumEyeType eye) {
		prefs(context).edit().putInt("TrainingEye", eye.getValue()).commit();
	}

	/** The id of the content the signed-in user trains on, 0 when none is chosen. */
	public static int getTrainingContentLocalId(Context context) {
		UserNowContent now = new Select().from(UserNowContent.class).where("UserID=?", getUserId(context))
				.executeSingle();
		return now == null ? 0 : (int) now.TrainingContentID;
	}

	public static void setContentMode(Context context, EnumContentMode mode) {
		prefs(context).edit().putInt("ContentMode", mode.ordinal()).commit();
	}

	public static EnumContentMode getContentMode(Context context) {
		return EnumContentMode.values()[prefs(context).getInt("ContentMode", EnumContentMode.SHELF.ordinal())];
	}

	public static long getTrainingRank(Context context) {
		return prefs(context).getLong("TrainingRank", 0);
	}

	public static void setTrainingRank(Context context, long rank) {
		prefs(context).edit().putLong("TrainingRank", rank).commit();
	}

	public static String getLastSyncDate(Context context) {
		return prefs(context).getString("LastSyncDate" + getUserId(context), "");
	}

	public static void setLastSyncDate(Context context, String date) {
		prefs(context).edit().putString("LastSyncDate" + getUserId(context), date).commit();
	}

	/** The signed-in user's newest record of today with its details, or null. */
	public static AppReveralTraining getTodayTraining(Context context) {
		AppReveralTraining training = new Select().from(AppReveralTraining.class)
				.where("UserID=?", getUserId(context))
				.and("CreateDate like ?", "%" + formatDate(new Date(), "yyyy-MM-dd") + "%")
				.orderBy("myLocalID desc").executeSingle();
		if (training != null) {
			training.initDetails();
		}
		return training;
	}

	/**
	 * Today's unfinished record, or a new saved one for the next eye: the one after today's last
	 * finished record, LEFT when there is none.
	 */
	public static AppReveralTraining getOrCreateTodayTraining(Context context) {
		AppReveralTraining today = getTodayTraining(context);
		if (today != null && today.is_not_finish == EnumFinishType.NotFinish.getValue()) {
			return today;
		}
		AppReveralTraining training = new AppReveralTraining();
		training.user_id = getUserId(context);
		training.eye_type = today == null ? EnumEyeType.LEFT.getValue()
				: (today.eye_type + 1) % EnumEyeType.values().length;
		training.start_date = formatDateTime(new Date());
		training.create_date = training.start_date;
		training.is_not_finish = EnumFinishType.NotFinish.getValue();
		training.save();
		return training;
	}

	/** The score of the newest double-eye training, or "" when there is none. */
	public static String buildTrainingResultMessage(Context context) {
		AppReveralTraining training = new Select().from(AppReveralTraining.class)
				.where("UserID=?", getUserId(context)).and("EyeType=?", EnumEyeType.DOUBLE.getValue())
				.orderBy("myLocalID desc").executeSingle();
		return training == null ? "" : "本次视疲劳指数" + training.score + "%";
	}

	/** Whether the signed-in user keeps an offline copy of the cloud content. */
	public static boolean existsTrainingContent(Context context, int contentId) {
		return new Select().from(TrainingContent.class).where("ID=?", contentId)
				.and("DownloadUserID=?", getUserId(context)).exists();
	}

	/** Makes the list as tall as all its rows, for a list inside a scrolling view. */
	public static void setListViewHeightByChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
