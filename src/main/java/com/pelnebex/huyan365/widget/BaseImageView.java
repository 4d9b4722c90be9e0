/*
 * Draws the image into an offscreen layer, then paints the subclass's bitmap over it with DST_IN,
 * so only the pixels under the mask's opaque areas stay when the layer is composited back. The
 * constructors prepare the shared mask paint, and onDraw runs this sequence on every frame.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose picture shows only where the subclass's mask, getBitmap(), is opaque. */
public abstract class BaseImageView extends ImageView {
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BaseImageView(Context context) {
		super(context);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	/**
	 * Delegates so that the xfermode set in the three-argument constructor applies here too.
	 */
	public BaseImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	public abstract Bitmap getBitmap();

	@Override
	protected void onDraw(Canvas canvas) {
		// With no drawable or a zero size there is nothing to mask, and saveLayer would get an
		// empty rectangle, so the plain ImageView drawing runs instead.
		if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
			super.onDraw(canvas);
			return;
		}
		// The layer confines DST_IN to the image just drawn. Masking straight onto the canvas
		// would also cut into whatever was already drawn behind this view.
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		canvas.drawBitmap(getBitmap(), 0, 0, maskPaint);
		canvas.restoreToCount(layer);
	}
}
