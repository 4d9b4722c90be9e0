/*
 * Shows a score both as a percentage label and as the horizontal weight of a bar. setScore only
 * stores the value, so refresh must follow to update the text and the layout.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;

public class AsthenopiaScoreView extends LinearLayout {
	
	private Context context;
	private View view;
	//分数：显示时换成百分比
	private int Score=0;
	
	
	@InjectView(R.id.txt_asthenopia_score) public TextView txtAsthenopiaScore;
	@InjectView(R.id.rl_score) public RelativeLayout rl_score;

	public AsthenopiaScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout();
	}
	
	public AsthenopiaScoreView(Context context) {
		super(context);
		this.context = context;
		initLayout();
	}
	
	public int getScore() {
		return Score;
	}

	public void setScore(int score) {
		Score = score;
	}

	public void initLayout(){
		// Inflates the layout into this view and binds the fields; both constructors call it, so
		// the fields are set before refresh can run.
		view= LayoutInflater.from(this.context).inflate(R.layout.layout_asthenopia_score,this,true);
		ButterKnife.inject(this, view);
	}
	
	
	public void refresh(){
		// Example: Score 40 shows "40%" and gives rl_score width 0 with weight 40, so it takes a
		// share of the width in proportion to the weights of its siblings.
		txtAsthenopiaScore.setText(String.valueOf(Score) + "%");
		
		//更新权重值
		LayoutParams layoutParams =new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT, Score);
		rl_score.setLayoutParams(layoutParams);
	}
}
