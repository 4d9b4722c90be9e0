/*
 * Image-loader callback that fades an image in over 500 ms only the first time each address loads
 * in the process. DISPLAYED is static, so this memory is shared by all instances until the process
 * ends.
 */
package com.pelnebex.huyan365.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Fades an image in the first time its address is shown. */
public class DefaultImageLoadListener extends SimpleImageLoadingListener {
	/**
	 * Set.add returns false for an address already present, which is what skips the fade on later
	 * loads.
	 */
	private static final Set<String> DISPLAYED = Collections.synchronizedSet(new HashSet<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The checks short-circuit, so a null bitmap or a non-ImageView view never records the
		// address, and a later successful load still fades.
		if (loadedImage != null && view instanceof ImageView && DISPLAYED.add(imageUri)) {
			FadeInBitmapDisplayer.animate((ImageView) view, 500);
		}
	}
}
