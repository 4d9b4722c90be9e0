/*
 * Shows the service agreement in a WebView when a network connection exists at creation time.
 * Otherwise it hides the WebView and shows container_tip. Connectivity is checked only once, so
 * connecting later does not load the page. The activity adds itself to ActivityCollector on
 * creation and removes itself on destroy.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

public class ServiceTermActivity extends android.support.v7.app.AppCompatActivity {
    @InjectView(R.id.webview_main) public WebView webView;
    @InjectView(R.id.container_tip) public RelativeLayout container_tip;

    private final  String agreementPath = "/Agreement.htm";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ActivityCollector.addActivity(this);
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        if (VisionTrainingUtils.isNetworkConnected(this)) {
            webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            // The full address is the site root with agreementPath appended.
            webView.loadUrl("http://www.service-site.example" + agreementPath);
        } else{
            webView.setVisibility(View.GONE );
            container_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
