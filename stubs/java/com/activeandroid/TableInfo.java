// Stand-in for ActiveAndroid's table metadata (ActiveAndroid is not served by any registry here).
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A model class's table name, id column and @Column fields, read once by reflection. */
final class TableInfo {
	private static final Map<Class<?>, TableInfo> INFOS = new HashMap<Class<?>, TableInfo>();

	final String name;
	final String idName;
	private final List<Field> fields = new ArrayList<Field>();

	private TableInfo(Class<?> type) {
		Table table = type.getAnnotation(Table.class);
		name = table.name();
		idName = table.id();
		for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Column.class)) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
	}

	static synchronized TableInfo of(Class<?> type) {
		TableInfo info = INFOS.get(type);
		if (info == null) {
			info = new TableInfo(type);
			INFOS.put(type, info);
		}
		return info;
	}

	private static String column(Field field) {
		return field.getAnnotation(Column.class).name();
	}

	String createSql() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (")
				.append(idName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : fields) {
			Class<?> t = field.getType();
			String type = t == String.class ? "TEXT" : t == byte[].class ? "BLOB"
					: (t == double.class || t == float.class) ? "REAL" : "INTEGER";
			sql.append(", ").append(column(field)).append(' ').append(type);
		}
		return sql.append(')').toString();
	}

	ContentValues toValues(Model model) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (Field field : fields) {
			Object value = field.get(model);
			String key = column(field);
			if (value == null) {
				values.putNull(key);
			} else if (value instanceof byte[]) {
				values.put(key, (byte[]) value);
			} else if (value instanceof Double || value instanceof Float) {
				values.put(key, ((Number) value).doubleValue());
			} else if (value instanceof Number) {
				values.put(key, ((Number) value).longValue());
			} else if (value instanceof Boolean) {
				values.put(key, (Boolean) value ? 1 : 0);
			} else {
				values.put(key, value.toString());
			}
		}
		return values;
	}

	void fill(Model model, Cursor cursor) throws IllegalAccessException {
		for (Field field : fields) {
			int index = cursor.getColumnIndex(column(field));
			if (index < 0 || cursor.isNull(index)) {
				continue;
			}
			Class<?> t = field.getType();
			if (t == int.class || t == Integer.class) {
				field.set(model, cursor.getInt(index));
			} else if (t == long.class || t == Long.class) {
				field.set(model, cursor.getLong(index));
			} else if (t == double.class || t == Double.class) {
				field.set(model, cursor.getDouble(index));
			} else if (t == boolean.class || t == Boolean.class) {
				field.set(model, cursor.getInt(index) != 0);
			} else if (t == byte[].class) {
				field.set(model, cursor.getBlob(index));
			} else {
				// Any other field type is read as a String here, unlike ActiveAndroid, which
				// converts Date, enum and Model-reference fields through type serializers.
				field.set(model, cursor.getString(index));
			}
		}
	}
}
