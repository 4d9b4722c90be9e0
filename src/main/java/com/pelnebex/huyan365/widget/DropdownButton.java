/*
 * Compound LinearLayout that inflates its own child views from a layout resource during
 * construction and binds annotated members with ButterKnife.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class DropdownButton extends LinearLayout {
    private Context context;
    private View view;
    public DropdownButton(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public void initLayout(){
        // With this as the root and attachToRoot true, the children are added to this view and the
        // returned view is this view itself, which ButterKnife then searches.
        view = LayoutInflater.from(context).inflate(R.layout.layout_dropdown_button, this, true);
        ButterKnife.inject(this, view);
    }
}
