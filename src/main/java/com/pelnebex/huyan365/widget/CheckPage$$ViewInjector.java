/*
 * Binds a CheckPage's views by id from whatever source the ButterKnife Finder searches, and wires
 * its two arrow images to its click methods. reset undoes the field binding. inject must run after
 * the layout holding these ids exists: each lookup is required, and the quoted description names
 * the field or method in the error when an id is missing or has the wrong type.
 */
package com.pelnebex.huyan365.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnebex.huyan365.R;

/**
 * Generic over T, so subclasses of CheckPage use the same injector. The fields it writes must be
 * reachable from this package.
 */
public class CheckPage$$ViewInjector<T extends CheckPage> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View prefView = finder.findRequiredView(source, R.id.view_check_pref, "field 'view_check_pref' and method 'clickCheckPref'");
        target.view_check_pref = (ImageView) finder.castView(prefView, R.id.view_check_pref, "field 'view_check_pref'");
        // DebouncingOnClickListener ignores clicks until a runnable it posts has run, so a quick
        // second tap does not call clickCheckPref again.
        prefView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCheckPref(view);
            }
        });

        View nextView = finder.findRequiredView(source, R.id.view_check_next, "field 'view_check_next' and method 'clickCheckNext'");
        target.view_check_next = (ImageView) finder.castView(nextView, R.id.view_check_next, "field 'view_check_next'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCheckNext(view);
            }
        });

        // The remaining views are bound without listeners. castView checks each view's type
        // against the field's.
        target.tv_check_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check_title, "field 'tv_check_title'"), R.id.tv_check_title, "field 'tv_check_title'");
        target.container_opt_select_cover = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_opt_select_cover, "field 'container_opt_select_cover'"), R.id.container_opt_select_cover, "field 'container_opt_select_cover'");
        target.select_cover = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.select_cover, "field 'select_cover'"), R.id.select_cover, "field 'select_cover'");
        target.mycontainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mycontainer, "field 'mycontainer'"), R.id.mycontainer, "field 'mycontainer'");
        // This is the ObservableScrollView of this package, so the layout must use that widget at
        // this id or the cast fails.
        target.myscrollview = (ObservableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.myscrollview, "field 'myscrollview'"), R.id.myscrollview, "field 'myscrollview'");
        target.container_all_items = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_all_items, "field 'container_all_items'"), R.id.container_all_items, "field 'container_all_items'");
    }

    @Override
    public void reset(final T target) {
        // Nulls every field that inject set, so the target stops holding its views. The click
        // listeners stay on the views.
        target.view_check_pref = null;
        target.view_check_next = null;
        target.tv_check_title = null;
        target.container_opt_select_cover = null;
        target.select_cover = null;
        target.mycontainer = null;
        target.myscrollview = null;
        target.container_all_items = null;
    }
}
