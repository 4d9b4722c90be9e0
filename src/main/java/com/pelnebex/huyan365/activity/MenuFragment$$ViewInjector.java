/*
 * Binds the views of a MenuFragment layout to the fragment's public fields and hooks up four click
 * targets, then clears those fields again on reset. inject looks up each required view by id
 * through the Finder and casts it into the matching field. For click targets it attaches listener
 * objects built from this injector and the target. The description strings name the field or
 * method being bound, so a failed lookup can say which binding is missing.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class MenuFragment$$ViewInjector<T extends com.pelnebex.huyan365.activity.MenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cimg_portrait, "field 'cimgPortrait'");
    target.cimgPortrait = finder.castView(view, R.id.cimg_portrait, "field 'cimgPortrait'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'txtSex'");
    target.txtSex = finder.castView(view, R.id.txt_sex, "field 'txtSex'");
    view = finder.findRequiredView(source, R.id.txt_age, "field 'txtAge'");
    target.txtAge = finder.castView(view, R.id.txt_age, "field 'txtAge'");
    view = finder.findRequiredView(source, R.id.txt_nick_name, "field 'txtNickName'");
    target.txtNickName = finder.castView(view, R.id.txt_nick_name, "field 'txtNickName'");
    view = finder.findRequiredView(source, R.id.txt_occupation, "field 'txtOccupation'");
    target.txtOccupation = finder.castView(view, R.id.txt_occupation, "field 'txtOccupation'");
    view = finder.findRequiredView(source, R.id.txt_sport_target, "field 'txtSportTarget'");
    target.txtSportTarget = finder.castView(view, R.id.txt_sport_target, "field 'txtSportTarget'");
    // The user-info row is looked up only to receive a click listener and is not stored in a
    // field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_user_info, "method 'go2ModifyUser'");
    view.setOnClickListener(
      new MenuModifyUserClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.menu_use_instructions, "method 'go2UseInstructions'");
    view.setOnClickListener(
      new MenuUseInstructionsClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.menu_recommend_to_friends, "method 'go2RecommendToFriends'");
    view.setOnClickListener(
      new MenuRecommendClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.menu_feedback, "method 'go2Feedback'");
    view.setOnClickListener(
      new MenuFeedbackClick(this, target)
    );
  }

  /**
   * Nulls only the six view fields; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.cimgPortrait = null;
    target.txtSex = null;
    target.txtAge = null;
    target.txtNickName = null;
    target.txtOccupation = null;
    target.txtSportTarget = null;
  }
}
