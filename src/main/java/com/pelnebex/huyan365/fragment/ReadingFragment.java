/*
 * Shows reading text in a pager and passes page events on to the host. onCreateView wires up the
 * pager adapter, takes its current ReadingPage and registers this fragment as that page's
 * ReadingPageListener. refreshPage later pushes title, content and currentPos into that page. The
 * host activity must implement OnReadingActionListener, or the cast in onAttach throws
 * ClassCastException.
 */
package com.pelnebex.huyan365.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.ReadingPageListener;
import com.pelnebex.huyan365.util.AppUtil;
import com.pelnebex.huyan365.util.OnReadingActionListener;
import com.pelnebex.huyan365.widget.ControlScrollViewPager;
import com.pelnebex.huyan365.widget.ReadingPage;

public class ReadingFragment extends Fragment implements ReadingPageListener {

	public OnReadingActionListener activityListener;

	public String title = "标题";
	public String content = "中间的/n";

	public ReadingPagerAdapter pagerAdapter;
	@InjectView(R.id.myViewPager)
	public ControlScrollViewPager myViewPager;

	public ReadingPage readingPage;

	public int currentPos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_reading, container, false);
		ButterKnife.inject(this, view);

		pagerAdapter = new ReadingPagerAdapter(getActivity(), this);
		myViewPager.setAdapter(pagerAdapter);
		// 预加载更多页面
		myViewPager.setOffscreenPageLimit(3);
		// The pager starts at index 1 rather than 0. With an offscreen limit of 3, up to three
		// pages on each side stay created.
		myViewPager.setCurrentItem(1);
		myViewPager.setOnPageChangeListener(new ReadingPageChangeListener(this));

		readingPage = pagerAdapter.getCurrentPage();
		readingPage.setmListener(this);

		// The stored level index is copied onto the page; changeLevelIndex writes changes back to
		// the same setting.
		int levelIndex = AppUtil.getLevelIndex(getActivity());
		readingPage.levelIndex = levelIndex;

		return view;
	}

	public void setPagingEnabled(boolean enabled) {
		myViewPager.setScrollable(enabled);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		activityListener = (OnReadingActionListener) activity;
	}

	/**
	 * Callers set title, content and currentPos first; this method copies them into the page and
	 * redraws it.
	 */
	public void refreshPage() {
		this.readingPage.title = title;
		this.readingPage.content = content;
		this.readingPage.pos = currentPos;
		this.readingPage.refresh();
	}

	@Override
	public void clickPos(int pos) {
	}

	@Override
	public void contentAllTrainingFinish() {

	}

	@Override
	public void changeLevelIndex(int levelIndex) {
		Log.i("ReadingFragment", "in levelIndex:" + String.valueOf(levelIndex));
		AppUtil.setLevelIndex(this.getActivity(), levelIndex);
	}
}
