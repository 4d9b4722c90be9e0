/*
 * Binds the three view fields of TrainingReadingFragment from the inflated layout during
 * ButterKnife.inject, and clears them again in reset.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.widget.ControlScrollViewPager;

public class TrainingReadingFragment$$ViewInjector<T extends TrainingReadingFragment> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView throws if its id is missing from the source, naming the quoted field
     * in the message; castView then converts the view to the field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myViewPager, "field 'myViewPager'");
        target.myViewPager = finder.castView(view, R.id.myViewPager, "field 'myViewPager'");
        view = finder.findRequiredView(source, R.id.tv_training_reading_tip, "field 'tv_training_reading_tip'");
        target.tv_training_reading_tip = finder.castView(view, R.id.tv_training_reading_tip, "field 'tv_training_reading_tip'");
        view = finder.findRequiredView(source, R.id.tv_training_reading_glass_type, "field 'tv_training_reading_glass_type'");
        target.tv_training_reading_glass_type = finder.castView(view, R.id.tv_training_reading_glass_type, "field 'tv_training_reading_glass_type'");
    }

    /**
     * Clearing the fields drops the fragment's references to the old views once its view is torn
     * down.
     */
    @Override public void reset(T target) {
        target.myViewPager = null;
        target.tv_training_reading_tip = null;
        target.tv_training_reading_glass_type = null;
    }
}
