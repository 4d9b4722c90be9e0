/*
 * Negative button handler. It only closes the dialog that was clicked and does not read the stored
 * fragment reference.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final LocalBookShelfFragment fragment;
	
	DismissDialogListener(LocalBookShelfFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
