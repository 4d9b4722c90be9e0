/*
 * Turns a click on one of the shelf's tab buttons into a tab selection.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

class BookShelfTabClickListener implements View.OnClickListener {

	final BookShelfActivity shelf;

	BookShelfTabClickListener(BookShelfActivity shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < this.shelf.tabButtons.length; i++) {
			// Views are matched by identity, and the matching array position becomes the tab
			// index; a view that is not in tabButtons selects nothing.
			if (v == this.shelf.tabButtons[i]) {
				this.shelf.selectTab(i);
			}
		}
	}
}
