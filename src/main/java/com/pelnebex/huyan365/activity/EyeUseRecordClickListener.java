/*
 * Debounced click handler that starts training on the eye use record history activity and passes
 * it the clicked view.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EyeUseRecordClickListener extends DebouncingOnClickListener {
	final EyeUseRecordHistoryActivity$$ViewInjector injector;
	final EyeUseRecordHistoryActivity activity;

	EyeUseRecordClickListener(EyeUseRecordHistoryActivity$$ViewInjector injector,
			EyeUseRecordHistoryActivity activity) {
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.startTraining(view);
	}
}
