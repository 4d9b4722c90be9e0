/*
 * A horizontal bar chart on its own. onCreate builds columnCount blank slots, ITEM_COUNT bars and
 * columnCount more blank slots, so the first and the last bar can both reach the centre slot. Each
 * scroll change sends scrollX to scrollHandler. layoutHandler gets its first message at the end of
 * onCreate, and positionHandler gets one on each resume. The three handlers share itemWidth,
 * currentPage and lastPosition with refreshItemAlpha and animateRange.
 */
package com.pelnebex.huyan365.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.widget.ChartItemView;

/**
 * The scrolling bar chart on its own: bars fade with their distance from the centre slot, a
 * finished scroll snaps to the nearest bar and selects it. Its button opens the login.
 */
public class TestActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * columnCount blank slots pad each side. With 4, the screen holds 9 slots and slot 4 is the
     * centre.
     */
    static int columnCount = 4;
    static final int ITEM_COUNT = 12;

    HorizontalScrollView hs_container;
    LinearLayout ll_chart;
    int itemWidth;
    int currentPage = 0;
    int lastPosition = 0;
    final Handler scrollHandler = new TestScrollBundleHandler(this);
    final Handler layoutHandler = new TestScrollCheckHandler(this);
    final Handler positionHandler = new TestScrollPositionHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.inject(this);
        hs_container = (HorizontalScrollView) findViewById(R.id.hs_container);
        ll_chart = (LinearLayout) findViewById(R.id.ll_chart);
        // The screen width is split into columnCount*2+1 slots. On a 1080 px screen with
        // columnCount 4, itemWidth is 120; integer division drops any remainder.
        itemWidth = getResources().getDisplayMetrics().widthPixels / (columnCount * 2 + 1);
        // 4+12+4 gives 20 children: 0 to 3 and 16 to 19 are blank, 4 to 15 are bars.
        for (int i = 0; i < columnCount * 2 + ITEM_COUNT; i++) {
            ChartItemView item = new ChartItemView(this);
            item.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            boolean bar = i >= columnCount && i < columnCount + ITEM_COUNT;
            item.setLabelShowText(bar ? String.valueOf(i - columnCount + 1) : "");
            // Bar heights cycle through 0.2, 0.4 … 1.0: bar 0 gets 1/5, bar 4 gets 1.0, bar 5 gets
            // 0.2 again. Blank slots get 0.
            item.setWeight(bar ? (float) ((i - columnCount) % 5 + 1) / 5 : 0);
            item.redrawView();
            ll_chart.addView(item);
        }
        ((ChartItemView) ll_chart.getChildAt(columnCount)).setStatus(ChartItemView.StatusSelected);
        ((ChartItemView) ll_chart.getChildAt(columnCount)).refreshStatus();
        hs_container.setOnTouchListener(new TestScrollTouchListener(this));
        hs_container.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The scroll position travels in the message's Bundle under "ScrollX".
                Message message = scrollHandler.obtainMessage();
                message.getData().putInt("ScrollX", hs_container.getScrollX());
                scrollHandler.sendMessage(message);
            }
        });
        layoutHandler.sendEmptyMessage(0);
    }

    /** Back on screen, the bars fade in from the last position to the current one. */
    @Override
    protected void onResume() {
        super.onResume();
        positionHandler.sendEmptyMessage(0);
    }

    /** Each bar is most opaque in the centre slot and fades over columnCount slots either side. */
    void refreshItemAlpha(int scrollX) {
        // centre is the middle of slot columnCount in content coordinates. With itemWidth 120 and
        // scrollX 0 it is 540. Child 4 sits at 540, so its alpha is 1. Child 0 sits at 60, giving
        // 480/600 = 0.8 and alpha 0.2. Anything five or more slots away gets alpha 0.
        float centre = scrollX + itemWidth * (columnCount + 0.5f);
        for (int i = 0; i < ll_chart.getChildCount(); i++) {
            float distance = Math.abs(itemWidth * (i + 0.5f) - centre) / (itemWidth * (columnCount + 1));
            ((ChartItemView) ll_chart.getChildAt(i)).refreshAlpha(Math.max(0f, 1f - distance));
        }
    }

    /** Replays the fading for the scroll positions between from and to. */
    void animateRange(int from, int to) {
        // Uses the animator's default duration. Each frame calls refreshItemAlpha with a scrollX
        // between from and to.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                refreshItemAlpha((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @OnClick(R.id.bt_login)
    public void login(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
