/*
 * Hosts a step-by-step guide overlay: showGuideStep reveals one child of guide_root_container at a
 * time, and each step's button reports its step number to the host activity through
 * OnGuideListener. onAttach must run before any click, because notifyGuideFinished uses the
 * listener it stores. The host activity must implement OnGuideListener, or the cast in onAttach
 * throws ClassCastException.
 */
package com.pelnebex.huyan365.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.OnGuideListener;

public class GuideFragment extends Fragment {

	// 定义变量
	private OnGuideListener activityListener;

	// 引用UI
	@InjectView(R.id.guide_root_container)
	public LinearLayout guide_root_container;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_guide, container, false);
		ButterKnife.inject(this, view);

		// setOnClickListener makes the root clickable, so taps on empty parts of the guide are
		// consumed by the container instead of reaching views below it.
		guide_root_container.setOnClickListener(new GuideNoopClickListener(this));

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		activityListener = (OnGuideListener) activity;
	}

	// 隐藏前面的引导页，只显示当前这一页
	public void showGuideStep(int position) {
		// Children after position are left as they are. position must be a valid child index,
		// since getChildAt returns null otherwise. For example, position 2 hides children 0 and 1
		// and shows child 2.
		for(int i=0;i<position;i++) {
			guide_root_container.getChildAt(i).setVisibility(View.GONE);
		}
		guide_root_container.getChildAt(position).setVisibility(View.VISIBLE);
	}

	public void notifyGuideFinished(int position) {
		activityListener.onGuideFinish(position);
	}

	@OnClick(R.id.guide_view_next)
	public void finishGuide0() {
		notifyGuideFinished(0);
	}

	@OnClick(R.id.guide_start)
	public void finishGuide1() {
		notifyGuideFinished(1);
	}

	@OnClick(R.id.guide_empty_click_area)
	public void finishGuide2() {
		notifyGuideFinished(2);
	}

	@OnClick(R.id.guide_pause)
	public void finishGuide3() {
		notifyGuideFinished(3);
	}

	@OnClick({R.id.guide_container_tab_bookshelf,R.id.guide_container_tab_news})
	public void finishGuide4() {
		notifyGuideFinished(4);
	}

	@OnClick(R.id.guide_training_type)
	public void finishGuide5() {
		notifyGuideFinished(5);
	}

	@OnClick({R.id.guide_training_reading_left_move, R.id.guide_training_reading_right_move})
	public void finishGuide6() {
		notifyGuideFinished(6);
	}
}
