/*
 * Handles a file picked for upload. It stores the path on the local shelf fragment, shows the file
 * name without its extension in the upload view, and then opens the upload confirmation dialog.
 */
package com.pelnebex.huyan365.fragment;

import android.widget.TextView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.FileChooseListener;
import com.pelnebex.huyan365.util.TextFileReader;

class ChooseFileCallback implements FileChooseListener {
	final LocalBookShelfFragment fragment;

	ChooseFileCallback(LocalBookShelfFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFileChosen(String path) {
		fragment.filePath = path;
		String filename = TextFileReader
				.getFileNameWithoutExtension(fragment.filePath);
		TextView tvName = (TextView) fragment.uploadView
				.findViewById(R.id.tv_choose_file_name);
		tvName.setText(filename);
		// 显示确认对话框
		fragment.uploadDialog.show();
	}

}
