/*
 * A click handler that does nothing. A view given it becomes clickable, so taps stop there with no
 * action.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;

class GuideNoopClickListener implements View.OnClickListener {
  final GuideFragment fragment;

  GuideNoopClickListener(GuideFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view
  ) {
  }
}
