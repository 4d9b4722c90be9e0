/*
 * A full-screen popup whose ListView shows one directory at a time, backed by two parallel lists.
 * files holds the File for each row and adapter holds its label, so a clicked position indexes
 * both. show rebuilds both lists for a directory. onItemClick either calls show again for a
 * folder, or dismisses the popup and passes the file's absolute path to the listener.
 */
package com.pelnebex.huyan365.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelnebex.huyan365.util.OnFileSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the device storage's folders and text files, starting at its root. A folder opens, ".."
 * goes up, and a text file is handed to the listener and closes the window.
 */
public class SelectFilePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
	private static final String UP = "..";

	private final OnFileSelectListener listener;
	private final ArrayAdapter<String> adapter;
	private final List<File> files = new ArrayList<File>();

	public SelectFilePopupWindow(Activity activity, OnFileSelectListener listener) {
		// The ListView created here becomes the popup's content. The final true makes the window
		// focusable so it receives key events.
		super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		this.listener = listener;
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		ListView list = (ListView) getContentView();
		list.setBackgroundColor(Color.WHITE);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// show runs in the constructor, so the list is already filled when the caller shows the
		// popup.
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File dir) {
		files.clear();
		adapter.clear();
		// The root has no parent, so it gets no ".." row. Otherwise row 0 is always the parent.
		if (dir.getParentFile() != null) {
			files.add(dir.getParentFile());
			adapter.add(UP);
		}
		// listFiles returns null for a directory it cannot read. The list then holds only the ".."
		// row, if there is one.
		File[] children = dir.listFiles();
		if (children != null) {
			// File sorts by pathname, so folders and files come mixed in name order.
			Arrays.sort(children);
			for (File child : children) {
				// The extension match ignores case. Folders get a trailing slash only in their
				// label, not in files.
				if (child.isDirectory() || child.getName().toLowerCase().endsWith(".txt")) {
					files.add(child);
					adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = files.get(position);
		if (file.isDirectory()) {
			show(file);
		} else {
			// Dismisses first, so anything the listener opens appears after this window is gone.
			dismiss();
			listener.onFileChosen(file.getAbsolutePath());
		}
	}
}
