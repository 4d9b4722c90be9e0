/*
 * Runs the reading exercise: a ViewPager whose centre page is a ReadingPage that reports taps and
 * level changes back through ReadingPageListener. The user switches between two glass types, and
 * each type keeps its own reading level in levelIndexes, saved through VisionTrainingUtils. A tip
 * asks for the switch. A tap on the page while the tip is visible swaps the glass type, refreshes
 * the page and restarts the one-second tip timer. That timer is cancelled in onPause and restarted
 * on every resume except the first. The host activity must implement ActionBarListener and is told
 * each new reading position.
 */
package com.pelnebex.huyan365.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.model.ReadingPageListener;
import com.pelnebex.huyan365.util.ActionBarListener;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.ControlScrollViewPager;
import com.pelnebex.huyan365.widget.ReadingPage;

/**
 * 阅读Fragment
 */
public class TrainingReadingFragment extends android.support.v4.app.Fragment implements ReadingPageListener {

    /**
     * Set in onAttach; clickPos calls it, so the tap path needs the fragment to be attached.
     */
    public ActionBarListener callback;// activity和fragment之间的同步

    @InjectView(R.id.myViewPager)
    public ControlScrollViewPager myViewPager;

    public TrainingReadingPagerAdapter pagerAdapter;

    /**
     * 阅读流程数据
     */
    public String title = "标题", content = "中间的/n";

    /**
     * 正常运行时的阅读流程数据
     */
    public int pos;
    /**
     * The pager's centre page, into which refreshReading pushes state.
     */
    public ReadingPage readingPage;

    /**
     * 显示"请换"
     */
    @InjectView(R.id.tv_training_reading_tip)
    public TextView tv_training_reading_tip;

    /**
     * Gates clickPos, so taps are ignored unless the tip is showing.
     */
    private boolean tipVisible = false;

    public EnumGlassType glassType = EnumGlassType.Zheng;
    /**
     * Holds one level per glass type, indexed by glassType.getValue(); onCreateView replaces it
     * with the stored values.
     */
    public int[] levelIndexes = new int[2];
    /**
     * The label for each glass type, indexed by its value; for example, value 1 shows "B".
     */
    public String[] glassTypeLabels = new String[]{"A", "B"};
    @InjectView(R.id.tv_training_reading_glass_type)
    public TextView tv_training_reading_glass_type;

    public int pageIndex = 0;

    /**
     * 第一次显示
     */
    public boolean firstResume = true;

    /**
     * 计时器
     */
    Handler timerHandler = new Handler();

    /**
     * 计时器MSG
     */
    Runnable tipTimerTask = new ReadingTickRunnable(this);

    /**
     * 持有外部类的handler
     */
    Handler uiHandler = new ReadingHandler(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training_reading, container, false);
        ButterKnife.inject(this, rootView);

        // Reset on every view creation, so the onResume that follows does not start the timer.
        firstResume = true;

        // 初始化ViewPager
        pagerAdapter = new TrainingReadingPagerAdapter(getActivity(), this);
        myViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive while paging.
        myViewPager.setOffscreenPageLimit(3);
        myViewPager.setCurrentItem(1);
        myViewPager.setOnPageChangeListener(new TrainingReadingPageChangeListener(this));

        readingPage = pagerAdapter.getCenterPage();
        readingPage.setmListener(this);

        // 初始化Level
        this.levelIndexes = VisionTrainingUtils.getTrainingReadingLevels(getActivity());


        return rootView;
    }

    public void setPagingScrollable(boolean b) {
        this.myViewPager.setScrollable(b);
    }

    @Override
    public void onPause() {
        super.onPause();

        pauseTipTimer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the first resume after onCreateView; every later resume restarts the timer that
        // onPause cancelled.
        if (firstResume) {
            firstResume = false;
        } else {
            resumeTipTimer();
        }
    }


    // 开始提示计时
    private void startTipTimer() {
        // Posts the tick task once after 1000 ms.
        this.timerHandler.postDelayed(this.tipTimerTask, 1000);
    }

    // 停止提示计时
    final void cancelTipTimer() {
        this.timerHandler.removeCallbacks(this.tipTimerTask);
    }

    public void showTip() {
        // 1 - value picks the other glass type, assuming the values are 0 and 1 in declaration
        // order; a current value of 0 names values()[1].
        String tip = String.format("请换至%s，并点击当前阅读行", EnumGlassType.values()[1 - glassType.getValue()].getName());
        tv_training_reading_tip.setText(tip);
        tv_training_reading_tip.setVisibility(View.VISIBLE);
        tipVisible = true;
    }

    public void hideTip() {
        tv_training_reading_tip.setVisibility(View.GONE);
        tipVisible = false;
    }

    @Override
    public void changeLevelIndex(int levelIndex) {
        // 更改dataLevelIndex
        this.levelIndexes[this.glassType.getValue()] = levelIndex;
        // Only the current glass type's entry changes, but the whole array is saved.
        VisionTrainingUtils.setTrainingReadingLevels(getActivity(), levelIndexes);
    }

    @Override
    public void clickPos(int y) {
        if (this.tipVisible) {
            // 重设
            this.pos = y;
            // The host learns the tapped position before the glass type swaps.
            callback.onReadingPosChanged(pos);
            // Toggles between the two types: value 0 becomes values()[1] and value 1 becomes
            // values()[0]. This must come before refreshReading so the page gets the new type's
            // level.
            this.glassType = EnumGlassType.values()[1 - this.glassType.getValue()];
            // 刷新页面
            refreshReading();
            this.tv_training_reading_glass_type.setText(this.glassTypeLabels[this.glassType.getValue()]);
            hideTip();
            // 重置计时器
            startTipTimer();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the host activity does not implement ActionBarListener.
        callback = (ActionBarListener) activity;
    }

    public void refreshReading() {
        // Every field is pushed before refresh, so the page redraws from one consistent state.
        this.readingPage.levelIndex = this.levelIndexes[this.glassType.getValue()];
        this.readingPage.title = this.title;
        this.readingPage.content = this.content;
        this.readingPage.pos = this.pos;
        this.readingPage.refresh();
    }


    @Override
    public void contentAllTrainingFinish() {
        // 内容学习结束
    }


    public void resumeTipTimer() {
        startTipTimer();
    }

    public void pauseTipTimer() {
        cancelTipTimer();
    }

}
