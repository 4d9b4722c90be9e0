/*
 * Shows a vision-check page: a scroll view holds one line of sample text per vision card level,
 * each line drawn at that level's text size, with a spacer above and below the lines. While the
 * view scrolls, a cover at the container's centre is resized to match the rows under the centre
 * line. When a touch is released, a handler polls the scroll position until it settles, then snaps
 * the nearest level row to the centre and records it as levelIndex. setLevelIndex resizes the
 * spacers, waits for layout and then scrolls to the stored level, while the arrow buttons only
 * forward clicks to the PrefNextListener.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckPage extends LinearLayout implements ScrollViewListener {


    private View view;
    private PrefNextListener prefNextListener;
    @InjectView(R.id.view_check_pref)
    public ImageView view_check_pref;
    @InjectView(R.id.view_check_next)
    public ImageView view_check_next;
    @InjectView(R.id.tv_check_title)
    public TextView tv_check_title;

    @InjectView(R.id.container_opt_select_cover)
    public RelativeLayout container_opt_select_cover;
    @InjectView(R.id.select_cover)
    public TextView select_cover;
    @InjectView(R.id.mycontainer)
    public RelativeLayout mycontainer;
    @InjectView(R.id.myscrollview)
    public ObservableScrollView myscrollview;
    @InjectView(R.id.container_all_items)
    public LinearLayout container_all_items;
    /**
     * Rows in scroll order: index 0 is the head spacer, 1 to n are the level rows in
     * visionCardLevels order, and the last is the foot spacer, so a level's row sits at levelIndex
     * + 1.
     */
    public List<TextView> listViews;
    private LayoutInflater inflater = null;
    public String content = "此地有崇山峻岭，茂林修竹；又有清流激湍，映带左右，引以为流觞曲水，列坐其次。虽无丝竹管弦之盛，一觞一咏，亦足以畅叙幽情。是日也，天朗气清，惠风和畅，仰观宇宙之大，俯察品类之盛，所以游目骋怀，足以极视听之娱，信可乐也。夫人之相与，俯仰一世，或取诸怀抱，悟言一室之内；或因寄所托，放浪形骸之外。虽趣舍万殊，静躁不同，当其欣于所遇，暂得于己，快然自足，不知老之将至。及其所之既倦，情随事迁，感慨系之矣。向之所欣，俯仰之间，已为陈迹，犹不能不以之兴怀。况修短随化，终期于尽。古人云：“死生亦大矣。”岂不痛哉！";
    private Context context;
    /**
     * Level rows with an index above this one get a minimum height of rowMinHeight pixels.
     */
    private final int rowMinHeightBelongIndex = 11;    //每页最低高度 依据此行属性而定
    private int rowMinHeight = 100;

    private int textColor = 0xFFFF0000;
    /**
     * Zero-based selected level, always the listViews index of the selected row minus one;
     * scrollToNearRow writes it and refreshWithLevelIndex reads it.
     */
    private int levelIndex = 0;

    private boolean isShowPref = true, isShowNext = true;
    private final int WhatNotSetSuccess = -1;
    private final int WhatSetSuccess = -2;

    public CheckPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initLayout();

    }

    public CheckPage(Context context) {

        super(context);
        this.context = context;
        initLayout();
    }

    /**
     * ButterKnife.inject must run before the listeners are attached, because myscrollview and the
     * other injected fields are null until then.
     */
    public void initLayout() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_check_page, this, true);
        ButterKnife.inject(CheckPage.this, view);
        textColor = context.getResources().getColor(R.color.content_color);
        inflater = LayoutInflater.from(context);
        myscrollview.setScrollViewListener(this);
        myscrollview.setOnTouchListener(new OnTouchListener() {
            int lastY = 0;
            int touchEventId = -9983761;
            // polls the scroll position until it stops changing, then snaps to the nearest row
            Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Two polls 50 ms apart, over a display frame, with the same scrollY are
                        // taken as the scroll having stopped.
                        if (lastY == myscrollview.getScrollY()) {
                            handleStop(scroller);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, myscrollview), 50);
                            lastY = myscrollview.getScrollY();
                        }
                    }
                }

            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Releasing the finger starts the polling; returning false lets the scroll
                    // view still handle the event itself.
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, myscrollview), 1);
                }
                return false;
            }

            final void handleStop(Object s) {
                scrollToNearRow();
            }
        });
        initViews();
    }

    public void setListener(PrefNextListener prefNextListener) {
        this.prefNextListener = prefNextListener;
    }

    public void setShow(boolean isShowPref, boolean isShowNext) {
        this.isShowPref = isShowPref;
        this.isShowNext = isShowNext;
        view_check_pref.setVisibility(this.isShowPref ? View.VISIBLE : View.GONE);
        view_check_next.setVisibility(this.isShowNext ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        tv_check_title.setText(title);
    }

    public int getLevelIndex() {
        return this.levelIndex;
    }

    /**
     * The spacer sizes are computed from current heights, so call this only after the container
     * and rows have been laid out.
     */
    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
        changeViewHeight();
    }

    /**
     * setListener must have been called before either arrow is clicked, as the listener is used
     * without a null check.
     */
    @OnClick(R.id.view_check_pref)
    public void clickCheckPref(View view) {
        this.prefNextListener.pref();
        Log.i(this.getClass().getName(), "click pref");
    }

    @OnClick(R.id.view_check_next)
    public void clickCheckNext(View view) {
        this.prefNextListener.next();
    }

    /**
     * Both spacers start as tall as the screen; changeViewHeight later sets each to half the
     * container height minus half its neighbouring level row.
     */
    public void initViews() {

        listViews = new ArrayList<>();
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int mheight = metric.heightPixels;

        TextView headView = (TextView) inflater.inflate(R.layout.my_list_item, null);
        headView.setText(" ");
        headView.setMinHeight(mheight);
        listViews.add(headView);
        container_all_items.addView(headView);

        for (int i = 0; i < VisionTrainingUtils.visionCardLevels.length; i++) {
            TextView textView = initTextView(i, VisionTrainingUtils.visionCardLevels[i].getTextSize());
            listViews.add(textView);
            container_all_items.addView(textView);
        }

        TextView footView = (TextView) inflater.inflate(R.layout.my_list_item, null);
        footView.setText(" ");
        footView.setMinHeight(mheight);
        listViews.add(footView);
        container_all_items.addView(footView);
    }

    /**
     * Fits as many characters of content as 85% of the screen width allows at this size, using the
     * width of one CJK character: a 1080 px screen gives 918 px, and at 45 px per character 20
     * characters are shown.
     */
    public TextView initTextView(int i, float visionCartLevel) {
        DisplayMetrics metric = null;
        metric = getResources().getDisplayMetrics();
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, visionCartLevel, context.getResources().getDisplayMetrics()));
        int optPageWidth = (int) (metric.widthPixels * 0.85);
        float widthPerText = (float) textPaint.measureText("一");
        int numPerRow = (int) (optPageWidth / widthPerText);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float unitHeight = fm.bottom - fm.top;
        TextView textView = (TextView) inflater.inflate(R.layout.layout_normal_textview, null);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, visionCartLevel);
        textView.setText(content.substring(0, numPerRow));
        if (i > rowMinHeightBelongIndex)
            textView.setMinHeight(rowMinHeight);
        return textView;
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        changeCoverHeightWithScroll();
    }

    /**
     * Adds half the container height to scrollY to get the centre line in content coordinates,
     * then walks the rows until one's midpoint is not above that line; allHeight ends as that
     * row's top.
     */
    public void changeCoverHeightWithScroll() {
        int scrollY = myscrollview.getScrollY();
        int contenterPadding = mycontainer.getHeight() / 2;
        scrollY += contenterPadding;
        int allHeight = 0, subTargetHeight = 0;
        int index = 0;
        while (index < listViews.size()) {
            if (scrollY > allHeight + listViews.get(index).getHeight() / 2)
                allHeight += listViews.get(index).getHeight();
            else
                break;
            index++;
        }
        // Before the first midpoint or past the last, the cover takes the height of the first or
        // last level row, never a spacer's.
        if (index == 0) {
            subTargetHeight = listViews.get(1).getHeight();
        } else if (index == listViews.size()) {
            subTargetHeight = listViews.get(listViews.size() - 2).getHeight();
        } else {
            // interpolate the cover height between the two rows around the center line
            int t1 = listViews.get(index - 1).getHeight();
            int t2 = listViews.get(index).getHeight();
            // With t1 = 100, t2 = 60, allHeight = 1000 and centre 1010, the previous midpoint is
            // 950 and the current is 1030, so the centre is 60/80 of the way and the height is 100
            // - 0.75 * 40 = 70.
            subTargetHeight = (int) (t1 - ((scrollY - allHeight + t1 / 2) / ((t2 + t1) / 2.0F)) * (t1 - t2));
        }
        // Centres the cover vertically in the container, as wide as the container.
        int top = (mycontainer.getHeight() - subTargetHeight) / 2;
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, subTargetHeight);
        coverParams.setMargins(0, top, 0, 0);

        select_cover.setLayoutParams(coverParams);
        container_opt_select_cover.setLayoutParams(coverParams);
    }


    /**
     * This walk compares against each row's bottom edge, so index becomes the row containing the
     * centre line: with container 800, head 360, rows 80 and 60 and scrollY 70, the centre 470
     * passes 360 and 440 but not 500, so the target scrollY is 440 + 30 - 400 = 70 and levelIndex
     * becomes 1.
     */
    public void scrollToNearRow() {
        int scrollY = myscrollview.getScrollY();
        int contenterPadding = mycontainer.getHeight() / 2;
        scrollY += contenterPadding;
        int allHeight = 0, subTargetHeight = 0;
        int index = 0;
        while (index < listViews.size()) {
            if (scrollY > allHeight + listViews.get(index).getHeight())
                allHeight += listViews.get(index).getHeight();
            else
                break;
            index++;
        }
        // The head spacer cannot be selected, so index 0 becomes the first level row.
        if (index == 0) {
            index = 1;
        } else if (index >= listViews.size() - 1) {
            // Nor can the foot spacer: the last level row is used instead.
            index = listViews.size() - 2;
        }
        scrollY = allHeight + listViews.get(index).getHeight() / 2;
        scrollY -= contenterPadding;
        myscrollview.smoothScrollTo(0, scrollY);
        changeCoverHeightWithScroll();
        this.levelIndex = index - 1;
    }

    /**
     * Sums the heights of every row above the one for levelIndex and scrolls so that row's
     * midpoint meets the container's centre line; it needs the rows laid out, which is why
     * firstSetHeightHandler calls it.
     */
    public void refreshWithLevelIndex() {
        int contenterPadding = mycontainer.getHeight() / 2;
        int index = this.levelIndex + 1;
        if (index == 0) {
            index = 1;
        } else if (index == listViews.size()) {
            index = listViews.size() - 1;
        }
        int allHeight = 0;
        for (int i = 0; i < index; i++) {
            allHeight += listViews.get(i).getHeight();
        }
        int scrollY = allHeight + listViews.get(index).getHeight() / 2;
        scrollY -= contenterPadding;
        myscrollview.smoothScrollTo(0, scrollY);
        changeCoverHeightWithScroll();
    }

    // waits until the footer row has been laid out before scrolling to the level
    Handler firstSetHeightHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WhatNotSetSuccess) {
                // The footer is resized last in changeViewHeight, so a non-zero height with no
                // pending layout request is taken to mean the new heights have been applied.
                if (listViews.get(listViews.size() - 1).getHeight() > 0 && !listViews.get(listViews.size() - 1).isLayoutRequested()) {
                    firstSetHeightHandler.sendEmptyMessage(WhatSetSuccess);
                } else {
                    firstSetHeightHandler.sendEmptyMessageDelayed(WhatNotSetSuccess, 10);
                }
            } else if (msg.what == WhatSetSuccess) {
                CheckPage.this.refreshWithLevelIndex();
            }
        }
    };

    /**
     * Makes the first and last level rows reachable at the centre: a container of 800 and a first
     * row of 80 give a head spacer of 360, then the scroll is deferred until layout finishes.
     */
    private void changeViewHeight() {
        int t = mycontainer.getHeight();
        int height = (t - listViews.get(1).getHeight()) / 2;
        listViews.get(0).setHeight(height);

        int highestIndex = listViews.size();
        int lowestHeight = (t - listViews.get(highestIndex - 2).getHeight()) / 2;
        listViews.get(highestIndex - 1).setHeight(lowestHeight);
        firstSetHeightHandler.sendEmptyMessageDelayed(WhatNotSetSuccess, 10);
    }
}
