/*
 * Shows the current user's training contents in a grid and lets the user add a local file as new
 * content, optionally sharing it. loadTrainingContents builds the shared trainingContents list
 * from the database plus two fixed entries, and both toggleEditMode and uploadLocalContent work on
 * that same list and adapter. onCreateView must build the upload dialog before anything uses
 * uploadView. Sharing runs on a background thread started by startUploadThread, behind a progress
 * dialog.
 */
package com.pelnebex.huyan365.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.activity.BookShelfActivity;
import com.pelnebex.huyan365.model.EnumDefaultTrainingContent;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.util.AppUtil;
import com.pelnebex.huyan365.util.FileUtil;
import com.pelnebex.huyan365.util.OnFileSelectListener;
import com.pelnebex.huyan365.widget.RowGridView;
import com.pelnebex.huyan365.widget.SelectFilePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LocalBookShelfFragment extends Fragment {

	// 定义变量
	private LocalTrainingAdapter adapter;

	/**
	 * The list keeps this layout: the EnglishLetter default entry at index 0, the user's saved
	 * rows in between, and the Add entry last.
	 */
	private List<TrainingContent> trainingContents;


	// 引用UI
	@InjectView(R.id.gv)
	public RowGridView gv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_local_bookshelf, container, false);
		ButterKnife.inject(this, view);

		this.initUploadDialog();

		this.loadTrainingContents();

		gv.setOnItemClickListener(itemClickListener);
		return view;

	}

	public void refreshContents() {
		this.loadTrainingContents();
	}

	public void loadTrainingContents() {
		FragmentActivity activity = LocalBookShelfFragment.this.getActivity();

		long downloadUserId = AppUtil.getUserId(activity);
		trainingContents = new ArrayList<TrainingContent>();
		try {
			// Rows are matched on DownloadUserID for the current user. If the query throws, the
			// catch leaves the list empty, without either fixed entry.
			trainingContents = new Select().from(TrainingContent.class).where("DownloadUserID=?", downloadUserId).execute();
			if(trainingContents == null) trainingContents = new ArrayList<TrainingContent>();
			//除了已经下载的，还有两项需要显示
			EnumDefaultTrainingContent firstContentItem = EnumDefaultTrainingContent.EnglishLetter;
			TrainingContent firstContent = new TrainingContent();
			firstContent.setID(firstContentItem.getValue());
			firstContent.setTitle(firstContentItem.getName());
			// Inserted at index 0 so the default item leads the grid; with two saved rows the list
			// becomes [EnglishLetter, row1, row2].
			trainingContents.add(0, firstContent);
			//添加一项
            EnumDefaultTrainingContent itemAdd = EnumDefaultTrainingContent.Add;
            TrainingContent addContent = new TrainingContent();
            addContent.setID(itemAdd.getValue());
            addContent.setTitle(itemAdd.getName());
            // Appended last, giving [EnglishLetter, row1, row2, Add] in the example above;
            // uploadLocalContent relies on Add being the last entry.
            trainingContents.add(addContent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The user's selected content id comes from UserNowContent. If no row exists, one is saved
		// with the EnglishLetter id, so later reads, such as the one in toggleEditMode, find it.
		UserNowContent userNowContent = new Select()
				.from(UserNowContent.class)
				.where("UserID=?", downloadUserId)
				.executeSingle();
		long trainingContentId = EnumDefaultTrainingContent.EnglishLetter.getValue();
		if(userNowContent != null) {
			trainingContentId = userNowContent.TrainingContentID;
		} else {
			userNowContent = new UserNowContent();
			userNowContent.UserID = downloadUserId;
			userNowContent.TrainingContentID = trainingContentId;
			userNowContent.save();
		}

		adapter = new LocalTrainingAdapter(activity, trainingContents, trainingContentId);
		// The adapter is rebuilt with the current editMode, so a reload keeps delete mode as it
		// was.
		adapter.setDeleteMode(editMode);
		gv.setAdapter(adapter);
		adapter.setClickListener(editClickListener);
	}

	public boolean editMode = false;
	public View.OnClickListener editClickListener = new DeleteTrainingListener(this);
	public AdapterView.OnItemClickListener itemClickListener = new TrainingItemClickListener(this);

	public void showDoneTitle() {
		((BookShelfActivity) getActivity()).optionsMenu.findItem(R.id.action_edit).setTitle("完成");
	}

	public void showEditTitle() {
		((BookShelfActivity) getActivity()).optionsMenu.findItem(R.id.action_edit).setTitle("编辑");
	}

	/**
	 * Flipping editMode changes the edit menu item's title through BookShelfActivity's
	 * optionsMenu, so the host must be a BookShelfActivity whose menu already exists. A new
	 * adapter is then built over the same trainingContents list without reloading from the
	 * database. If there is no UserNowContent row, the selected id falls back to 0.
	 */
	public void toggleEditMode() {
		editMode = !editMode;
		if(editMode) {
			this.showDoneTitle();
		} else {
			this.showEditTitle();
		}

		long downloadUserId = AppUtil.getUserId(LocalBookShelfFragment.this.getActivity());
		UserNowContent userNowContent = new Select()
				.from(UserNowContent.class)
				.where("UserID=?", downloadUserId)
				.executeSingle();
		long trainingContentId = 0;
		if(userNowContent != null) {
			trainingContentId = userNowContent.TrainingContentID;
		}

		adapter = new LocalTrainingAdapter(LocalBookShelfFragment.this.getActivity(), trainingContents, trainingContentId);
		adapter.setDeleteMode(editMode);
		adapter.setClickListener(editClickListener);
		gv.setAdapter(adapter);
	}

	public void showSelectFileDialog() {
		//参数：外部activity引用、fileselectlistener
		SelectFilePopupWindow popupWindow = new SelectFilePopupWindow(getActivity(), fileSelectListener);
		popupWindow.showAtLocation(gv, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	public OnFileSelectListener fileSelectListener = new ChooseFileCallback(this);

//	========================================== 上传Dialog相关 ================
	View uploadView;
	AlertDialog uploadDialog;
	/**
	 * Builds the dialog once. setCancelable(false) means the back key does not close it; only the
	 * confirm and cancel buttons do. uploadView is kept in a field because uploadLocalContent
	 * reads the share checkbox from it.
	 */
	public void initUploadDialog() {
		final FragmentActivity activity = getActivity();
		uploadView = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_local_content, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle("选择文件");
		builder.setView(uploadView);
		builder.setPositiveButton("确定", new ConfirmDialogListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this));
		uploadDialog = builder.create();
		uploadDialog.setCancelable(false);
	}
	String filePath = "";

	/**
	 * Reads the file at filePath, saves it as a new TrainingContent owned by this user and inserts
	 * it into the grid. The share checkbox decides whether the background upload starts
	 * afterwards.
	 */
	public void uploadLocalContent() {
		CheckBox remarkBox = (CheckBox) uploadView.findViewById(R.id.cb_share_to_cloud);
		boolean remark = remarkBox.isChecked();

		String title = FileUtil.getFileTitle(filePath);
		String content = FileUtil.readFileContent(filePath);

		long userId = AppUtil.getUserId(getActivity());

		uploadContent = new TrainingContent();
		uploadContent.CategoryID = 1;
		uploadContent.Title = title;
		uploadContent.Content = content;
		uploadContent.UserID = userId;
		// Breif keeps at most the first 30 characters: a 45-character text keeps characters 0 to
		// 29, while a 12-character text is kept whole.
		if(content.length() > 30) {
			uploadContent.Breif = content.substring(0, 30);
		} else {
			uploadContent.Breif = content;
		}
		Calendar today = Calendar.getInstance();
		uploadContent.CreateDate = AppUtil.formatDate(today.getTime());
		long downloadUserId = AppUtil.getUserId(getActivity());
		uploadContent.DownloadUserID = downloadUserId;

		try {
			uploadContent.save();
			AppUtil.showToast("添加成功", getActivity());
			// Inserting at size() - 1 puts the new item just before the trailing Add entry. With
			// [EnglishLetter, row1, Add] it lands at index 2, giving [EnglishLetter, row1, new,
			// Add].
			int addContentIndex = trainingContents.size() - 1;
			trainingContents.add(addContentIndex, uploadContent);
			adapter.notifyDataSetChanged();
			// Sharing starts only after the local save succeeds, since a failure jumps straight to
			// the catch.
			if (remark) {
				startUploadThread();
			}

		} catch (Exception e) {
			e.printStackTrace();
			AppUtil.showToast("添加保存失败", getActivity());
		}

	}

    /**
     * Holds the item created by the most recent uploadLocalContent call; each call replaces it.
     */
    TrainingContent uploadContent;
    ProgressDialog progressDialog;

    Handler handler = new SaveResultHandler(this);
	private Runnable uploadTask = new SaveTrainingTask(this);

    /**
     * The progress dialog is indeterminate and not cancelable (the last two arguments), so the
     * user cannot dismiss it; it stays open until code dismisses progressDialog. uploadTask then
     * runs off the main thread.
     */
    public void startUploadThread() {
        progressDialog = ProgressDialog.show(getActivity(), "正在提交分享...", "正在提交分享请稍后...", true, false);
        new Thread(uploadTask).start();
    }
}
