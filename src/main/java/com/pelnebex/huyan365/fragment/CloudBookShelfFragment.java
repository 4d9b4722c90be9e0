/*
 * Browses a remote shelf of training content in three modes: a category grid, a paged list of
 * contents for one category, and a detail panel for one item with a download button. Category and
 * content pages are fetched with Volley, categoryStack holds the categories goBack returns to, and
 * updateView shows the container matching mode and sets the action bar title. A download fetches
 * the full item, and saveContent stores it as a local TrainingContent tagged with the current
 * user, then asks BookShelfActivity to refresh its local shelf.
 */
package com.pelnebex.huyan365.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.activity.BookShelfActivity;
import com.pelnebex.huyan365.model.Category;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.TrainingContentWeb;
import com.pelnebex.huyan365.util.DefaultImageLoadListener;
import com.pelnebex.huyan365.util.GsonRequest;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.IDownloadTrainingContentFinish;
import com.pelnebex.huyan365.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class CloudBookShelfFragment extends android.support.v4.app.Fragment {
	//关联CategoryGrid,TrainingContentGrid,ImageView,4个TextView
	@InjectView(R.id.gridview_category)
	public GridView gridview_category;
	@InjectView(R.id.gridview_trainingContent)
	public GridView gridview_trainingContent;
	@InjectView(R.id.imgView_cover)
	public ImageView imgView_cover;
	@InjectView(R.id.txt_title)
	public TextView txt_title;
	@InjectView(R.id.txt_user_name)
	public TextView txt_user_name;
	@InjectView(R.id.txt_download_amount)
	public TextView txt_download_amount;
	@InjectView(R.id.txt_breif)
	public TextView txt_breif;
	@InjectView(R.id.ll_one_view)
	public LinearLayout ll_one_view;
	@InjectView(R.id.swip_category)
	public SwipeRefreshLayout swip_category; 
	@InjectView(R.id.swip_list_trainingContent)
	public SwipeRefreshLayout swip_list_trainingContent; 
	
	/**
	 * mode holds one of these three values, and for each one updateView shows exactly one matching
	 * container.
	 */
	public static final int MODE_CATEGORY = 0;
	public static final int MODE_LIST = 1;
	public static final int MODE_DETAIL = 2;
	
	public int mode = MODE_CATEGORY;
	public String title = "云书架";
	
	private GridView gridView;
	private static final int PAGE_SIZE = 10;
	//页面加载
	int page = 0;
	
	//当前目录
	Category currentCategory;
	//待加载目录列表
	List<Category> categories;
	
	/**
	 * goBack pops the category to return to from here; when the stack is empty in category mode,
	 * goBack reports the back press as not handled.
	 */
	public Stack<Category> categoryStack = new Stack<Category>();
	
	List<TrainingContentWeb> trainingContents;
	
	/**
	 * download, isDownloaded and loadContentDetail all use this id, and in MODE_DETAIL the title
	 * comes from selectedContent.
	 */
	private int selectedContentId;
	private TrainingContentWeb selectedContent; 

	private com.android.volley.RequestQueue requestQueue;

	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	
	ProgressDialog progressDialog;
	
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadListener = new DefaultImageLoadListener();
	
	//云书架中目录全部显示
	CategoryAdapter categoryAdapter;
	//云书架中培训内容全部显示
	TrainingContentAdapter contentAdapter;	
	//配置ImageLoder
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cloud_bookshelf, container, false);
		ButterKnife.inject(this, view);
		
		// Covers show a stub while loading and fallback images for an empty URI or a failed load,
		// are cached in memory and on disk, and are drawn with rounded corners of radius 20.
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
		.build();
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
		
		// Browsing starts from category id 1, so the first loadCategories call asks for that
		// category's children.
		currentCategory = new Category();
		currentCategory.id = 1;
		currentCategory.name = "云书架";
		
		categories = new ArrayList<Category>();
		
		categoryAdapter = new CategoryAdapter(getActivity(), categories);
		gridview_category.setAdapter(categoryAdapter);
		
		gridview_category.setOnItemClickListener(new CategoryItemClickListener(this));
				
		trainingContents = new ArrayList<TrainingContentWeb>();
		
		TextView txtEmpty = new TextView(getActivity());
		txtEmpty.setGravity(Gravity.CENTER);
		txtEmpty.setText("空列表，下拉刷新");
		
		// downloadFinishListener is set by a field initializer and so already exists when the view
		// is created, which means the adapter never receives null here.
		contentAdapter = new TrainingContentAdapter(getActivity(), trainingContents, downloadFinishListener);
		gridview_trainingContent.setAdapter(contentAdapter);
		
		swip_category.setOnRefreshListener(new CategoryRefreshListener(this));
		//自定义布局Loading中方向 PULL_FROM_START:从系统默认顶部可以下拉刷新，自定义布局在顶部显示
		swip_category.setMode(SwipeRefreshLayout.Mode.PULL_FROM_START);
		swip_list_trainingContent.setOnRefreshListener(new ContentRefreshListener(this));
		swip_list_trainingContent.setOnLoadListener(new ContentLoadMoreListener(this));
		
		//加载目录
		loadCategories();
		
		return view;
	}
	
	public e.a.a.a.a.a.b_2 refreshListener = new PullRefreshListener(this);

	public IDownloadTrainingContentFinish downloadFinishListener = new DownloadFinishListener(this);
	//响应下载
	@OnClick(R.id.btn_download)
	public void download(View v) {
		// A download runs only if no local row has this id for the current user; otherwise a toast
		// says the item was already downloaded.
		if (!isDownloaded(selectedContentId))
			downloadContent(selectedContentId);
		else
			VisionTrainingUtils.showToast("已经下载过了", getActivity());
	}
//检查是否已经下载
	public boolean isDownloaded(int contentId) {
		long userId = VisionTrainingUtils.getUserId(getActivity());

		// Matches on both content id and downloading user, so the same item saved under another
		// user id does not count as downloaded.
		return new Select()
			.from(TrainingContent.class)
			.where("ID=?", contentId)
			.and("DownloadUserID=?",userId)
			.exists();
	}

	public void saveContent(TrainingContentWeb content) {
		TrainingContent newContent = new TrainingContent();
		
		newContent.ID = content.id;
		newContent.Title = content.title;
		newContent.CategoryID = content.category_id;
		newContent.Breif = content.breif;
		newContent.Content = content.content;
		newContent.IsVisible = content.is_visible;
		newContent.UserID = content.user_id;
		newContent.DownloadAmount = content.download_amount;
		newContent.CreateDate = content.create_date;
		// The row is tagged with the current user, which is what isDownloaded later matches.
		newContent.DownloadUserID = VisionTrainingUtils.getUserId(getActivity());

		// Saving and the shelf refresh share one try block: any exception from either, including
		// from the cast to BookShelfActivity, is printed and reported with a failure toast.
		try {
			newContent.save();
			VisionTrainingUtils.showToast("下载成功", getActivity());
			
			((BookShelfActivity)getActivity()).refreshLocalShelf();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			
			VisionTrainingUtils.showToast("下载保存失败", getActivity());
		}
	}
	//加载目录
	public void loadCategories() {
		// Asks for the children of currentCategory, so whatever currentCategory holds at call time
		// decides the level shown.
		String url = "http://www.vision-app.example/api/Category?ParentID=" + String.valueOf(currentCategory.id);

		com.android.volley.toolbox.StringRequest jsonReq = new com.android.volley.toolbox.StringRequest(url, new CategoryResponseListener(this), new CategoryErrorListener(this));
		//放入请求队列
		requestQueue.add(jsonReq);
	}
	//子目录刷新
	public void refresh() {
		mode = MODE_LIST;
		updateView();
		
		// Starting over resets the page index and empties the shared list before the first page is
		// requested.
		page = 0;
		trainingContents.clear();
		
		loadTrainingContents();
	}
	//选择目录后加载该目录内容
	final void loadTrainingContents() {
		// With page 2 and PAGE_SIZE 10, the query ends in &page=2&pageSize=10; page is read at
		// call time, so it must be set before calling.
		String url = "http://www.vision-app.example/api/TrainingContent?CategoryID=" + String.valueOf(currentCategory.id) + 
				"&page=" + String.valueOf(page) + "&pageSize=" + String.valueOf(PAGE_SIZE);
		com.android.volley.toolbox.StringRequest jsonReq = new com.android.volley.toolbox.StringRequest(url, new ContentPageResponseListener(this), new ContentErrorListener(this));

		requestQueue.add(jsonReq);
	}
	//下载内容
	private void downloadContent(int contentId) {
		String url = "http://www.vision-app.example/api/TrainingContent/" + String.valueOf(contentId);
		
		// The dialog is indeterminate and cannot be cancelled by the user, and it is kept in
		// progressDialog.
		progressDialog = ProgressDialog.show(getActivity(), "正在下载...", "正在下载请稍后...", true, false);

		GsonRequest<TrainingContentWeb> jsonObjectRequest = new GsonRequest<TrainingContentWeb>(url, TrainingContentWeb.class,
				new ContentSuccessListener(this), new DialogErrorListener(this));
		requestQueue.add(jsonObjectRequest);
	}
	// 加载内容详情
	final void loadContentDetail() {
		String url = "http://www.vision-app.example/api/TrainingContent/" + String.valueOf(selectedContentId);
		// Fetches the same item as downloadContent but shows no dialog; the item goes to
		// ContentLoadListener and request errors go to ToastErrorListener.
		GsonRequest<TrainingContentWeb> jsonObjectRequest = new GsonRequest<TrainingContentWeb>(url, TrainingContentWeb.class,
				new ContentLoadListener(this), new ToastErrorListener(this));
		requestQueue.add(jsonObjectRequest);
	}
	//视图显示培训内容
	void showContentDetail(TrainingContentWeb content) {
		txt_title.setText(content.title);
		txt_user_name.setText(content.user_nick_name);
		txt_download_amount.setText(String.valueOf(content.download_amount));
		txt_breif.setText(content.breif);
		
		// pic_url is a server path appended to the host; when it is null or empty, no load starts
		// and imgView_cover keeps its earlier image.
		if (content.pic_url != null && !content.pic_url.equals("")) {
			String url = "http://www.vision-app.example" + content.pic_url;
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imgView_cover, displayOptions, imageLoadListener);
		}
	}
	//云书架更新视图
	public void updateView() {
		switch (mode) {
		case MODE_CATEGORY:
			swip_category.setVisibility(View.VISIBLE);
			swip_list_trainingContent.setVisibility(View.GONE);
			ll_one_view.setVisibility(View.GONE);
			//标题栏改变
			title = currentCategory.name;
			((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
			break;
		case MODE_LIST:
			swip_category.setVisibility(View.GONE);
			swip_list_trainingContent.setVisibility(View.VISIBLE);
			ll_one_view.setVisibility(View.GONE);
			title = currentCategory.name;
			((android.support.v7.app.AppCompatActivity)getActivity()).getSupportActionBar().setTitle(currentCategory.name);
			break;
		case MODE_DETAIL:
			swip_category.setVisibility(View.GONE);
			swip_list_trainingContent.setVisibility(View.GONE);
			ll_one_view.setVisibility(View.VISIBLE);
			// MODE_DETAIL reads selectedContent, so it must be set before switching to this mode.
			title = selectedContent.title;
			((android.support.v7.app.AppCompatActivity)getActivity()).getSupportActionBar().setTitle(selectedContent.title);
			break;
		}
	}
		/**
		 * Returns true only in category mode with an empty stack, meaning the caller should handle
		 * back itself; every other path changes level here and returns false.
		 */
		public boolean goBack() {
		boolean okFlag = true;
		if (mode == MODE_CATEGORY) {
			if (categoryStack.size() > 0) {
				currentCategory = categoryStack.pop();
				updateView();
				
				loadCategories();
				okFlag = false;
			}
		}
		else if (mode == MODE_LIST) {
			mode = MODE_CATEGORY;
			// Leaving the list pops the stack to restore the category shown before it, and unlike
			// the category-mode branch it does not reload categories.
			currentCategory = categoryStack.pop();
			updateView();
			
			okFlag = false;
		}
		else {
			// From the detail panel, back returns to the content list without fetching it again.
			mode = MODE_LIST;
			updateView();
			
			okFlag = false;
		}
		
		return okFlag;
	}
}
