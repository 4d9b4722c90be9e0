/*
 * dispatchTouchEvent records the raw Y of each gesture's down, moves and up, then passes the event
 * on unchanged. On up it asks canLoad whether to call the load listener. canLoad needs mode BOTH,
 * a listener, no load or refresh in progress, an upward drag of at least the touch slop, and the
 * first AbsListView child showing its last adapter row. loading changes only through setLoading,
 * so it stays true until the caller clears it.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * Pull down to refresh, and, in mode BOTH, pull up at the end of the list inside to load more:
 * the OnLoadListener is told when a drag upwards ends while the list shows its last row.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {
	public enum Mode {
		PULL_FROM_START, BOTH
	}

	public interface OnRefreshListener extends android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
	}

	public interface OnLoadListener {
		void onLoad();
	}

	private final int touchSlop;
	private Mode mode = Mode.BOTH;
	private OnLoadListener loadListener;
	private boolean loading;
	private float downY;
	private float lastY;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Both values reset on down, so a tap with no movement gives a distance of 0 and never
			// loads.
			downY = lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			lastY = event.getRawY();
			if (canLoad()) {
				loadListener.onLoad();
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	private boolean canLoad() {
		// Example: down at 400 and up at 100 give 300, which passes a slop of 16. A downward drag
		// gives a negative distance and fails.
		if (mode != Mode.BOTH || loadListener == null || loading || isRefreshing() || downY - lastY < touchSlop) {
			return false;
		}
		// Only the first AbsListView child decides. A list nested deeper, or no list at all, means
		// no load.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof AbsListView) {
				AbsListView list = (AbsListView) child;
				// With an empty adapter the target is -1, and getLastVisiblePosition also gives -1
				// when no rows are laid out, so an empty list can load. A null adapter never
				// loads.
				return list.getAdapter() != null && list.getLastVisiblePosition() == list.getAdapter().getCount() - 1;
			}
		}
		return false;
	}
}
