/*
 * Draws a text as a block of characters centred on the screen: the current row sits in the middle
 * row in black, the rows below it are light gray, and the already read rows above it are also
 * light gray. setSrcContent splits the text into an array and resets the start index. onDraw lays
 * out rows from that index and records where the second row begins. nextRow moves the start there
 * and saves it to the UserContentPosition, and resetRow returns it to 0. Callers must draw before
 * calling nextRow, since only onDraw produces the next index.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pelnebex.huyan365.model.ReadingPageListener;
import com.pelnebex.huyan365.model.UserContentPosition;

/**
 * 文字自由滚动查看
 */
public class LineTextView extends View implements ILetter {

    private Context context;
    private String srcContent = "";// 文字内容
    private float mmSize = 10;// 毫米为单位的文字大小, 需要根据屏幕大小、分辨率和像素密度换算
    private String[] arrayLetters = {""}; //文字内容转换成字符数组
    private int row0Column0Index = 0; //本页第行那一个字符的index
    private int nextRowColumnIndex = 0; //下一页第一行第一个字符的index
    private int MaxRowLetterCount = 10; //屏幕内一行最多可显示MaxRowLetterCount个文字
    private int ligthGray = Color.rgb(220,220,220);//浅灰色
    /**
     * Kept only through its setter and getter; onDraw computes its own row count from the view
     * height.
     */
    private int lineShowCount; //一屏的行数
    public UserContentPosition userContentPosition; //记录阅读位置
    private ReadingPageListener mListener;

    public LineTextView(Context context) {
        super(context);
        this.context = context;
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public String getSrcContent() {
        return srcContent;
    }

    @Override
    public void setSrcContent(String srcContent) {
        this.srcContent = srcContent;
        arrayLetters = TextUtils.split(srcContent, "");//文字内容转换成字符数组
        // A new text always starts at its first element; the invalidate that follows recomputes
        // nextRowColumnIndex.
        row0Column0Index = 0;
        invalidate();
    }

    public float getMmSize() {
        return mmSize;
    }

    @Override
    public void setMmSize(float mmSize) {
        this.mmSize = mmSize;
        invalidate();
    }

    public int getLineShowCount() {
        return lineShowCount;
    }

    public void setLineShowCount(int lineShowCount) {
        this.lineShowCount = lineShowCount;
    }

    public int getRow0Column0Index() {
        return row0Column0Index;
    }

    /**
     * Does not redraw; the new start takes effect at the next onDraw.
     */
    public void setRow0Column0Index(int row0Column0Index) {
        this.row0Column0Index = row0Column0Index;
    }

    public UserContentPosition getUserContentPosition() {
        return userContentPosition;
    }

    public void setUserContentPosition(UserContentPosition userContentPosition) {
        this.userContentPosition = userContentPosition;
    }

    public void setmListener(ReadingPageListener mListener){
        this.mListener = mListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Resources r = getResources();

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        /** 在系统中获得该系数：
         *
         * 系数* 160dpi/72f = dpi/72f
         *
         * 0.75 - 120dpi
         *
         * 1.0 - 160dpi
         *
         * 1.5 - 240dpi
         *
         *  2.0 - 320dpi
         */
        textPaint.density = r.getDisplayMetrics().density;
        // applyDimension with COMPLEX_UNIT_MM converts millimetres to pixels using the display
        // metrics, so the text keeps the same physical size across screens.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mmSize, r.getDisplayMetrics());
        textPaint.setTextSize(textSize);

        // 行间距
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.bottom - fm.top; //一行字的高度
        // A baseline of -top puts the top of the tallest glyph at y 0; later rows add whole line
        // heights to it.
        float baseline = -(fm.top);
        float width = getWidth(); //可用宽度
        float height = getHeight(); //可用高度
        float startAt = 0; //起始位置
        float columnWidth = textPaint.measureText("一"); //一个文字的宽度
        int srcContentLength = srcContent.length();

        // 修正没有10个字时屏幕居中
        if (srcContentLength < MaxRowLetterCount){
            //居中
            startAt = (width - textPaint.measureText("蓝") * srcContentLength) / 2f;
            // A text shorter than one full row fits on a single row, so drawing always starts from
            // its first element; a negative start, when the text is wider than the view, is
            // clamped to the left edge.
            row0Column0Index = 0;
            if (startAt < 0){
                startAt = 0;
            }
        }else if (MaxRowLetterCount * columnWidth < width) {
            // For longer texts, a full row of MaxRowLetterCount columns is centred when it fits;
            // otherwise startAt stays 0. Example: width 1080 and columnWidth 100 give (1080 -
            // 1000) / 2 = 40.
            startAt = (width - (MaxRowLetterCount * columnWidth)) / 2f;// 居中显示
        }

        // 计算一屏可容纳的行数
        int rowTotal = (int) (height / lineHeight);
        // An odd count leaves one middle row with equal numbers of rows above and below. Example:
        // height 1000 and lineHeight 90 give 11 rows, so rowMiddle is 5 and rowMiddleSpace is
        // (1000 - 990) / 2 = 5, and the first baseline moves down by 5 * 90 + 5.
        if (rowTotal % 2 == 0){
            rowTotal--;//若是偶数，就-1，保证是奇数
        }

        int rowMiddle = rowTotal/2;//中间行号
        float rowMiddleSpace = (height - (rowTotal * lineHeight)) / 2f;// 尾端间距
        baseline += rowMiddle * lineHeight + rowMiddleSpace;// 第一行的基线
        int currentRow = 0;//累计行号
        int rowColumnCount = MaxRowLetterCount;//一半设置为可显示的最大行字数
        int currentRowColumn = 0; //当前行已显示了几个字符
        // This is reset on each draw. It stays 0 when the whole remainder fits on the middle row,
        // which nextRow treats as the end of the content.
        nextRowColumnIndex = 0;
        float xCanvas = startAt; //每个字符开始绘制的X坐标

        //绘制第row0Column0Index个字符至第nextRowColumnIndex个字符，绘制时居中，
        for (int i = row0Column0Index; i < arrayLetters.length; i++) {//绘制时已从row0Column0Index开始
            String oneLetter = arrayLetters[i];
            float wordWidth = textPaint.measureText(oneLetter);
            // A row breaks once rowColumnCount characters are drawn, or when the next character
            // would pass the right edge.
            boolean newLine = (currentRowColumn == rowColumnCount) || (xCanvas + wordWidth) > width;
            if (newLine) {// 换行
                currentRowColumn = 0;
                currentRow++;
                // Only the first break matters for paging: its index is where the next page
                // starts, and everything after the middle row is drawn light gray.
                if (currentRow == 1) {// 折行
                    textPaint.setColor(ligthGray);//灰色
                    nextRowColumnIndex = i;
                }
                // The next-page index is recorded before this check, so it is set even when no
                // further row fits on screen.
                if (baseline + lineHeight > height) { // 画不下时退出
                    break;
                }
                baseline += lineHeight;
                xCanvas = startAt;
            }

            if (newLine || !oneLetter.equals("")){ //行首字符总是绘制，其余位置不输出空字符
                canvas.drawText(oneLetter, xCanvas, baseline, textPaint);
                xCanvas += wordWidth;
                currentRowColumn++;
            }

        }


        // 自中间至顶端显示已阅读的部分
        if (srcContentLength >= MaxRowLetterCount){//若字数大于每行容纳的字数就绘制上方文字，否则不绘制
            textPaint.setColor(ligthGray);//灰色
            // Read rows are filled upward from the row just above the middle, walking backwards
            // through srcContent from the current start index.
            float baselineArea = -fm.top + rowMiddleSpace + (rowMiddle - 1) * lineHeight; //rowMiddle减1则为中间的上一行
            rowColumnCount = MaxRowLetterCount;//一行文字的数量设置为可显示的最大文字数
            int rowTotalArea = rowMiddle; //中间的上面部分，有几行就绘制几行文字
            int toRow = row0Column0Index;//row0Column0Index是第一行的第一个文字，截取到它之前（不含它）
            float oneWordStartAt;
            while (rowTotalArea > 0 && toRow > 0) {
                // 换行重新开始计算显示参数
                int fromRow = toRow >= rowColumnCount ? toRow - rowColumnCount : 0;
                String rowText = srcContent.substring(fromRow, toRow);
                float rangeLen = textPaint.measureText(rowText);
                // Drops one character at a time until the row fits the width; the reduced count
                // carries over to every row above.
                while (rangeLen > width) {
                    rowColumnCount--;
                    // 减一个字
                    fromRow = toRow >= rowColumnCount ? toRow - rowColumnCount : 0;
                    rowText = srcContent.substring(fromRow, toRow);
                    rangeLen = textPaint.measureText(rowText);
                }
                oneWordStartAt = startAt;
                canvas.drawText(rowText, oneWordStartAt, baselineArea, textPaint);
                toRow -= rowColumnCount;

                rowTotalArea--;
                baselineArea -= lineHeight;
            }
        }


    }

    @Override
    public void nextRow() {
        // Uses the index recorded by the last onDraw and does not redraw by itself.
        row0Column0Index = nextRowColumnIndex;
        savePosition();//保存最新的阅读位置
        // Index 0 means the last draw found no row break, so the remaining text fit on the middle
        // row.
        if (nextRowColumnIndex == 0 && mListener != null){
            mListener.contentAllTrainingFinish();//全部内容训练完毕
        };
    }

    @Override
    public void resetRow() {
        row0Column0Index = 0;
        savePosition();//保存最新的阅读位置
        // Unlike nextRow, this redraws at once.
        invalidate();
    }

    public void savePosition(){
        // Does nothing when no UserContentPosition is set; otherwise it stores the start index and
        // persists it through save().
        if (userContentPosition != null){
            userContentPosition.Position = row0Column0Index;
            userContentPosition.save();
        }
    }
}
