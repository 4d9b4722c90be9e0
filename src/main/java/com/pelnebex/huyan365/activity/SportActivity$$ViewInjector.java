/*
 * Connects SportActivity's layout in the ButterKnife injector form. inject stores the mode panel
 * on the target and attaches a listener, built with this injector and the target, to each of seven
 * clickable views. findRequiredView raises an error naming the field or method when an id is
 * missing. reset clears only container_all_training_mode, and the listeners stay attached.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class SportActivity$$ViewInjector<T extends SportActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.container_all_training_mode, "field 'container_all_training_mode'");
        // No cast is needed because the target field is a plain View.
        target.container_all_training_mode = finder.castView(view, R.id.container_all_training_mode, "field 'container_all_training_mode'");
        view = (View) finder.findRequiredView(source, R.id.view_all_mode, "method 'onClickAllMode'");
        view.setOnClickListener(new SportAllModeClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.view_bookshelf, "method 'go2BookShelf'");
        view.setOnClickListener(new SportBookShelfClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.view_news, "method 'go2News'");
        view.setOnClickListener(new SportNewsClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.view_mode_reading, "method 'clickPlayMode'");
        view.setOnClickListener(new SportPlayModeClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.view_mode_training, "method 'clickTrainingMode'");
        view.setOnClickListener(new SportTrainingModeClick(this, target));
        // The three mode views share the description string, which only labels errors. Each view
        // gets a different listener class, and clickTrainingMode picks the mode by the view's id.
        view = (View) finder.findRequiredView(source, R.id.view_mode_sport, "method 'clickTrainingMode'");
        view.setOnClickListener(new SportLetterModeClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.view_mode_training_reading, "method 'clickTrainingMode'");
        view.setOnClickListener(new SportTrainingReadingModeClick(this, target));
    }

    @Override public void reset(T target) {
        target.container_all_training_mode = null;
    }
}
