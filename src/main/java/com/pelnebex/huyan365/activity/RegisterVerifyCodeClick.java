package com.pelnebex.huyan365.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterVerifyCodeClick extends DebouncingOnClickListener {
    final RegisterActivity$$ViewInjector _injector;
    final RegisterActivity _target;

    RegisterVerifyCodeClick(RegisterActivity$$ViewInjector injector, RegisterActivity registeractivity) {
        _injector = injector;
        _target = registeractivity;
    }

    @Override
    public void doClick(View view) {
        _target.getVerifyCode(view);
    }
}
