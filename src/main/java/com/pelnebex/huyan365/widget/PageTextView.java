/*
 * Pages text one character at a time. onDraw wraps characters from row0Column0Index across as many
 * full rows as the view's height allows, and records where the next page begins. nextPage moves
 * the start forward to that recorded index. previousPage moves it back to an index found by laying
 * out characters in reverse from the current start. Both store the new start through savePosition,
 * and nextPage relies on an onDraw since the last change, because nextPageColumnIndex is set only
 * there.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pelnebex.huyan365.model.UserContentPosition;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

public class PageTextView extends View {
    private Context context;
    private String srcContent ="";
    /**
     * Text size in millimetres, converted to pixels with TypedValue.applyDimension against the
     * display metrics.
     */
    private float mmSize =3;
    private String[] arrayLetters = {""};
    /**
     * Index into arrayLetters of the first character on the page; this is the value that
     * savePosition persists.
     */
    private int row0Column0Index = 0;
    private int nextPageColumnIndex =0;
    private int prePageColumnIndex =0;

    private int lineShowCount ;

    public int getLineShowCount() {
        return lineShowCount;
    }

    public void setLineShowCount(int lineShowCount) {
        this.lineShowCount = lineShowCount;
    }

    public int getRow0Column0Index() {
        return row0Column0Index;
    }

    public void setRow0Column0Index(int row0Column0Index) {
        this.row0Column0Index = row0Column0Index;
    }

    public UserContentPosition getUserContentPosition() {
        return userContentPosition;
    }

    public void setUserContentPosition(UserContentPosition position) {
        this.userContentPosition = position;
    }

    public UserContentPosition userContentPosition;
    private int MaxRowLetterCount = 10;
    public String getSrcContent() {
        return srcContent;
    }

    public void setSrcContent(String srcContent) {
        this.srcContent = srcContent;
        // Splits the text into single-character strings; any empty entries are skipped when
        // drawing. The page resets to the start, so a saved position must be applied with
        // setRow0Column0Index after this call, and that setter does not redraw.
        this.arrayLetters  = TextUtils.split(this.srcContent, "");
        row0Column0Index = 0;
        this.invalidate();
    }


    public float getMmSize() {
        return mmSize;
    }

    public void setMmSize(float mmSize) {
        this.mmSize = mmSize;
        this.invalidate();
    }


    public PageTextView(Context context) {
        super(context);
        this.context = context;
    }
    public PageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Resources resources = this.getResources();
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = resources.getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mmSize, resources.getDisplayMetrics()));


        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight =fm.bottom - fm.top;// 一行字的高度
        float offset = -fm.top;


        float yPos = offset;
        float textWidthone = paint.measureText("一");

        float xPos = 0;


        int count = 0;
        float nTextWidth = this.getWidth();// 内容宽度
        float nTextHeight = this.getHeight();// 内容高度


        int lineCount = srcContent.length();


        // Counts whole rows and centres the leftover height: a height of 1000 with a textHeight of
        // 60 gives 16 rows and 40 spare pixels, so the first baseline moves 20 pixels below
        // -fm.top.
        int rowCount = (int) (nTextHeight / textHeight);
        int middleRowCount = rowCount / 2;
        float nLeft = (nTextHeight - rowCount * textHeight);

        // 剩余高度上下平分
        yPos += nLeft / 2;

        int lineShowCount = MaxRowLetterCount;

        int skipRowColumnsCount = row0Column0Index;
        int i;
        for (i = row0Column0Index; i < arrayLetters.length; i++) {
            String d_letter = arrayLetters[i];
            float d_letterwidth = paint.measureText(d_letter);

            // A character that would pass the right edge starts a new row. If that row's baseline
            // would fall below the view, the loop stops and leaves i at the first character not
            // drawn.
            if (xPos + d_letterwidth > nTextWidth) {
                count += 1;
                if (yPos + textHeight > nTextHeight)  //超出屏幕跳出
                    break;
                yPos += textHeight;
                xPos = 0;
                canvas.drawText(d_letter, xPos, yPos, paint);

                xPos += d_letterwidth;
                lineShowCount = 1;
            } else
            {
                if (d_letter.equals("") == false) {//有时会有空内容，跳过
                    canvas.drawText(d_letter, xPos, yPos, paint);
                    xPos += d_letterwidth;
                    lineShowCount += 1;
                }
            }


        }
        // i is where the next page starts. Reaching the end sets it to 0, so the following
        // nextPage wraps to the first page, and the toast warns of this.
        nextPageColumnIndex = i;
        if(i >= arrayLetters.length){
            nextPageColumnIndex =0;
            VisionTrainingUtils.showToast("已经到最后一页了,再翻一页将回到第一页",context);
        }
    }
    /**
     * Keeps the current start as the previous page, then moves to the start found by the last
     * onDraw and saves it.
     */
    public void nextPage(){
        prePageColumnIndex =row0Column0Index;
        row0Column0Index = nextPageColumnIndex;
        savePosition();
        this.invalidate();
    }
    /**
     * Recomputes the previous start, then records the current start as nextPageColumnIndex so the
     * next move forward returns here.
     */
    public void  previousPage(){
        computePreviousPageIndex();
        this.nextPageColumnIndex = this.row0Column0Index; //必现调用，用来在保存记忆时用
        this.row0Column0Index = this.prePageColumnIndex;

        savePosition();
        this.invalidate();
    }

    /**
     * Repeats onDraw's row measuring without drawing, walking backward from the character before
     * the current start until the rows run out. On the first page it starts from the last
     * character, so going back from the start wraps to the end. prePageColumnIndex becomes the
     * index just after the character that did not fit, or 0 if everything fit.
     */
    public void computePreviousPageIndex(){
        Resources resources = this.getResources();
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = resources.getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mmSize, resources.getDisplayMetrics()));


        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight =fm.bottom - fm.top;// 一行字的高度
        float offset = -fm.top;


        float yPos = offset;
        float textWidthone = paint.measureText("一");

        float xPos = 0;


        int count = 0;
        float nTextWidth = this.getWidth();// 内容宽度
        float nTextHeight = this.getHeight();// 内容高度


        int lineCount = srcContent.length();


        int rowCount = (int) (nTextHeight / textHeight);
        int middleRowCount = rowCount / 2;
        float nLeft = (nTextHeight - rowCount * textHeight);

        // 剩余高度上下平分
        yPos += nLeft / 2;

        int lineShowCount = MaxRowLetterCount;

        int i =  row0Column0Index-1;

       if(row0Column0Index == 0){ //在第一页时从末尾往前计算
           i =  arrayLetters.length-1;
       }


        for ( ; i >=0; i--) {//向前移动一个
            String d_letter = arrayLetters[i];
            float d_letterwidth = paint.measureText(d_letter);

            if (xPos + d_letterwidth > nTextWidth) {
                count += 1;

                if (yPos + textHeight > nTextHeight)  //超出屏幕跳出
                    break;

                xPos = 0;
                xPos += d_letterwidth;
                yPos += textHeight;
                lineShowCount = 1;
            } else
            {
                if (d_letter.equals("") == false) {//有时会有空内容，跳过
                    xPos += d_letterwidth;
                    lineShowCount += 1;
                }
            }

      }
        prePageColumnIndex = i + 1 ;
        if(prePageColumnIndex <0) {
            prePageColumnIndex =0;
        }

    }


    public void resetRow(){
        this.row0Column0Index = 0;
        savePosition();
        this.invalidate();
    }

    /**
     * Writes the start index to the attached UserContentPosition and saves it; without one, paging
     * still works but nothing is stored.
     */
    public void savePosition(){
        if(userContentPosition != null) {
            userContentPosition.Position = this.row0Column0Index;
            userContentPosition.save();
        }
    }
}
