/*
 * Runs when a training content download finishes and asks the hosting BookShelfActivity to refresh
 * its local shelf. The cast needs the fragment to be attached to that activity.
 */
package com.pelnebex.huyan365.fragment;

import com.pelnebex.huyan365.activity.BookShelfActivity;
import com.pelnebex.huyan365.widget.IDownloadTrainingContentFinish;

class DownloadFinishListener implements IDownloadTrainingContentFinish {
	final CloudBookShelfFragment fragment;
	DownloadFinishListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void downloadTrainingContentFinish() {
		((BookShelfActivity)fragment.getActivity()).refreshLocalShelf();
	}
}
