/*
 * Tab label that inflates a layout holding one TextView and routes background, text colour, text
 * and size calls to that TextView, keeping the last text in title.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;

public class NewsTabView extends LinearLayout {
    private Context context;
    private View view;
    @InjectView(R.id.main_view)
    public TextView main_view;

    public boolean isSelect = false;
    public String title = "";

    public NewsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public NewsTabView(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }
    public void initLayout() {
        view = LayoutInflater.from(context).inflate(R.layout.widget_news_tab, this, true);
        ButterKnife.inject( this ,view);
    }
    @Override
    public void setBackgroundColor(int color){
        main_view.setBackgroundColor(color);

    }
    @Override
    public void setBackgroundResource(int resid){
        main_view.setBackgroundResource(resid);
    }
    public void setTextColor(int color){
        main_view.setTextColor(color);

    }
    /**
     * title keeps the text last set through this method, so it can be read without going through
     * the TextView.
     */
    public void setText( String title){
        this.title =title;
        main_view.setText(this.title);
    }
    public void setTextSize(int unit,float value){
        main_view.setTextSize(unit,value);
    }
}
