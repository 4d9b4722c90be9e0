/*
 * An ImageView that paints a ring-shaped progress bar behind its image: a full background circle,
 * then an arc clockwise from the top whose length is percent of a full turn. A static helper
 * converts dip values to pixels.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RingView extends ImageView {

	private final Context context;

	/**
	 * 圆弧的宽度的1/ 2
	 */
	private int arcHalfWidth = 15;
	/**
	 * 背景圈的颜色
	 */
	private int bgColor = Color.parseColor("#66ffffff");
	/**
	 * 表示进度的圈的颜色
	 */
	private int barColor = Color.parseColor("#ffb731");
	/**
	 * 从圆弧的(最上面的地方)开始绘制
	 */
	private float startAngle = -90;

	/**
	 * Fraction of the ring to fill; 1 draws a full circle. setPercent does not invalidate, so the
	 * caller must trigger a redraw.
	 */
	private float percent = 1f;

	public RingView(Context context, AttributeSet attrs) {

		super(context, attrs);
		this.context = context;
	}


	public float getPercent(){
		return percent;
	}

	public void setPercent(float percent){
		this.percent = percent;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The oval is inset by half the stroke width because strokes are centred on the path. In a
		// 200×200 view it spans 15..185, so the 30-pixel stroke just reaches the edges.
		RectF oval = new RectF(arcHalfWidth + 0, arcHalfWidth + 0, getWidth()
				- arcHalfWidth, getHeight() - arcHalfWidth);

		Paint bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		bgPaint.setStyle(Paint.Style.STROKE);
		bgPaint.setStrokeWidth(arcHalfWidth * 2);
		bgPaint.setColor(bgColor);

		canvas.drawArc(oval, 0, 360, false, bgPaint); // 绘制白色圆圈，即进度条背景


		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(arcHalfWidth * 2);
		paint.setColor(barColor);
		// Example: percent 0.25 gives 90, a quarter ring from 12 o'clock to 3 o'clock. The cast
		// truncates toward zero.
		int sweepAngle = (int) (percent * 360);
		canvas.drawArc(oval, startAngle, sweepAngle, false, paint); // 根据进度画圆弧


		// Called last, so the image is drawn over the ring.
		super.onDraw(canvas);
	}

	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 10 dip at density 1.5 gives
		// 15.5, stored as 15.
		return (int) (dipValue * scale + 0.5f);
	}
}
