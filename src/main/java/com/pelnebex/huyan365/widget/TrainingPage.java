/*
 * A page that inflates a training layout with a title and a LineTextView, and reports clicks on
 * that view to a ReadingPageListener. The constructors inflate and bind the views. A click passes
 * the content view's getRow0Column0Index to the listener's clickPos.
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
import com.pelnebex.huyan365.model.ReadingPageListener;

public class TrainingPage extends LinearLayout {
    public int levelIndex = 7;
    public int pos = 0;
    public String title = "";
    public String content = "";
    @InjectView(R.id.main_content_view)
    public LineTextView mainContentView;
    @InjectView(R.id.tv_content_title) public TextView tv_content_title;
    @InjectView(R.id.all_container)
    public LinearLayout all_container;
    public ReadingPageListener mListener;
    private Context context;
    private View view;
    public TrainingPage(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public TrainingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    /**
     * Forwards the listener to the content view as well, so this must run after initLayout has
     * bound mainContentView.
     */
    public void setmListener(ReadingPageListener mListener) {
        this.mListener = mListener;
        this.mainContentView.setmListener(mListener);
    }


    public void initLayout() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_training_content_page, this, true);
        ButterKnife.inject(this, view);
        // mListener is read when the click happens, so setmListener has to be called before the
        // view can be clicked.
        mainContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.clickPos(mainContentView.getRow0Column0Index());
            }
        });
        refresh();
    }

    /**
     * Only the title is pushed here. The content view is just invalidated and redraws from its own
     * state.
     */
    public void refresh() {
        tv_content_title.setText(title);
        mainContentView.invalidate();
    }
}
