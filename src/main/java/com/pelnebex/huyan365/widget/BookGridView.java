/*
 * Grid that tiles a shelf bitmap behind its items, lined up with the item rows so the shelves move
 * when it scrolls. The bitmap is decoded once in the constructor and drawn before
 * super.dispatchDraw, so the items paint over it.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridView;

import com.pelnebex.huyan365.R;

public class BookGridView extends GridView {

    private Bitmap background;

    public BookGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        background = BitmapFactory.decodeResource(getResources(),R.drawable.bookshelf_layer_center);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Starts at the first visible child's top, which is negative when scrolled. Example: top
        // -40 and a 150 px bitmap give rows at -40, 112 and 264.
        int top = 0;
        if (getChildCount() > 0) {
            top = getChildAt(0).getTop();
        }

        int wWidth = background.getWidth();
        int wHeight = background.getHeight() + 2;

        int width = getWidth();
        int height = getHeight();

        for (int y = top; y < height; y += wHeight) {
            for (int x = 0; x < width; x += wWidth) {
                canvas.drawBitmap(background, x, y, null);
            }
        }

        super.dispatchDraw(canvas);
    }
}
