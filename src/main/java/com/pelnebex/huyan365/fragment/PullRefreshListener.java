/*
 * Pull callback that reloads whatever the fragment's mode shows: mode 0 reloads categories, 1 the
 * training contents and 2 the content detail. Any other mode does nothing.
 */
package com.pelnebex.huyan365.fragment;

import android.util.Log;
import android.view.View;

class PullRefreshListener implements e.a.a.a.a.a.b_2 {
	final CloudBookShelfFragment fragment;
	PullRefreshListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

	// reloads whatever the current mode shows
	@Override
	public void a(final View view) {
		Log.i("aaa", "bb");
		if (fragment.mode == 0) {
			fragment.loadCategories();
		} else if (this.fragment.mode == 1) {
			this.fragment.loadTrainingContents();
		} else if (this.fragment.mode == 2) {
			this.fragment.loadContentDetail();
		}
	}
}
