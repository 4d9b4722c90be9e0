/*
 * A page that shows a titled block of reading text and lets a vertical drag on its container step
 * a level index up or down. The constructors inflate the layout and bind views. The touch listener
 * feeds every event to a GestureDetector, and its scroll callback changes levelIndex. Each change
 * calls refresh, which pushes title, content, level and position into the ReadingContentView and
 * then notifies the listener. Callers set the public fields and call refresh themselves to show
 * new text.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.ReadingPageListener;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

public class ReadingPage extends LinearLayout {

    private View view;

    /**
     * Starts at 7 and is kept between 0 and VisionTrainingUtils.visionCardLevels.length - 1 by the
     * scroll handler.
     */
    public int levelIndex = 7;
    public int pos = 0;
    public String title = "";
    public String content = "";

    @InjectView(R.id.tv_content_title) public TextView tv_content_title;
    @InjectView(R.id.main_reading_content_view) public ReadingContentView readingContentView;
    @InjectView(R.id.all_container) public LinearLayout all_container;
    GestureDetector mGestureDetector;

    /**
     * Y of the last step point: set on the down event, then moved by offsetDistance each time the
     * level changes.
     */
    float nowY = 0;
    /**
     * Drag distance in pixels that one level step needs.
     */
    float offsetDistance = 50;

    ReadingPageListener mListener;
    private Context context;

    public ReadingPage(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public ReadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    /**
     * Also hands the listener to the content view, so this must run after initLayout has bound
     * readingContentView.
     */
    public void setmListener(ReadingPageListener mListener) {
        this.mListener = mListener;
        this.readingContentView.setmListener(this.mListener);
    }

    public void initLayout() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_reading_content_page, this, true);
        ButterKnife.inject(this, view);

        all_container.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // Returning true consumes every event on the container, so the detector gets the whole
        // stream from the down event on and can report scrolls.
        all_container.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });
        // Only onDown and onScroll act; the other callbacks return false or do nothing.
        mGestureDetector = new GestureDetector(context,new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                nowY = motionEvent.getY();
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                boolean changeIndex = false;
                float downY = e1.getY();
                float scrollY = e2.getY();
                if (nowY - scrollY > offsetDistance) {
                    if (levelIndex>0) {
                        levelIndex--;
                        nowY = nowY - offsetDistance;
                        refresh();
                        mListener.changeLevelIndex(levelIndex);
                    }
                    // True even when the level is already at a bound, so a drag past the end still
                    // counts as handled.
                    changeIndex = true;
                }else if (nowY - scrollY < -offsetDistance) {
                    if (levelIndex< VisionTrainingUtils.visionCardLevels.length-1) {
                        levelIndex++;
                        nowY = nowY + offsetDistance;
                        refresh();
                        mListener.changeLevelIndex(levelIndex);
                    }
                    changeIndex = true;
                }
                return changeIndex;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }
        });
        // Draws the defaults once: empty title and content, level 7, position 0.
        refresh();
    }

    /**
     * Pushes all state to the content view before redraw, so the new level and position are in
     * place when it draws.
     */
    public void refresh() {
        tv_content_title.setText(title);
        readingContentView.setContent(content);
        readingContentView.setLevelIndex(levelIndex);
        readingContentView.setNowPos(pos);
        readingContentView.redraw();
    }

}
