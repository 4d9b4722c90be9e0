// Stand-in for ActiveAndroid's Model (ActiveAndroid is not served by any registry here): rows over
// android.database.sqlite, with only the members the app calls.
package com.activeandroid;

import android.database.Cursor;

import com.activeandroid.query.Select;

/** A table row. Its id is transient so that Gson never writes it. */
public abstract class Model {
	private transient Long mId;

	public final Long getId() {
		return mId;
	}

	/** Inserts the row when it has no id yet, else updates it. */
	public final void save() {
		TableInfo info = TableInfo.of(getClass());
		try {
			if (mId == null) {
				mId = Cache.openDatabase().insertOrThrow(info.name, null, info.toValues(this));
			} else {
				Cache.openDatabase().update(info.name, info.toValues(this), info.idName + "=?",
						new String[] { mId.toString() });
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public final void delete() {
		TableInfo info = TableInfo.of(getClass());
		Cache.openDatabase().delete(info.name, info.idName + "=?", new String[] { String.valueOf(mId) });
	}

	public static <T extends Model> T load(Class<T> type, long id) {
		return new Select().from(type).where(TableInfo.of(type).idName + "=?", id).executeSingle();
	}

	public final void loadFromCursor(Cursor cursor) {
		TableInfo info = TableInfo.of(getClass());
		mId = cursor.getLong(cursor.getColumnIndexOrThrow(info.idName));
		try {
			info.fill(this, cursor);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
