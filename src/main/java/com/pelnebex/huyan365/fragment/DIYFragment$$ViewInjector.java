/*
 * Binds DIYFragment's title field, category spinner and content field, and wires the save,
 * save-and-share and clear buttons to onSave, onSaveAndShare and emptyContent.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnebex.huyan365.R;

public class DIYFragment$$ViewInjector<T extends DIYFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtTxt_title, "field 'edtTxtTitle'");
    target.edtTxtTitle = finder.castView(view, R.id.edtTxt_title, "field 'edtTxtTitle'");
    view = finder.findRequiredView(source, R.id.spn_category, "field 'spnCategory'");
    target.spnCategory = finder.castView(view, R.id.spn_category, "field 'spnCategory'");
    view = finder.findRequiredView(source, R.id.edtTxt_content, "field 'edtTxtContent'");
    target.edtTxtContent = finder.castView(view, R.id.edtTxt_content, "field 'edtTxtContent'");
    // The three buttons get click listeners but no fields, so reset has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    // Each listener filters out rapid repeat clicks, so a quick double tap triggers its handler
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSave(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save_and_share, "method 'onSaveAndShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaveAndShare(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_empty_content, "method 'emptyContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.emptyContent(
            p0
          );
        }
      });
  }

  /**
   * Only the three fields are cleared; the button listeners stay attached and still call into the
   * fragment.
   */
  @Override public void reset(T target) {
    target.edtTxtTitle = null;
    target.spnCategory = null;
    target.edtTxtContent = null;
  }
}
