/*
 * Title bar that inflates its layout and binds its child views during construction, then shows the
 * current user's portrait and latest score. Taps on the apply, mode and share views go to an
 * ActionBarListener set through setListener. chooseTab picks which of those three views is
 * visible, and switchMode updates the mode title and turns the mode toggle off. The user id comes
 * from VisionTrainingUtils, and both the user and the score are read with ActiveAndroid queries.
 */
package com.pelnebex.huyan365.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.model.EnumTrainingMode;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.ActionBarListener;
import com.pelnebex.huyan365.util.ImageUtil;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

/**
 * 标题栏
 */
public class MyActionBar extends RelativeLayout {
    private Context context;
    private View view;
    /**
     * Must be set before any of the three click handlers run, since each of them calls it
     * directly.
     */
    public ActionBarListener mListener;

    /**
     * Toggle state last reported to onModeChanged; starts false.
     */
    private boolean isModeShowOn = false;
    @InjectView(R.id.view_portrait)
    public CircleImageView view_portrait;
    @InjectView(R.id.view_asthenopiaScoreView)
    public AsthenopiaScoreView view_asthenopiaScoreView;
    @InjectView(R.id.view_apply)
    public TextView view_apply;
    @InjectView(R.id.view_use_mode)
    public LinearLayout view_use_mode;
    @InjectView(R.id.view_share)
    public ImageView view_share;
    @InjectView(R.id.training_mode_img)
    public ImageView training_mode_img;
    @InjectView(R.id.training_mode_title)
    public TextView training_mode_title;

    public MyActionBar(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public void initLayout(){
        view = LayoutInflater.from(context).inflate(R.layout.layout_my_action_bar, this, true);
        // Binding has to come before the next two calls, which write to the bound portrait and
        // score views.
        ButterKnife.inject(this, view);
        initUserInfo();
        refreshScore();
    }

    @OnClick(R.id.view_use_mode)
    public void onClickMode(View v){
        // Each tap flips the state: passing the opposite of the current value makes clickToModeOn
        // store and report that opposite.
        clickToModeOn(!isModeShowOn);
    }

    @OnClick(R.id.view_apply)
    public void applyInspectResult(View v){
        mListener.onApplyInspect();
    }

    @OnClick(R.id.view_share)
    public void share(View v){
        mListener.onShare(true);
    }

    public void clickToModeOn(boolean show){
        // The branches invert the temporary value, so the stored state ends up equal to show. True
        // plays rotate_to_up and reports true; false plays rotate_to_down and reports false.
        // setFillAfter keeps the image rotated after the animation ends.
        isModeShowOn = !show;
        if (isModeShowOn){
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_to_down);
            animation.setFillAfter(true);
            training_mode_img.startAnimation(animation);//向下倒
            isModeShowOn = false;
        }else{
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_to_up);
            animation.setFillAfter(true);
            training_mode_img.startAnimation(animation);//向上倒
            isModeShowOn = true;
        }
        mListener.onModeChanged(isModeShowOn);
    }

    public void switchMode(EnumTrainingMode mode){
        training_mode_title.setText(mode.getName());
        // Passing false leaves the toggle off and plays the downward rotation, which is reported
        // to the listener as false.
        clickToModeOn(false);
    }

    public void setListener(ActionBarListener mListener){
        this.mListener = mListener;
    }

    public void chooseTab(int index){
        // Index 0 shows only apply, 1 only the mode selector and 2 only share; any other index
        // leaves visibility unchanged.
        switch (index){
            case 0:
                view_apply.setVisibility(View.VISIBLE);
                view_share.setVisibility(View.GONE);
                view_use_mode.setVisibility(View.GONE);
                break;
            case 1:
                view_apply.setVisibility(View.GONE);
                view_share.setVisibility(View.GONE);
                view_use_mode.setVisibility(View.VISIBLE);
                break;
            case 2:
                view_apply.setVisibility(View.GONE);
                view_share.setVisibility(View.VISIBLE);
                view_use_mode.setVisibility(View.GONE);
                break;
        }
    }

    public void refreshScore(){
        long user_id = VisionTrainingUtils.getUserId(context);
        // Ordering by descending myLocalID and taking a single row picks this user's double-eye
        // record with the highest myLocalID.
        AppReveralTraining app_training = new Select().from(AppReveralTraining.class).where("UserID=?", user_id).and("EyeType=?",EnumEyeType.DOUBLE.getValue()).orderBy("myLocalID desc").executeSingle();;
        // Without any such record, the score view shows 100.
        int score = 100;
        if (app_training != null){
            score = app_training.score;
        }
        view_asthenopiaScoreView.setScore(score);
        view_asthenopiaScoreView.refresh();
    }

    public void initUserInfo(){
        long user_id = VisionTrainingUtils.getUserId(context);
        try {
            User user = new Select().from(User.class).where("ID=?", user_id).executeSingle();
            if (user != null) {
                //头像
                Bitmap img_protrait = BitmapFactory.decodeResource(context.getResources(), R.drawable.portrait);
                // The bundled portrait is kept unless the stored bytes are more than 10 long, in
                // which case they are decoded instead.
                if (user.portrait_data != null && user.portrait_data.length > 10) {
                    img_protrait = ImageUtil.bytesToBitmap(user.portrait_data);
                }
                view_portrait.setImageBitmap(img_protrait);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
