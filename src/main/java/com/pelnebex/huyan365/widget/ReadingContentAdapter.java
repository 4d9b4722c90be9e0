/*
 * Adapts a list of strings to single-line TextViews and reuses a recycled row when it is given
 * one. setTextSize only changes the size used by later getView calls, so rows already on screen
 * keep their old size until they are rebuilt.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** One row of reading text per item, at the size (in millimetres) ReadingContentView gives it. */
public class ReadingContentAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> rows;
	/**
	 * Stays 0 until setTextSize is called, so rows built before that call get a size of 0
	 * millimetres.
	 */
	private float textSize;

	public ReadingContentAdapter(Context context, List<String> rows) {
		this.context = context;
		this.rows = rows;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions and not strings.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView only when it is a TextView. Anything else is ignored and a new row is
		// built.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setSingleLine(true);
		row.setTextSize(TypedValue.COMPLEX_UNIT_MM, textSize);
		row.setText(rows.get(position));
		return row;
	}
}
