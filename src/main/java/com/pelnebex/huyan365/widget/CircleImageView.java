/*
 * Supplies an anti-aliased black filled oval as the bitmap this image view returns from getBitmap.
 * The oval is drawn on a new ARGB_8888 bitmap. The instance override passes the view's current
 * width and height to the static helper, so the oval fills the whole view.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形图片
 */
public class CircleImageView extends BaseImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The oval spans the whole bitmap, so unequal width and height give an ellipse rather than a
     * circle. Bitmap.createBitmap rejects a zero or negative size, so this needs a laid-out view
     * with a nonzero size.
     */
    public static Bitmap getBitmap(int width, int height){
        Bitmap bm= Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bm);
        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        canvas.drawOval(new RectF(0,0,width,height),paint);
        return bm;
    }

    /**
     *在子类中重写此方法，并返回相应的bitmap
     * @return bitmap
     */
    @Override
    public Bitmap getBitmap(){
        Bitmap bitmap = null;
        int width = getWidth(),height = getHeight();
        bitmap = getBitmap(width,height);
        return bitmap;
    }
}
