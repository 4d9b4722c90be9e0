/*
 * Shows text as rows in a ListView, with blank rows before and after so that a row can be brought
 * into place with setSelection. redraw measures how many characters fit on a row and how many rows
 * fit on the screen at the current level's text size. It then rebuilds the rows and selects the
 * row holding nowPos. A tap on a row turns that row back into a character offset and reports it to
 * mListener, which must be set before any tap.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.ReadingPageListener;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.List;

public class ReadingContentView extends LinearLayout {

    private Context context;
    private View view;

    @InjectView(R.id.mylistview)
    public ListView mylistview;

    private String content = "";

    int  nowPos = 0;

    private int levelIndex =0;

    private int rowLetterCount =1;
    private int maxRowCount =100;
    int halfRowCount = 51;
    private float textSize;
    public ReadingPageListener mListener;

    public void setmListener(ReadingPageListener mListener) {
        this.mListener = mListener;
    }

    List<String> listContent ;
    public ReadingContentView(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public ReadingContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public void initLayout() {

        // 加载时的试图
        view = LayoutInflater.from(context).inflate(R.layout.layout_reading_content, this, true);
        ButterKnife.inject(this, view);
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

               // Counts the characters in the rows between the leading blanks and the tapped row:
               // with halfRowCount 17 and 17-character rows, tapping position 20 gives 3 * 17 =
               // 51. Taps on leading blanks give 0.
               int leftRow  =  halfRowCount;
                int calculatePos = 0;
                for(int i = leftRow;i < position;i++){
                    int Length =listContent.get(i).length();
                    calculatePos +=Length;

                }

                nowPos = calculatePos;
                mListener.clickPos(nowPos);
            }
        });
    }

    public void setNowPos(int nowPos) {
        this.nowPos = nowPos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
        textSize =VisionTrainingUtils.visionCardLevels[this.levelIndex].getTextSize();
    }

    /**
     * Measures the level's size in millimetres against the whole screen rather than this view. A
     * 1080-pixel width gives 918 usable pixels, so a 54-pixel character fits 17 per row; a
     * 1920-pixel height with 60-pixel rows gives 32 + 1 = 33 rows.
     */
    public void computeRowLetterCount(){
        textSize =VisionTrainingUtils.visionCardLevels[this.levelIndex].getTextSize();
        Resources resources = this.getResources();
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = resources.getDisplayMetrics().density;

        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, textSize, resources.getDisplayMetrics()));
        float oneWidth =  paint.measureText("一");
        int width = resources.getDisplayMetrics().widthPixels;

         rowLetterCount = (int) (((int) (width* 0.85))/oneWidth) ;

        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight =fm.bottom - fm.top ;// 一行字的高度
        float nTextHeight = resources.getDisplayMetrics().heightPixels ;// 内容高度
        maxRowCount = (int)(nTextHeight/textHeight) + 1;

    }

    /**
     * Places halfRowCount blank rows on each side; 33 rows give 33 / 2 + 1 = 17. This must follow
     * computeRowLetterCount, which sets maxRowCount.
     */
    public List<String> resizeData(){
        halfRowCount =  maxRowCount/2 + 1;

        List<String> list = VisionTrainingUtils.splitString(content,nowPos,rowLetterCount);
        for(int i = 0;i<halfRowCount;i++) {
            list.add(0, " ");
        }
        for(int i = 0 ;i<halfRowCount;i++) {
            list.add( " ");
        }
        return list;
    }

    public void redraw(){
        Log.i("ReadingContentView","content:"+content);
        computeRowLetterCount();
        listContent =resizeData();
        ReadingContentAdapter receiveAdapter =  new ReadingContentAdapter(context, listContent);
        receiveAdapter.setTextSize(textSize);
        mylistview.setAdapter(receiveAdapter);
        mylistview.invalidate();

        // Finds the row index holding nowPos, rounded up: nowPos 40 with 17 characters per row is
        // 2 remainder 6, so 3, and the list position is 3 + 17 = 20.
        int searchPos = nowPos/rowLetterCount;
        if(nowPos %rowLetterCount  != 0)
        {
            searchPos = nowPos/rowLetterCount +1;
        }

        int firstPos = 0;
        firstPos = searchPos + halfRowCount;
       mylistview.setSelection(firstPos);
    }

}
