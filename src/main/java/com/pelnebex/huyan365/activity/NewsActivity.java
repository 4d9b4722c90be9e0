/*
 * Shows news grouped into categories as a row of tabs above a swipeable pager, and fetches the tab
 * list off the main thread. onCreate inflates the layout, binds the views, reads the tab colours
 * and starts NewsLoadTask. When the task finishes, setCategories builds one NewsTabView per
 * category, hands the same list to NewsPagerAdapter and selects the remembered tab. The tab click
 * and page change listeners are built with this activity so they can act on it. loadTask is
 * non-null only while a load is running, so onDestroy can cancel it.
 */
package com.pelnebex.huyan365.activity;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabWidget;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.NewsApi;
import com.pelnebex.huyan365.fragment.NewsPagerAdapter;
import com.pelnebex.huyan365.model.NewsCategory;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.widget.AsthenopiaScoreView;
import com.pelnebex.huyan365.widget.NewsTabView;

import java.util.List;

public class NewsActivity extends android.support.v7.app.AppCompatActivity {

	@InjectView(R.id.mTabWidget)
	public TabWidget mTabWidget;
	
	@InjectView(R.id.myviewPager)
	public ViewPager mViewPager;
	
	public List<NewsCategory> categories;
	
	private int normalTextColor;
	private int normalBgColor;
	private int selectTextColor;
	private int selectBgColor;
	
	/**
	 * This is the tab that setCategories selects once the tabs exist. It starts at 0, so the first
	 * category is shown after loading.
	 */
	private int selectedIndex=0;
	private NewsPagerAdapter pagerAdapter;
	
	private View.OnClickListener tabClickListener=new NewsTabClickListener(this);
	private ViewPager.OnPageChangeListener pageChangeListener=new NewsPageChangeListener(this);
	private NewsLoadTask loadTask=null;
	/**
	 * Holds one view per category, in the same order as categories. It stays null until
	 * setCategories gets a non-empty list, so selectTab must not run before that.
	 */
	NewsTabView[] tabViews;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		ActivityCollector.addActivity(this);
		
		ButterKnife.inject(this);
		
		Resources res=getResources();
		normalTextColor=res.getColor(R.color.tab_normal_color);
		selectTextColor=res.getColor(R.color.tab_select_color);
		normalBgColor=res.getColor(R.color.tab_normal_bg_color);
		selectBgColor=res.getColor(R.color.tab_select_bg_color);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		// The categories load on a background thread, and the result comes back through
		// onPostExecute on the main thread, where views may be touched.
		loadTask=new NewsLoadTask();
		loadTask.execute();
	}
	
	@Override
	protected void onDestroy() {
		// Once the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so
		// setCategories never runs against a destroyed activity.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		ActivityCollector.removeActivity(this);
		super.onDestroy();
	}
	
	/**
	 * Resets every tab to the normal look, then highlights the tab at index and moves the pager to
	 * it. index must lie in 0..tabViews.length-1; with 3 categories that means only 0, 1 or 2.
	 */
	public void selectTab(int index){
		selectedIndex=index;
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setBackgroundResource(R.drawable.news_tab_normal_bg);
			tabViews[i].setTextColor(normalTextColor);
		}
		tabViews[index].setBackgroundResource(R.drawable.news_tab_select_bg);
		tabViews[index].setTextColor(selectTextColor);
		mViewPager.setCurrentItem(index);
	}
	
	public void showScoreView(){
		AsthenopiaScoreView asv=new AsthenopiaScoreView(this);
		asv.refresh();
		getSupportActionBar().setCustomView(asv);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
	}
	
	public void setCategories(List<NewsCategory> categories){
		this.categories=categories;
		// A null or empty result leaves the tab strip and the pager untouched.
		if(this.categories!=null&&this.categories.size()>0){
			tabViews=new NewsTabView[this.categories.size()];
			for (int i = 0; i < this.categories.size(); i++) {
				NewsCategory category = this.categories.get(i);
				NewsTabView ntv = new NewsTabView(this);
				mTabWidget.addView(ntv);
				tabViews[i] = ntv;
				tabViews[i].setFocusable(true);
				tabViews[i].setText(category.category_name);
				tabViews[i].setBackgroundResource(R.drawable.news_tab_normal_bg);
				tabViews[i].setTextColor(normalTextColor);
				
				tabViews[i].setOnClickListener(tabClickListener);
	        }
			pagerAdapter=new NewsPagerAdapter(getSupportFragmentManager(), this.categories);
			mViewPager.setAdapter(pagerAdapter);
			// Keeps every page alive. With 5 categories the limit is 4, so all other pages stay
			// within range of the current one and are never torn down while swiping.
			mViewPager.setOffscreenPageLimit(this.categories.size()-1);
			mViewPager.setOnPageChangeListener(pageChangeListener);
			
			// Selecting only after the adapter is set means setCurrentItem has real pages to move
			// to.
			selectTab(selectedIndex);
		}
	}
	
	/**
	 * Fetches the category list in doInBackground and passes it to setCategories on the main
	 * thread. Both the finish path and the cancel path clear loadTask.
	 */
	public class NewsLoadTask extends AsyncTask<Void, Void, List<NewsCategory>> {

		@Override
		protected void onPreExecute() {
			
		}
		
		@Override
		protected List<NewsCategory> doInBackground(Void... params) {
			return loadCategories(params);
		}

        protected List<NewsCategory> loadCategories(Void... params){
        	return NewsApi.getNewsCategories();
        }
        
        @Override
        protected void onPostExecute(List<NewsCategory> result) {
        	onCategoriesLoaded(result);
        }
        
        /**
         * Clears loadTask first, so onDestroy no longer tries to cancel a task that has finished.
         */
        protected void onCategoriesLoaded(List<NewsCategory> categories){
        	loadTask=null;
        	setCategories(categories);
        }
        
        @Override
        protected void onCancelled() {
        	loadTask=null;
        }
	}
}
