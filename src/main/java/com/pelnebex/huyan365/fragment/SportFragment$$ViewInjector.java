/*
 * Binds the views of SportFragment's inflated layout to its public fields and connects three of
 * its buttons to handler methods. inject looks up each required view by id through the ButterKnife
 * Finder, casts it to the field's type and stores it on the target. For the start, recognize and
 * pause buttons it also installs a debouncing click listener that calls startTraining, recognize
 * or pause with the clicked view. reset clears every field that inject assigned, so inject must
 * run again before the fragment touches its views.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class SportFragment$$ViewInjector<T extends SportFragment> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field, and for the three buttons also the method, so a
   * missing or wrongly typed view is reported by name. The local view variable is reused for every
   * lookup, so each listener is attached before view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_glass, "field 'btnGlass'");
    target.btnGlass = finder.castView(view, R.id.btn_glass, "field 'btnGlass'");
    view = finder.findRequiredView(source, R.id.ltv_letters, "field 'ltvLetters'");
    target.ltvLetters = finder.castView(view, R.id.ltv_letters, "field 'ltvLetters'");
    view = finder.findRequiredView(source, R.id.txt_eyetype, "field 'txt_eyetype'");
    target.txt_eyetype = finder.castView(view, R.id.txt_eyetype, "field 'txt_eyetype'");
    view = finder.findRequiredView(source, R.id.btn_left_eye, "field 'btnLeftEye'");
    target.btnLeftEye = finder.castView(view, R.id.btn_left_eye, "field 'btnLeftEye'");
    view = finder.findRequiredView(source, R.id.btn_double_eye, "field 'btnDoubleEye'");
    target.btnDoubleEye = finder.castView(view, R.id.btn_double_eye, "field 'btnDoubleEye'");
    view = finder.findRequiredView(source, R.id.btn_right_eye, "field 'btnRightEye'");
    target.btnRightEye = finder.castView(view, R.id.btn_right_eye, "field 'btnRightEye'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'startTraining'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    // The debouncing base class drops clicks that arrive in quick succession, so a double tap does
    // not call startTraining twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startTraining(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_main_command, "field 'llMainCommand'");
    target.llMainCommand = finder.castView(view, R.id.ll_main_command, "field 'llMainCommand'");
    view = finder.findRequiredView(source, R.id.btn_recognize, "field 'btnRecognize' and method 'recognize'");
    target.btnRecognize = finder.castView(view, R.id.btn_recognize, "field 'btnRecognize'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.recognize(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_pause, "field 'btnPause' and method 'pause'");
    target.btnPause = finder.castView(view, R.id.btn_pause, "field 'btnPause'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pause(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  @Override public void reset(T target) {
    target.btnGlass = null;
    target.ltvLetters = null;
    target.txt_eyetype = null;
    target.btnLeftEye = null;
    target.btnDoubleEye = null;
    target.btnRightEye = null;
    target.btnStart = null;
    target.llMainCommand = null;
    target.btnRecognize = null;
    target.btnPause = null;
    target.progressbar = null;
  }
}
