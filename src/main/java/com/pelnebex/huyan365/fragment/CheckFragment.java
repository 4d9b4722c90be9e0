/*
 * Shows the eye check as a ViewPager whose pages are addressed by eye type and glass type. Each
 * page's level index is loaded from saved settings on every resume, and adaptFontSize writes it
 * back as both check level and training level. The hosting activity must implement
 * ActionBarListener; the finish button hands control to it through onFinishCheck. pref and next
 * step the pager one page at a time, and scheduleCheck queues a delayed measuring message on
 * checkHandler unless checkDone is set.
 */
package com.pelnebex.huyan365.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.util.ActionBarListener;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.PrefNextListener;

public class CheckFragment extends android.support.v4.app.Fragment implements PrefNextListener {
	//关联MyViewPager
	@InjectView(R.id.myViewPager)
	public ViewPager myViewPager;
	
	static final int MSG_MEASURE_PAGE = -1;
	static final int MSG_PAGE_READY = -2;

	//检查DONE按钮
	@InjectView(R.id.btn_finish_check)
	public Button btn_finish_check;

	public ActionBarListener checkCallback;

	public CheckPagerAdapter pagerAdapter;
	
	boolean checkDone = false;

	Handler checkHandler = new CheckHandler(this);
	
	public CheckFragment(){
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_check, container, false);
		ButterKnife.inject(this, view);
		
		pagerAdapter = new CheckPagerAdapter(getActivity(), this);
		
		// Keeps up to six pages on each side of the current one alive instead of destroying them
		// while swiping.
		myViewPager.setOffscreenPageLimit(6);
		myViewPager.setAdapter(pagerAdapter);
		myViewPager.setOnPageChangeListener(new CheckPageChangeListener(this));
		
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity does not implement ActionBarListener.
		checkCallback = (ActionBarListener)activity;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after super.onResume(), so saved check levels are loaded into the pages again every time
		// this is called.
		loadLevelIndexes();
	}

	@OnClick(R.id.btn_finish_check)
	public void viewFinishCheck(View v) {
		checkCallback.onFinishCheck();
	}

	public void adaptFontSize() {
		android.support.v4.app.FragmentActivity fm = getActivity();
		
		for (EnumEyeType eyeType : EnumEyeType.values())
			for (EnumGlassType glassType : EnumGlassType.values()) {

				// The page index combines both types: an eye value of 1 and a glass value of 1
				// give page 1*2+1 = 3.
				int pbIndex = eyeType.getValue() * 2 + glassType.getValue();
				int newCheckLevel = pagerAdapter.pages.get(pbIndex).getLevelIndex();
				VisionTrainingUtils.setCheckLevel(fm, eyeType, glassType, newCheckLevel);
				VisionTrainingUtils.setTrainingLevel(fm, eyeType, glassType, newCheckLevel);
			}
		VisionTrainingUtils.showAlertDialog("提示", "字体大小已适配", fm);
	}

	public void loadLevelIndexes() {
		android.support.v4.app.FragmentActivity fm = getActivity();
		
		for (EnumEyeType eyeType : EnumEyeType.values())
			for (EnumGlassType glassType : EnumGlassType.values()) {
				
				int pbIndex = eyeType.getValue() * 2 + glassType.getValue();
				pagerAdapter.pages.get(pbIndex).setLevelIndex(VisionTrainingUtils.getCheckLevel(fm, eyeType, glassType));
			}
	}

	public void scheduleCheck() {
		if (checkDone)
			return;
		// Once checkDone is true, no further measurement message is queued; otherwise
		// MSG_MEASURE_PAGE reaches checkHandler after 10 ms.
		checkHandler.sendEmptyMessageDelayed(MSG_MEASURE_PAGE, 10);
	}

	@Override
	public void pref() {
		int index = myViewPager.getCurrentItem();
		// On the first page nothing happens; otherwise the pager scrolls smoothly one page back.
		if (index > 0)
		myViewPager.setCurrentItem(index - 1, true);
	}

	@Override
	public void next() {
		int index = myViewPager.getCurrentItem();
		if (index < myViewPager.getChildCount() - 1)
		myViewPager.setCurrentItem(index + 1, true);
	}
}
