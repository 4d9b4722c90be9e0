// Stand-in for the UMeng social SDK's image of a share (the SDK is not served by any registry here):
// it holds the picture that goes with the shared text.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
	final Bitmap picture;

	public UMImage(Context context, Bitmap picture) {
		this.picture = picture;
	}
}
