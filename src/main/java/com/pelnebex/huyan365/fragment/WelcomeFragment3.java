/*
 * Last welcome screen. It inflates its layout and has ButterKnife bind the start button to
 * go2next, so a click reaches navigateNext. That method sends the user either to sign in or to the
 * training screen, chosen by the stored user id.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.activity.LoginActivity;
import com.pelnebex.huyan365.activity.SportActivity;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

/**
 * 欢迎Fragment
 */
public class WelcomeFragment3 extends android.support.v4.app.Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome3, container, false);
        // Must run after inflation: it finds btn_start in rootView and attaches the click
        // listener, so without it the button does nothing.
        ButterKnife.inject(this, rootView);


        return rootView;
    }

    @OnClick(R.id.btn_start)
    public void go2next(View view) {
        navigateNext();
    }

    public void navigateNext() {
        Context ctx = this.getActivity();

        // Read from shared preferences, where 0 is the default when no id has been saved.
        long userId = VisionTrainingUtils.getUserId(ctx);

        // A user id of 0 opens LoginActivity. Any other id goes straight to SportActivity.
        if(userId == 0) {
            Intent intent = new Intent(ctx,LoginActivity.class);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(ctx,SportActivity.class);
            startActivity(intent);
        }
    }




}
