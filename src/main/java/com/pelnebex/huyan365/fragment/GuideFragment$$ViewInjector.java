/*
 * Binds GuideFragment's root container and attaches click listeners to nine guide views. Each
 * lookup uses findRequiredView, which in ButterKnife fails with the quoted description if the view
 * is absent from source, so the fragment's layout must contain every one of these ids. inject runs
 * once the views exist. reset clears only the container field and leaves the listeners on their
 * views.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class GuideFragment$$ViewInjector<T extends GuideFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_root_container, "field 'guide_root_container'");
    target.guide_root_container = finder.castView(view, R.id.guide_root_container, "field 'guide_root_container'");
    view = finder.findRequiredView(source, R.id.guide_view_next, "method 'finishGuide0'");
    view.setOnClickListener(
      new FinishGuide0ClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.guide_start, "method 'finishGuide1'");
    view.setOnClickListener(
      new FinishGuide1ClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.guide_empty_click_area, "method 'finishGuide2'");
    view.setOnClickListener(
      new FinishGuide2ClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.guide_pause, "method 'finishGuide3'");
    view.setOnClickListener(
      new FinishGuide3ClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.guide_container_tab_bookshelf, "method 'finishGuide4'");
    view.setOnClickListener(
      new FinishGuide4ClickListener(this, target)
    );
    // The bookshelf and news tab views both stand for finishGuide4, so tapping either tab ends
    // guide step 4; each view gets its own listener object.
    view = finder.findRequiredView(source, R.id.guide_container_tab_news, "method 'finishGuide4'");
    view.setOnClickListener(
      new FinishGuide4NewsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.guide_training_type, "method 'finishGuide5'");
    view.setOnClickListener(
      new FinishGuide5ClickListener(this, target)
    );
    // The left and right move views likewise share finishGuide6, through two separate listener
    // instances.
    view = finder.findRequiredView(source, R.id.guide_training_reading_left_move, "method 'finishGuide6'");
    view.setOnClickListener(
      new FinishGuide6LeftClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.guide_training_reading_right_move, "method 'finishGuide6'");
    view.setOnClickListener(
      new FinishGuide6RightClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.guide_root_container = null;
  }
}
