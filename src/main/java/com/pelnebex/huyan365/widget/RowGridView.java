/*
 * A GridView that draws a shelf bitmap under its visible children before drawing the children
 * themselves, so items appear to stand on shelves. The bitmap is decoded once in the constructor
 * and reused for every frame.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridView;

import com.pelnebex.huyan365.R;

public class RowGridView extends GridView {

    private Bitmap background;

    public RowGridView(Context context,AttributeSet attris){
        super(context,attris);
        background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_one_bookshelf);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int count = getChildCount();

        int h = 0;
        if (count > 0) {
            h = getChildAt(0).getTop();
        }
        int backgroundWidth = background.getWidth();
        int backgroundHeight = background.getHeight();
        int width = getWidth();
        int height = getHeight();
        // The first child's height is used as the row height for every child.
        int itemHeight = count > 0 ? getChildAt(0).getHeight() : 0;
        // Draw one shelf bitmap below each child's row
        for (int i = 0; i < count; i++) {
            h = count > 0 ? getChildAt(i).getTop() : 0;
            // The bitmap is drawn at its natural size from x=0, so children sharing a row paint it
            // at the same spot.
            canvas.drawBitmap(background, 0, h+itemHeight, null);
        }
        // Drawn after the shelves, so the items appear on top of them.
        super.dispatchDraw(canvas);
    }

}
