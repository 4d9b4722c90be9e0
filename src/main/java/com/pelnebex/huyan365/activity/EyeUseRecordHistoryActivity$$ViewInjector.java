/*
 * Binds the eye-use history screen by hanging a click listener on the start-training button; no
 * fields are injected, so reset has nothing to clear.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class EyeUseRecordHistoryActivity$$ViewInjector<T extends EyeUseRecordHistoryActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.bt_start_training, "method 'startTraining'");
        view.setOnClickListener(new EyeUseRecordClickListener(this, target));
    }

    @Override public void reset(T target) {
    }
}
