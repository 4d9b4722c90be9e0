/*
 * Shows a help page in a WebView, or a tip panel in its place when there is no network connection.
 * goBack first walks back through the page history; only when there is none does it open
 * SportActivity and finish this screen. The action bar home button and the hardware back key both
 * go through goBack. A menu item opens FeedbackActivity.
 */
package com.pelnebex.huyan365.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

public class NormalQuestionActivity extends android.support.v7.app.AppCompatActivity {

	@InjectView(R.id.webview_main)
	public WebView webView;
	
	@InjectView(R.id.container_tip)
	public RelativeLayout container_tip;
	
	private final String helpUrlPath="/Help/NormalQuestion";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ActivityCollector.addActivity(this);
		
		ButterKnife.inject(this);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		
		// The connection is checked only once, at creation. If it is down, the web view is hidden
		// and never loaded, so canGoBack stays false and back goes straight to SportActivity.
		if(!VisionTrainingUtils.isNetworkConnected(this)){
			webView.setVisibility(View.GONE);
			container_tip.setVisibility(View.VISIBLE);
		}else{
			WebSettings localWebSettings=webView.getSettings();
			localWebSettings.setJavaScriptEnabled(true);
			// A plain WebViewClient keeps link clicks inside this WebView rather than handing them
			// to a browser. That is what gives goBack a history to walk.
			webView.setWebViewClient(new WebViewClient());
			webView.loadUrl("http://www.eyecare.example/Help/NormalQuestion");
		}
	}
	
	@Override
	protected void onDestroy() {
		ActivityCollector.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_normal_question, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result=false;
		int id = item.getItemId();
		if (id == android.R.id.home) {
			goBack();
			result=true;
		}else if(id==R.id.action_2_feedback){
			Intent intent=new Intent();
			intent.setClass(this, FeedbackActivity.class);
			startActivity(intent);
			result=true;
		}else{
			result=super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	/**监听返回键，处理webview返回*/
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first press is handled, so holding back down does not
		// step through several pages.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
			goBack();
			return true;
		}  
		return super.onKeyDown(keyCode, event);  
	}
	
	public void goBack(){
		if (this.webView.canGoBack()){
			this.webView.goBack();
		}else{
			Intent intent=new Intent();
			intent.setClass(this, SportActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
