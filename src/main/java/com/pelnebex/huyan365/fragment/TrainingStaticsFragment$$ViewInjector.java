/*
 * Binds the four views of TrainingStaticsFragment from its layout. It also attaches a
 * TrainingStaticsLeftClickListener to rl_container_left, the view that the fragment's @OnClick
 * ties to leftClick.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.widget.RingView;

public class TrainingStaticsFragment$$ViewInjector<T extends TrainingStaticsFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when an id is missing, using the quoted text to name the field or
     * method in the error; castView fits each view to its field's type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ring_asthenopia_score, "field 'ring_asthenopia_score'");
        target.ring_asthenopia_score = finder.castView(view, R.id.ring_asthenopia_score, "field 'ring_asthenopia_score'");
        view = finder.findRequiredView(source, R.id.txt_asthenopia_score, "field 'txt_asthenopia_score'");
        target.txt_asthenopia_score = finder.castView(view, R.id.txt_asthenopia_score, "field 'txt_asthenopia_score'");
        view = finder.findRequiredView(source, R.id.txt_today_sport_count, "field 'txt_today_sport_count'");
        target.txt_today_sport_count = finder.castView(view, R.id.txt_today_sport_count, "field 'txt_today_sport_count'");
        view = finder.findRequiredView(source, R.id.txt_rank, "field 'txt_rank'");
        target.txt_rank = finder.castView(view, R.id.txt_rank, "field 'txt_rank'");
        view = finder.findRequiredView(source, R.id.rl_container_left, "method 'leftClick'");
        view.setOnClickListener(
          new TrainingStaticsLeftClickListener(this, target));
    }

    /**
     * Only the four field references are cleared; the click listener stays on rl_container_left.
     */
    @Override public void reset(T target) {
        target.ring_asthenopia_score = null;
        target.txt_asthenopia_score = null;
        target.txt_today_sport_count = null;
        target.txt_rank = null;
    }
}
