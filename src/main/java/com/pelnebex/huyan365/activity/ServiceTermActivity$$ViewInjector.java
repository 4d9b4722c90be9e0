/*
 * Binds ServiceTermActivity's WebView and its offline-tip container to the activity's fields
 * through ButterKnife's finder. reset nulls both fields so the activity no longer references the
 * views.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelnebex.huyan365.R;

public class ServiceTermActivity$$ViewInjector<T extends  ServiceTermActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.webview_main, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webview_main, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.container_tip, "field 'container_tip'");
        target.container_tip = (RelativeLayout) finder.castView(view, R.id.container_tip, "field 'container_tip'");
    }

    @Override
    public void reset(T target) {
        target.webView = null;
        target.container_tip = null;
    }

}
