/*
 * Connects LoginActivity's layout to its fields and click handlers in the ButterKnife injector
 * form. inject finds each view by id with findRequiredView, whose description string names the
 * field or method in the error raised when a view is missing. It stores the name and password
 * boxes on the target and gives each of the six clickable views its own listener holding both this
 * injector and the target. reset clears only the two field references, and the listeners stay on
 * their views.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.et_login_name, "field 'et_login_name'");
        // castView checks that the found view fits EditText before it is stored, so a layout that
        // changes this id to another widget type fails here rather than later.
        target.et_login_name = (EditText) finder.castView(view, R.id.et_login_name, "field 'et_login_name'");
        view = (View) finder.findRequiredView(source, R.id.et_passwrod, "field 'et_passwrod'");
        target.et_passwrod = (EditText) finder.castView(view, R.id.et_passwrod, "field 'et_passwrod'");
        view = (View) finder.findRequiredView(source, R.id.bt_login, "method 'login'");
        view.setOnClickListener(new LoginClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.txt_find_password, "method 'go2FindPassword'");
        view.setOnClickListener(new FindPasswordClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.bt_qq, "method 'clickQQ'");
        view.setOnClickListener(new QqClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.bt_wechat, "method 'clickWeChat'");
        view.setOnClickListener(new WeChatClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.bt_weibo, "method 'clickWeibo'");
        view.setOnClickListener(new WeiboClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.txt_register, "method 'register'");
        view.setOnClickListener(new OpenRegisterClickListener(this, target));
    }

    @Override public void reset(T target) {
        target.et_login_name = null;
        target.et_passwrod = null;
    }
}
