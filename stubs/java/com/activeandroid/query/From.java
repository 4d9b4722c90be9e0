// Stand-in for ActiveAndroid's From (ActiveAndroid is not served by any registry here).
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/** A select or delete on one table; the arguments are bound as strings. */
public final class From {
	private final Class<? extends Model> type;
	private final boolean delete;
	private final StringBuilder where = new StringBuilder();
	private final List<String> args = new ArrayList<String>();
	private String orderBy;

	From(Class<? extends Model> type, boolean delete) {
		this.type = type;
		this.delete = delete;
	}

	public From where(String clause, Object... values) {
		return and(clause, values);
	}

	public From and(String clause, Object... values) {
		if (where.length() > 0) {
			where.append(" AND ");
		}
		where.append('(').append(clause).append(')');
		for (Object value : values) {
			args.add(String.valueOf(value));
		}
		return this;
	}

	public From orderBy(String order) {
		orderBy = order;
		return this;
	}

	private String whereSql() {
		return where.length() == 0 ? null : where.toString();
	}

	private String[] argArray() {
		return args.toArray(new String[args.size()]);
	}

	@SuppressWarnings("unchecked")
	private <T extends Model> List<T> query(String limit) {
		List<T> rows = new ArrayList<T>();
		if (delete) {
			Cache.openDatabase().delete(Cache.getTableName(type), whereSql(), argArray());
			return rows;
		}
		Cursor cursor = Cache.openDatabase().query(Cache.getTableName(type), null, whereSql(), argArray(), null,
				null, orderBy, limit);
		try {
			while (cursor.moveToNext()) {
				T row = (T) type.newInstance();
				row.loadFromCursor(cursor);
				rows.add(row);
			}
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return rows;
	}

	public <T extends Model> List<T> execute() {
		return query(null);
	}

	public <T extends Model> T executeSingle() {
		List<T> rows = query("1");
		return rows.isEmpty() ? null : rows.get(0);
	}

	public boolean exists() {
		Cursor cursor = Cache.openDatabase().query(Cache.getTableName(type), new String[] { "1" }, whereSql(),
				argArray(), null, null, null, "1");
		try {
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}
}
