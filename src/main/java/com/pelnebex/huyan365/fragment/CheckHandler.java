package com.pelnebex.huyan365.fragment;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CheckHandler extends Handler {
	final CheckFragment fragment;
	CheckHandler(final CheckFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);

		// MSG_MEASURE_PAGE re-checks the first page's height every 10 ms until it is over half the
		// screen. MSG_PAGE_READY then marks the check done and loads the level indexes.
		if (msg.what == CheckFragment.MSG_MEASURE_PAGE) {
			Log.i(this.getClass().getName(), "pagerAdapter.pages.get(0).mycontainer.getHeight():" + String.valueOf(fragment.pagerAdapter.pages.get(0).mycontainer.getHeight()));
			Resources res = this.fragment.getActivity().getResources();
			
			// wait until the first page has been laid out to more than half the screen height
			if (this.fragment.pagerAdapter.pages.get(0).mycontainer.getHeight() > res.getDisplayMetrics().heightPixels * 0.5) {
				this.fragment.checkHandler.sendEmptyMessage(CheckFragment.MSG_PAGE_READY);
			} else {
				// With heightPixels 1920, for example, the container must be taller than 960
				// pixels before MSG_PAGE_READY is sent.
				this.fragment.checkHandler.sendEmptyMessageDelayed(CheckFragment.MSG_MEASURE_PAGE, 10L);
			}
		} else if (msg.what == CheckFragment.MSG_PAGE_READY) {
			// checkDone is set before loadLevelIndexes runs.
			this.fragment.checkDone = true;
			this.fragment.loadLevelIndexes();
		}
	}
}
