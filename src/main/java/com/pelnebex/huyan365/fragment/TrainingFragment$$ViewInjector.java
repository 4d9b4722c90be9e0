/*
 * Binds the view fields of a TrainingFragment to views in its inflated layout and clears them
 * again. inject finds each view by id with findRequiredView and casts it to the field's type with
 * castView; the quoted field name goes into the error the finder raises when a view is missing or
 * has the wrong type. reset sets every field back to null.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.widget.ControlScrollViewPager;

/**
 * Generic over T so any TrainingFragment subclass uses the same binding; it writes the fields
 * directly, so they must be visible from this package.
 */
public class TrainingFragment$$ViewInjector<T extends TrainingFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_main_click, "field 'container_main_click'");
    target.container_main_click = finder.castView(view, R.id.container_main_click, "field 'container_main_click'");
    view = finder.findRequiredView(source, R.id.myViewPager, "field 'myViewPager'");
    target.myViewPager = finder.castView(view, R.id.myViewPager, "field 'myViewPager'");
    view = finder.findRequiredView(source, R.id.tv_training_eye_type, "field 'tv_training_eye_type'");
    target.tv_training_eye_type = finder.castView(view, R.id.tv_training_eye_type, "field 'tv_training_eye_type'");
    view = finder.findRequiredView(source, R.id.rl_container_left_time, "field 'rl_container_left_time'");
    target.rl_container_left_time = finder.castView(view, R.id.rl_container_left_time, "field 'rl_container_left_time'");
    view = finder.findRequiredView(source, R.id.tv_left_time, "field 'tv_left_time'");
    target.tv_left_time = finder.castView(view, R.id.tv_left_time, "field 'tv_left_time'");
    view = finder.findRequiredView(source, R.id.tv_training_glass_type, "field 'tv_training_glass_type'");
    target.tv_training_glass_type = finder.castView(view, R.id.tv_training_glass_type, "field 'tv_training_glass_type'");
    view = finder.findRequiredView(source, R.id.container_pause_tip, "field 'container_pause_tip'");
    target.container_pause_tip = finder.castView(view, R.id.container_pause_tip, "field 'container_pause_tip'");
    // The id and the field name differ here; the description string names the field.
    view = finder.findRequiredView(source, R.id.barcode_scanner, "field 'barcodeView'");
    target.barcodeView = finder.castView(view, R.id.barcode_scanner, "field 'barcodeView'");
  }

  @Override
  public void reset(T target) {
    // Runs through ButterKnife.reset in onDestroyView, so the fields stay null until the next
    // inject.
    target.container_main_click = null;
    target.myViewPager = null;
    target.tv_training_eye_type = null;
    target.rl_container_left_time = null;
    target.tv_left_time = null;
    target.tv_training_glass_type = null;
    target.container_pause_tip = null;
    target.barcodeView = null;
  }
}
