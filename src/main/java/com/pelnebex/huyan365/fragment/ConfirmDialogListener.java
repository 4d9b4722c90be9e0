/*
 * Positive button of the upload dialog. It asks the local shelf fragment to upload the chosen
 * content and then closes the dialog.
 */
package com.pelnebex.huyan365.fragment;

import android.content.DialogInterface;

class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
	final LocalBookShelfFragment fragment;
	
	ConfirmDialogListener(LocalBookShelfFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.uploadLocalContent();
		dialog.dismiss();
	}

}
