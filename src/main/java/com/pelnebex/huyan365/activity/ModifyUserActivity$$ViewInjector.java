/*
 * Binds the form views of a ModifyUserActivity layout to its fields and attaches three click
 * listeners. The portrait and birthday views are each both a field and a click target, so the same
 * looked-up view is cast into the field and then given a listener. The submit button is only a
 * click target. reset clears the five fields and leaves the listeners in place.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class ModifyUserActivity$$ViewInjector<T extends com.pelnebex.huyan365.activity.ModifyUserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both bindings, and the description names the field and the method together
    // for error reporting.
    view = finder.findRequiredView(source, R.id.cimg_portrait, "field 'cimgPortrait' and method 'go2uploadPortrait'");
    target.cimgPortrait = finder.castView(view, R.id.cimg_portrait, "field 'cimgPortrait'");
    view.setOnClickListener(
      new ModifyUserPortraitClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'et_nick_name'");
    target.et_nick_name = finder.castView(view, R.id.et_nick_name, "field 'et_nick_name'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
    target.rg_sex = finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'et_birthday' and method 'birthdayClick'");
    target.et_birthday = finder.castView(view, R.id.et_birthday, "field 'et_birthday'");
    view.setOnClickListener(
      new ModifyUserBirthdayClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.et_occupation, "field 'et_occupation'");
    target.et_occupation = finder.castView(view, R.id.et_occupation, "field 'et_occupation'");
    // Submit is bound only to its listener and has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_Submit, "method 'modifyInfo'");
    view.setOnClickListener(
      new ModifyUserSaveClick(this, target)
    );
  }

  @Override public void reset(T target) {
    target.cimgPortrait = null;
    target.et_nick_name = null;
    target.rg_sex = null;
    target.et_birthday = null;
    target.et_occupation = null;
  }
}
