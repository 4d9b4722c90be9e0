/*
 * Horizontal bar chart that snaps to one entry at a time. refreshChart builds a row of
 * ChartItemView cells, one per list entry scaled against the largest value, with ItemHalfCount
 * blank cells on each side so that any entry can reach the middle of the visible window. After a
 * drag ends, a handler polls the scroll offset until it settles, rounds it to the nearest cell and
 * snaps there. It then moves the selected state and passes the entry to the OnSelected listener.
 * Subclasses supply labels and values through getShowLabel and getValue, and moveToLast needs the
 * cells that refreshChart has added.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.ArrayList;
import java.util.List;

public class MyChart<T> extends RelativeLayout {

    /**
     * With 4 blanks per side the window holds Itemcount = 9 cells, and list entry i is child i + 4
     * of ll_chart.
     */
    public static int ItemHalfCount = 4;// 显示一半数量
    public static int Itemcount = ItemHalfCount * 2 + 1;
    public int itemWidth = 0;

    @InjectView(R.id.hs_container)
    public HorizontalScrollView hs_container;

    @InjectView(R.id.ll_chart)
    public LinearLayout ll_chart;

    /**
     * Index of the selected entry in list; its cell is child selectedIndex + ItemHalfCount.
     */
    public int selectedIndex = 0;
    @InjectView(R.id.rl_main_container)
    public RelativeLayout rl_main_container;

    private View view;

    public int eventScrollX = 0;

    public OnSelected<T> listener;

    List<T> list = new ArrayList<>();

    private Context context;

    public MyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public MyChart(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public OnSelected<T> getListener() {
        return listener;
    }

    public void setListener(OnSelected<T> listener) {
        this.listener = listener;
    }

    public void initLayout() {

        // 加载时的试图
        view = LayoutInflater.from(context).inflate(R.layout.layout_my_chart, this, true);
        ButterKnife.inject(this, view);
    }

    public void refreshChart() {
        // 获得屏幕宽度像素值
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = (wm.getDefaultDisplay().getWidth());   //取得屏幕的宽度
        // A 1080-pixel screen gives 1080 / 9 = 120 pixels per cell. The container below is exactly
        // Itemcount cells wide and centred, so the middle cell sits at the centre of this view.
        this.itemWidth = width / (Itemcount);

        int paddingY = width - itemWidth * (Itemcount);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth * (Itemcount), -1);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        hs_container.setLayoutParams(params);

        ViewGroup.LayoutParams itempatams = new ViewGroup.LayoutParams(this.itemWidth, -1);
        for (int i = 0; i < ItemHalfCount; i++) {
            ChartItemView itemView = new ChartItemView(context);
            itemView.setLayoutParams(itempatams);
            itemView.redrawView();
            ll_chart.addView(itemView);
        }

        // Bars are scaled as fractions of the largest value: values 2, 5 and 10 give weights 0.2,
        // 0.5 and 1. If no value is above 0, maxValue stays 0 and every weight is set to 0 instead
        // of dividing by zero.
        float maxValue = 0;
        for (int j = 0; j < list.size(); j++) {
            T item = list.get(j);
            float v = getValue(item);
            if (v > maxValue) {
                maxValue = v;
            }
        }

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                T item = list.get(i);

                ChartItemView itemView = new ChartItemView(context);
                itemView.setLayoutParams(itempatams);
                itemView.setLabelShowText(getShowLabel(item));
                itemView.setWeight(maxValue > 0 ? getValue(item) / maxValue : 0);
                itemView.setValue(getValue(item));
                itemView.redrawView();
                ll_chart.addView(itemView);
            }
        } else {
            // An empty list gets one blank middle cell and a toast saying there are no records,
            // and no touch listener is attached below.
            ChartItemView itemView = new ChartItemView(context);
            itemView.setLayoutParams(itempatams);
            itemView.redrawView();
            ll_chart.addView(itemView);
            VisionTrainingUtils.showToast("暂无记录", context);
        }


        // Content is list.size() + 8 cells against a 9-cell viewport, so the largest scroll offset
        // is (list.size() - 1) * itemWidth, which maps to the last entry.
        for (int i = 0; i < ItemHalfCount; i++) {
            ChartItemView itemView = new ChartItemView(context);
            itemView.setLayoutParams(itempatams);
            itemView.redrawView();
            ll_chart.addView(itemView);
        }

        if (list.size() > 0) {
            hs_container.setOnTouchListener(new View.OnTouchListener() {
                int touchEventId = -9983761;
                int lastX = 0;

                // 滚动停止后（位置不再变化）才处理选中
                Handler scroollhandler = new Handler() {
                    @Override
                    public void handleMessage(android.os.Message msg) {
                        super.handleMessage(msg);
                        // 此处可以更新UI
                        View view = (View) msg.obj;
                        if (msg.what == touchEventId) {
                            if (lastX == view.getScrollX()) {
                                handleStop(view);
                            } else {
                                scroollhandler.sendMessageDelayed(scroollhandler.obtainMessage(touchEventId, view), 5);
                                lastX = view.getScrollX();

                            }
                        }
                    }
                };

                // Rounds to the nearest cell. With itemWidth 120, scrollX 250 gives per 1.58 and
                // index 2, scrollX 170 gives per 0.92 and index 1, and anything under half a cell
                // gives 0. The old cell is cleared before the new one is marked.
                final void handleStop(Object obj) {
                    int scrollX = hs_container.getScrollX();

                    int selectedIndex = scrollX / (itemWidth);
                    float xn = (float)scrollX / itemWidth;
                    float per = (xn - 0.5f);
                    int selectedIndex1 = 0;
                    if (per <= 0) {
                        selectedIndex1 = 0;
                    } else {
                        selectedIndex1 = (int) per + 1;
                    }
                    hs_container.smoothScrollTo(selectedIndex1 * itemWidth, 0);

                    //取消之前的选中
                    ChartItemView previousView = (ChartItemView) ll_chart.getChildAt(MyChart.this.selectedIndex + ItemHalfCount);
                    previousView.setStatus(ChartItemView.StatusNormal);
                    previousView.refreshStatus();
                    MyChart.this.selectedIndex = selectedIndex1;
                    ChartItemView itemView = (ChartItemView) ll_chart.getChildAt(MyChart.this.selectedIndex + ItemHalfCount);
                    itemView.setStatus(ChartItemView.StatusSelected);
                    itemView.refreshStatus();

                    T t = list.get(MyChart.this.selectedIndex);
                    if (listener != null) {
                        listener.onSelect(t);
                    }
                }

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP starts polling; returning false lets the scroll view still
                    // scroll and fling by itself.
                    if ((event.getAction() == MotionEvent.ACTION_MOVE) == false) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            scroollhandler.sendMessageDelayed(scroollhandler.obtainMessage(touchEventId, hs_container), 1);
                        }
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Reads the cells and itemWidth set by refreshChart; the offset (list.size() - 1) * itemWidth
     * puts the last entry in the middle slot.
     */
    public void moveToLast() {
        if (list.size() > 0) {
            selectedIndex =  list.size() -1;
            T t = list.get(selectedIndex);
            if (listener != null) {
                listener.onSelect(t);
            }
            ChartItemView itemView = (ChartItemView) ll_chart.getChildAt(selectedIndex+ItemHalfCount);
            itemView.setStatus(ChartItemView.StatusSelected);
            itemView.refreshStatus();

            hs_container.scrollTo((list.size() - 1) * itemWidth, 0);
        }
    }

    /**
     * These return an empty label and 0 unless a subclass overrides them; with these defaults
     * every weight is 0.
     */
    public String getShowLabel(T obj) {

        return "";
    }

    public float getValue(T obj) {

        return 0;
    }
}
