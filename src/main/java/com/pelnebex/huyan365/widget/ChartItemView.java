/*
 * One bar of a chart, in which a placeholder and a bar split the height by weight, plus a text
 * label. Setters only store state. redrawView applies the label, the weights and the value text;
 * refreshStatus sets colors and alpha for the selected or normal state. refreshAlpha then rescales
 * the bar's alpha alone, so a later refreshStatus overwrites it.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;

public class ChartItemView extends LinearLayout {
	
	/**
	 * refreshStatus draws any status other than StatusSelected as normal.
	 */
	public static int StatusNormal=0;
	public static int StatusSelected=1;
	private static float MaxAlpha=0.8f;
	private static float MinAlpha=0.3f;
	
	private Context context;
	private View view;
	//状态，选中/正常
	private int status=StatusNormal;
	private String labelShowText="";
	//权重和归一化
	private float weight=0f;
	//原值
	private float value=0f;
	//是否显示值
	private boolean isShowValue = false;	
	
	@InjectView(R.id.view_placeholder) public TextView view_placeholder;
	@InjectView(R.id.view_bar) public TextView view_bar;
	@InjectView(R.id.txt_label) public TextView txt_label;

	public ChartItemView(Context context, AttributeSet attrs) {
		super(context, attrs); 
		this.context = context;
		initLayout();
	}
	
	public ChartItemView(Context context) {
		super(context);
		this.context = context;
		initLayout();
	}
	

	
	public void initLayout(){
		view= LayoutInflater.from(this.context).inflate(R.layout.widget_chart_item,this,true);
		ButterKnife.inject(this, view);
	}
	
    
    
    public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getLabelShowText() {
		return labelShowText;
	}

	public void setLabelShowText(String labelShowText) {
		this.labelShowText = labelShowText;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public boolean isShowValue() {
		return isShowValue;
	}

	public void setShowValue(boolean isShowValue) {
		this.isShowValue = isShowValue;
	}

	public void redrawView(){
		txt_label.setText(labelShowText);
		
		//更新权重值
		LayoutParams placeholderParams =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0, 1f-weight);
		// Example: weight 0.25 gives the placeholder 0.75 and the bar 0.251 of the height; the
		// extra 0.001 keeps the bar's weight above zero when weight is 0.
		LayoutParams barParams =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0,weight+0.001f);
		view_placeholder.setLayoutParams(placeholderParams);
		view_bar.setLayoutParams(barParams);
		
		if(isShowValue){
			// Below 0.2 the value goes in the placeholder instead; for example, weight 0.1 and
			// value 3 put "3.0" in the placeholder.
			if(weight<0.2f){
				//全部高度都用自己，显示值
				view_placeholder.setText(String.valueOf(value));
				view_bar.setText("");
			}
			else{
				//占有颜色的部分显示值
				view_placeholder.setText("");
				view_bar.setText(String.valueOf(value));
			}
			
			// An empty label clears both texts, even after the value was written above.
			if(labelShowText.equals("")){
				view_placeholder.setText("");
				view_bar.setText("");
			}
		}
		else{//不显示
			view_placeholder.setText("");
			view_bar.setText("");
		}
		
	}
	
	
	//设置透明度
	public void refreshAlpha(float thisAlpha){
		
		// Maps thisAlpha from 0..1 onto 0.3..0.8 in a straight line; for example, 0.5 gives 0.55.
		// Input outside 0..1 is not clamped here.
		float alpha=(MaxAlpha-MinAlpha)*thisAlpha+MinAlpha;
		
		view_bar.setAlpha(alpha);
	}
	
	public void refreshStatus(){
		Resources resources=context.getResources();
		
		// Both branches set the same background color; only the alpha levels and the label color
		// differ.
		if(status==StatusSelected){
			view_bar.setBackgroundColor(resources.getColor(R.color.chart_item_select_color));
			view_placeholder.setAlpha(MaxAlpha);
			view_bar.setAlpha(MaxAlpha);
			txt_label.setTextColor(resources.getColor(R.color.chart_label_select_color));
		}
		else{
			view_bar.setBackgroundColor(resources.getColor(R.color.chart_item_select_color));
			view_placeholder.setAlpha(MinAlpha);
			view_bar.setAlpha(MinAlpha);
			txt_label.setTextColor(resources.getColor(R.color.chart_label_color));
		}
		
	}
	
}
