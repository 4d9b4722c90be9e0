/*
 * Binds the two @InjectView fields of AsthenopiaScoreView: inject finds each view in source by id
 * as a required view and casts it into its field, and reset clears both fields. The quoted strings
 * name the field in the library's error when a view is missing.
 */
package com.pelnebex.huyan365.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class AsthenopiaScoreView$$ViewInjector<T extends AsthenopiaScoreView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_asthenopia_score, "field 'txtAsthenopiaScore'");
    target.txtAsthenopiaScore = finder.castView(view, R.id.txt_asthenopia_score, "field 'txtAsthenopiaScore'");
    view = finder.findRequiredView(source, R.id.rl_score, "field 'rl_score'");
    target.rl_score = finder.castView(view, R.id.rl_score, "field 'rl_score'");
  }

  @Override public void reset(T target) {
    target.txtAsthenopiaScore = null;
    target.rl_score = null;
  }
}
