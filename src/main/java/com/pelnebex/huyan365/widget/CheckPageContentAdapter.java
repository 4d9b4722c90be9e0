/*
 * Provides the same sample-text rows through a list adapter: the constructor builds one TextView
 * per vision card level, each holding as many characters of content as fit in 85% of the screen
 * width at that level's size. getCount, getItem and getView all read that prebuilt list by
 * position, so views are never inflated on demand or recycled.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckPageContentAdapter extends BaseAdapter {

    /**
     * Holds one row per entry of visionCardLevels, in the same order, so a position maps directly
     * to a level.
     */
    public List<TextView> listViews;
    private Context context;
    private LayoutInflater inflater = null;
    public String content = "此地有崇山峻岭，茂林修竹；又有清流激湍，映带左右，引以为流觞曲水，列坐其次。虽无丝竹管弦之盛，一觞一咏，亦足以畅叙幽情。是日也，天朗气清，惠风和畅，仰观宇宙之大，俯察品类之盛，所以游目骋怀，足以极视听之娱，信可乐也。夫人之相与，俯仰一世，或取诸怀抱，悟言一室之内；或因寄所托，放浪形骸之外。虽趣舍万殊，静躁不同，当其欣于所遇，暂得于己，快然自足，不知老之将至。及其所之既倦，情随事迁，感慨系之矣。向之所欣，俯仰之间，已为陈迹，犹不能不以之兴怀。况修短随化，终期于尽。古人云：“死生亦大矣。”岂不痛哉！";

    private final int rowMinHeightBelongIndex = 11;//每页最低高度 依据此行属性而定
    private int rowMinHeight=0;


    public CheckPageContentAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        //生成所有的textView
        initViews();
    }

    @Override
    public int getCount() {
        return listViews.size();
    }

    @Override
    public Object getItem(int position) {
        return listViews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void initViews() {

        listViews = new ArrayList<>();
        for (int i = 0; i < VisionTrainingUtils.visionCardLevels.length; i++) {
            TextView textView = initTextView(i, VisionTrainingUtils.visionCardLevels[i].getTextSize());
            listViews.add(textView);

        }
    }

    /**
     * Uses the same width arithmetic as CheckPage.initTextView (918 px usable at 45 px per
     * character gives 20 characters), but sets no text colour, and rows past index 11 get a fixed
     * 100 px minimum height.
     */
    public TextView initTextView(int i, float visionCartLevel) {
        DisplayMetrics metric = null;
        View convertView;
        metric = context.getResources().getDisplayMetrics();
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, visionCartLevel, context.getResources().getDisplayMetrics()));
        int optPageWidth = (int) (metric.widthPixels * 0.85);
        float widthPerText = (float) textPaint.measureText("一");
        int numPerRow = (int) (optPageWidth / widthPerText);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float unitHeight = fm.bottom - fm.top;
		convertView = inflater.inflate(R.layout.my_list_item, null);
		TextView textView = (TextView) convertView;
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, visionCartLevel);
		textView.setText(content.substring(0, numPerRow));
		if (i == rowMinHeightBelongIndex)
			this.rowMinHeight = textView.getMeasuredHeight();
        if (i > rowMinHeightBelongIndex)
            textView.setMinHeight(100);
        return textView;
    }

    /**
     * Returns the stored view and ignores convertView, so each row keeps the size and text set in
     * initTextView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return listViews.get(position);
    }

    public class ViewHolder {
        public TextView textView;
    }


}
