/*
 * Binds each of MyActionBar's seven annotated view fields to the view with the matching id in the
 * inflated layout. It also attaches debounced click listeners that forward taps on the apply, mode
 * and share views to the target's handler methods. inject must run after inflation, which
 * MyActionBar.initLayout does through ButterKnife.inject. reset clears the same seven fields.
 */
package com.pelnebex.huyan365.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnebex.huyan365.R;

public class MyActionBar$$ViewInjector<T extends MyActionBar> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout. castView converts the view to the field's type and reports the field name on a
        // mismatch.
        target.view_portrait = finder.castView((View) finder.findRequiredView(source, R.id.view_portrait, "field 'view_portrait'"), R.id.view_portrait, "field 'view_portrait'");

        target.view_asthenopiaScoreView = finder.castView((View) finder.findRequiredView(source, R.id.view_asthenopiaScoreView, "field 'view_asthenopiaScoreView'"), R.id.view_asthenopiaScoreView, "field 'view_asthenopiaScoreView'");

        // The same found view serves both the field and the click handler, so one lookup covers
        // both.
        View applyView = finder.findRequiredView(source, R.id.view_apply, "field 'view_apply' and method 'applyInspectResult'");
        target.view_apply = (TextView) finder.castView(applyView, R.id.view_apply, "field 'view_apply'");
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a rapid double tap calls applyInspectResult once.
        applyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.applyInspectResult(view);
            }
        });

        View useModeView = finder.findRequiredView(source, R.id.view_use_mode, "field 'view_use_mode' and method 'onClickMode'");
        target.view_use_mode = (LinearLayout) finder.castView(useModeView, R.id.view_use_mode, "field 'view_use_mode'");
        // Click listener for view_use_mode that calls onClickMode.
        useModeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClickMode(view);
            }
        });

        View shareView = finder.findRequiredView(source, R.id.view_share, "field 'view_share' and method 'share'");
        target.view_share = (ImageView) finder.castView(shareView, R.id.view_share, "field 'view_share'");
        // Click listener for view_share that calls share.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.share(view);
            }
        });

        target.training_mode_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.training_mode_img, "field 'training_mode_img'"), R.id.training_mode_img, "field 'training_mode_img'");

        target.training_mode_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.training_mode_title, "field 'training_mode_title'"), R.id.training_mode_title, "field 'training_mode_title'");
    }

    /**
     * Nulls the seven fields bound in inject; listeners already set on the views are not removed.
     */
    @Override
    public void reset(final T target) {
        target.view_portrait = null;
        target.view_asthenopiaScoreView = null;
        target.view_apply = null;
        target.view_use_mode = null;
        target.view_share = null;
        target.training_mode_img = null;
        target.training_mode_title = null;
    }
}
