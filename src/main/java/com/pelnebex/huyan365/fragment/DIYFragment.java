/*
 * Lets the user write a training text, save it locally as a draft TrainingContent, and optionally
 * share it by posting the draft as JSON to the server. saveDraft fills the draft field from the
 * two text fields, so shareDraft depends on saveDraft having run first. onSaveAndShare saves,
 * opens a progress dialog and then starts shareTask on a new thread. Categories for the spinner
 * are fetched from the server through requestQueue.
 */
package com.pelnebex.huyan365.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.activity.BookShelfActivity;
import com.pelnebex.huyan365.model.Category;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.util.GsonHolder;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class DIYFragment extends android.support.v4.app.Fragment {
//关联Title,Category,Content
	@InjectView(R.id.edtTxt_title)
	public EditText edtTxtTitle;
	@InjectView(R.id.spn_category)
	public Spinner spnCategory;
	@InjectView(R.id.edtTxt_content)
	public EditText edtTxtContent;

	List<Category> categories = new ArrayList<Category>();
//数据查询
	ArrayAdapter<Category> categoryAdapter;
//分享请求
	private com.android.volley.RequestQueue requestQueue;

	private int categoryId = 0;
//草稿保存
	TrainingContent draft;
//进度条
	ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_diy, container, false);
		ButterKnife.inject(this, view);
		// Each created view gets its own Volley queue, which fetchCategories and shareDraft both
		// use.
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());
		
		return view;
	}
//目录spinner更新
	public void populateCategorySpinner() {
		categories = null;
		if (categories == null)
			fetchCategories();
		else {
			categoryAdapter = new ArrayAdapter<Category>(getActivity(), android.R.layout.simple_spinner_item, categories);
			spnCategory.setAdapter(categoryAdapter);
		}
	}
//从服务器获取目录数据
	public void fetchCategories() {
//url
		String url = "http://www.vision-app.example/api/Category?ParentID=0";
//请求
		com.android.volley.toolbox.StringRequest jsonReq = new com.android.volley.toolbox.StringRequest(url, new CategoryLoadListener(this), new ShareErrorLogListener(this));
//加入请求队列
		requestQueue.add(jsonReq);
	}
//保存效果
	@OnClick(R.id.btn_save)
	public void onSave(View v) {
		if (validateInput()) {
			//保存草稿
			saveDraft();
		}
	}
//保存分享
	@OnClick(R.id.btn_save_and_share)
	public void onSaveAndShare(View v) {
		if (validateInput()) {
			// Saving runs before the share thread starts, and it is saveDraft that sets the draft
			// field.
			saveDraft();
//加入进度条
			progressDialog = ProgressDialog.show(getActivity(), "正在提交分享...", "正在提交分享请稍后...", true, false);

//开启保存分享线程
			new Thread(shareTask).start();
		}
	}
	//点击清空内容
	@OnClick(R.id.btn_empty_content)
	public void emptyContent(View v) {
		clearFields();
	}
	//清空文字
	public void clearFields() {
		edtTxtTitle.setText("");
		edtTxtContent.setText("");
	}
//验证输入是否正确，不能为空
	public boolean validateInput() {
		// Text is not trimmed: a title of one space passes, while an empty title or content shows
		// a toast and returns false.
		if (edtTxtTitle.getText().toString().equals("")
				|| edtTxtContent.getText().toString().equals("")) {
			VisionTrainingUtils.showToast("标题或者内容不能为空", getActivity());
			return false;
		}
		return true;
	}
//数据保存草稿
	public void saveDraft() {
		long userId = VisionTrainingUtils.getUserId(getActivity());

		draft = new TrainingContent();
		// The category is fixed at 1 here; the spinner selection is not read.
		draft.CategoryID = 1;
		draft.UserID = userId; //当前登陆用户
		draft.Title = edtTxtTitle.getText().toString();
		draft.Content = edtTxtContent.getText().toString();
		// IsVisible is set to 1. For the brief below, a 40-character text gives its first 29
		// characters, while a text of exactly 30 characters is kept whole.
		draft.IsVisible = 1;
		//内容超过30个字符时截取前29个字符生成breif
		if (draft.Content.length() > 30)
			draft.Breif = draft.Content.substring(0, 29);
		else
			draft.Breif = draft.Content;
		
		//创建保存日期
		Calendar cal = Calendar.getInstance();
		//创建日期新格式
		draft.CreateDate = VisionTrainingUtils.formatDateTime(cal.getTime());
		//获取用户ID
		long downUserID = VisionTrainingUtils.getUserId(getActivity());
		// Both UserID and DownloadUserID hold the current user id.
		draft.DownloadUserID = downUserID;
		//数据库保存
		try {
			// On failure the exception is only printed: no toast is shown and the fields are not
			// cleared.
			draft.save();
			VisionTrainingUtils.showToast("保存成功", getActivity());
			
			//清空内容
			clearFields();
//刷新
			((BookShelfActivity)getActivity()).refreshLocalShelf();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	Handler shareHandler = new ShareResultHandler(this);
//保存分享线程
	private Runnable shareTask = new SaveAndShareTask(this);
//分享草稿
	public void shareDraft() {
		// Serializes the draft last set by saveDraft. The Gson output is parsed again into a
		// JSONObject for the POST body, and a parse failure is printed with no request sent.
		String jsonInString = GsonHolder.getGson().toJson(draft);
		try {
			//创建json对象
			JSONObject jsonObject = new JSONObject(jsonInString);
			//post请求参数
			DraftPostRequest jsonObjectRequest = new DraftPostRequest(this, com.android.volley.Request.Method.POST, "http://www.vision-app.example/api/TrainingContent", jsonObject,
					new ShareResponseListener(this), new ShareErrorListener(this));
			//json加入请求队列
			requestQueue.add(jsonObjectRequest);
			
			//打开进度条
			progressDialog = ProgressDialog.show(getActivity(), "正在提交分享...", "正在提交分享请稍后...", true, false);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
