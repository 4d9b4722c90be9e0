// Stand-in for ActiveAndroid's Cache (ActiveAndroid is not served by any registry here).
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

/**
 * Holds the database. Its name and the model classes whose tables it creates come from the
 * manifest's meta-data AA_DB_NAME and AA_MODELS (comma-separated class names).
 */
public final class Cache {
	private static SQLiteOpenHelper helper;

	private Cache() {
	}

	static synchronized void initialize(Context context) {
		if (helper != null) {
			helper.close();
		}
		Bundle meta;
		try {
			ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			meta = app.metaData != null ? app.metaData : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		final String[] models = meta.getString("AA_MODELS", "").split(",");
		final ClassLoader loader = context.getClassLoader();
		// The schema version is fixed at 1, onCreate and onUpgrade do nothing, and tables are
		// created on every open, unlike ActiveAndroid, which reads AA_DB_VERSION and runs
		// migration scripts on upgrade.
		helper = new SQLiteOpenHelper(context, meta.getString("AA_DB_NAME", "Application.db"), null, 1) {
			@Override
			public void onOpen(SQLiteDatabase db) {
				for (String model : models) {
					if (model.trim().length() > 0) {
						try {
							db.execSQL(TableInfo.of(Class.forName(model.trim(), true, loader)).createSql());
						} catch (ClassNotFoundException e) {
							throw new IllegalStateException(e);
						}
					}
				}
			}

			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		helper.getWritableDatabase();
	}

	public static String getTableName(Class<? extends Model> type) {
		return TableInfo.of(type).name;
	}

	public static synchronized SQLiteDatabase openDatabase() {
		return helper.getWritableDatabase();
	}
}
