/*
 * Binds the registration screen's views to the public fields of a RegisterActivity and attaches
 * its click listeners, following ButterKnife's Injector contract. inject looks up each id with
 * findRequiredView, casts it with castView, and stores it on the target. The quoted label names
 * the field or method, and ButterKnife puts it in its error message when a required view is absent
 * or has the wrong type. reset nulls the same twelve fields so the activity stops holding views,
 * but it leaves the listeners in place. Each listener object receives both this injector and the
 * target.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class RegisterActivity$$ViewInjector<T extends  RegisterActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
        target.rl_code = (RelativeLayout) finder.castView(view, R.id.rl_code, "field 'rl_code'");
        view = (View) finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
        target.et_phone_num = (EditText) finder.castView(view, R.id.et_phone_num, "field 'et_phone_num'");
        view = (View) finder.findRequiredView(source, R.id.et_verify_code, "field 'et_verify_code'");
        target.et_verify_code = (EditText) finder.castView(view, R.id.et_verify_code, "field 'et_verify_code'");
        // This view serves both as a field and as a click source: the listener goes on the untyped
        // view variable, which is the same object that was just cast into bt_get_verify_code.
        view = (View) finder.findRequiredView(source, R.id.bt_get_verify_code, "field 'bt_get_verify_code' and method 'getVerifyCode'");
        target.bt_get_verify_code = (Button) finder.castView(view, R.id.bt_get_verify_code, "field 'bt_get_verify_code'");
        view.setOnClickListener(new RegisterVerifyCodeClick(this, target));

        view = (View) finder.findRequiredView(source, R.id.bt_register, "field 'bt_register' and method 'go2register'");
        target.bt_register = (Button) finder.castView(view, R.id.bt_register, "field 'bt_register'");
        view.setOnClickListener(new RegisterSubmitClick(this, target));

        view = (View) finder.findRequiredView(source, R.id.ll_base_info, "field 'll_base_info'");
        target.ll_base_info = (LinearLayout) finder.castView(view, R.id.ll_base_info, "field 'll_base_info'");
        view = (View) finder.findRequiredView(source, R.id.et_Password, "field 'et_Password'");
        target.et_Password = (EditText) finder.castView(view, R.id.et_Password, "field 'et_Password'");
        view = (View) finder.findRequiredView(source, R.id.et_ConfirmPwd, "field 'et_ConfirmPwd'");
        target.et_ConfirmPwd = (EditText) finder.castView(view, R.id.et_ConfirmPwd, "field 'et_ConfirmPwd'");
        view = (View) finder.findRequiredView(source, R.id.et_nick_name, "field 'et_nick_name'");
        target.et_nick_name = (EditText) finder.castView(view, R.id.et_nick_name, "field 'et_nick_name'");
        view = (View) finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
        target.rg_sex = (RadioGroup) finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
        view = (View) finder.findRequiredView(source, R.id.et_birthday, "field 'et_birthday' and method 'birthdayClick'");
        target.et_birthday = (EditText) finder.castView(view, R.id.et_birthday, "field 'et_birthday'");
        view.setOnClickListener(new RegisterBirthdayClick(this, target));

        view = (View) finder.findRequiredView(source, R.id.et_occupation, "field 'et_occupation'");
        target.et_occupation = (EditText) finder.castView(view, R.id.et_occupation, "field 'et_occupation'");
        // The submit button gets a listener but no field, because the activity declares no field
        // for it; only its presence in the layout is required.
        view = (View) finder.findRequiredView(source, R.id.bt_Submit, "method 'register'");
        view.setOnClickListener(new RegisterClick(this, target));

        // As with the submit button, the service-term text is looked up only so that its click
        // listener can be attached.
        view = (View) finder.findRequiredView(source, R.id.txt_service_name, "method 'go2ServiceTerm'");
        view.setOnClickListener(new RegisterServiceTermClick(this, target));
    }

    /**
     * Only the fields bound in inject are cleared here, and the listeners set on the views are not
     * removed.
     */
    @Override
    public void reset(T target) {
        target.rl_code = null;
        target.et_phone_num = null;
        target.et_verify_code = null;
        target.bt_get_verify_code = null;
        target.bt_register = null;
        target.ll_base_info = null;
        target.et_Password = null;
        target.et_ConfirmPwd = null;
        target.et_nick_name = null;
        target.rg_sex = null;
        target.et_birthday = null;
        target.et_occupation = null;
    }

}
