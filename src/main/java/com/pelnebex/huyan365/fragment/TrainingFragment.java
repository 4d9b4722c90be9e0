/*
 * Runs a timed reading exercise: text sits on the center page of a pager, the time taken to read
 * each row is scored, and the score moves the Zheng or Fu level index into
 * VisionTrainingUtils.visionCardLevels, which sets the text size. Status moves START to WORK, then
 * between WORK and PAUSE, through toggleTraining, idle timeouts and loadTrainingState; the timer
 * and blink runnables are posted on resume and removed on pause and finish. Per-eye levels are
 * read through VisionTrainingUtils and written back after each row and on finish. finishTraining
 * saves today's record, then UploadTrainingTask posts it and stores the server id and score; for a
 * two-eye record it shows a result dialog built from today's records.
 */
package com.pelnebex.huyan365.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.activeandroid.Cache;
import com.activeandroid.query.Select;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.ApiClient;
import com.pelnebex.huyan365.api.ApiClientImpl;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.EnumContentMode;
import com.pelnebex.huyan365.model.EnumDefaultTrainingContent;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.model.EnumFinishType;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.model.EnumTrainingStatus;
import com.pelnebex.huyan365.model.ReadingPageListener;
import com.pelnebex.huyan365.model.ShowContent;
import com.pelnebex.huyan365.model.UploadResult;
import com.pelnebex.huyan365.util.ActionBarListener;
import com.pelnebex.huyan365.util.GsonHolder;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.ControlScrollViewPager;
import com.pelnebex.huyan365.widget.LineTextView;
import com.pelnebex.huyan365.widget.TrainingPage;

import java.util.Calendar;
import java.util.Date;

public class TrainingFragment extends Fragment implements ReadingPageListener {
	/**
	 * onIdleTimeout pauses and asks the user when idleCount reaches exactly this value; clickPos
	 * resets the count to zero.
	 */
	private static final int MAX_IDLE_CLICKS = 6;
	/**
	 * A two-eye score at or below this gives the plain encouragement message, with no count of
	 * extra sessions.
	 */
	private static final int SCORE_OK_LIMIT = 10;
	private ProgressDialog progressDialog;
	@InjectView(R.id.container_main_click) public FrameLayout container_main_click;
	@InjectView(R.id.myViewPager) public ControlScrollViewPager myViewPager;
	@InjectView(R.id.tv_training_eye_type) public TextView tv_training_eye_type;
	@InjectView(R.id.rl_container_left_time) public  RelativeLayout rl_container_left_time;
	@InjectView(R.id.tv_left_time) public  TextView tv_left_time;
	@InjectView(R.id.tv_training_glass_type) public  TextView tv_training_glass_type;
	@InjectView(R.id.container_pause_tip) public  LinearLayout container_pause_tip;
	@InjectView(R.id.barcode_scanner) CompoundBarcodeView barcodeView;
	public TrainingPagerAdapter pagerAdapter;
	public TrainingPage trainingPage;
	public String title="", content="";
	/**
	 * Overwritten by loadTrainingState on every onResume, so this starting value is seldom what
	 * the UI shows.
	 */
	public EnumTrainingStatus status = EnumTrainingStatus.START;
	public EnumEyeType eyeType = EnumEyeType.LEFT;
	/**
	 * Flips between Zheng and Fu after each row that scores 0 to 2; loadGlassIndexes resets it to
	 * Zheng.
	 */
	public EnumGlassType glassType = EnumGlassType.Zheng;
	/**
	 * Set by toggleTraining when starting, or by loadTrainingState for an unfinished record;
	 * adjustGlassPower and finishTraining dereference it.
	 */
	AppReveralTraining currentTraining;
	private float textSize = 45.f;
	/**
	 * currentGlassIndex is the level used to size the row being read; zhengIndex and fuIndex are
	 * kept within 0 to visionCardLevels.length - 1 by adjustGlassPower.
	 */
	private int currentGlassIndex = 0;
	private int zhengIndex = 0;
	private int fuIndex = 0;
	public int pos = 0;
	/**
	 * refreshControls shows 180 minus this value as the seconds left.
	 */
	public int trainingDuration=0;
	public LineTextView lineTextView;
	public int clickCount=0;
	private int idleCount=0;
	/**
	 * startTime is set in refreshDisplay and stopTime in onRowFinished; their difference is the
	 * row time that computeScoreLevel scores.
	 */
	private Date startTime, stopTime;
	/**
	 * Also gates whether contentAllTrainingFinish reaches the listener.
	 */
	private boolean scrollable = true;
	public ActionBarListener listener;
	public long startTimestamp=0;
	/**
	 * timerTask is posted 1 s after each resume and removed on pause and finish.
	 */
	Handler timerHandler = new Handler();
	Runnable timerTask = new TrainingTimerRunnable(this);
	Handler refreshHandler = new TrainingTimerHandler(this);
	private UploadTrainingTask uploadTask = null;
	public ShowContent showContent;
	private com.journeyapps.barcodescanner.BarcodeCallback barcodeCallback = new QrCodeCallback(this);
	/**
	 * blinkRunnable is posted 400 ms after each resume and removed together with timerTask.
	 */
	private Handler blinkHandler = new Handler();
	private Runnable blinkRunnable = new EmptyRunnable(this);

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_training, container,
				false);
		ButterKnife.inject(this, view);
		
		// 初始化视图页面
		pagerAdapter = new TrainingPagerAdapter(getActivity());
		myViewPager.setAdapter(pagerAdapter);
		// Keeps up to three pages on each side alive, so the center page and its text view are not
		// destroyed while swiping.
		myViewPager.setOffscreenPageLimit(3);
		// Item 1 is the page that getCenterPage returns; its mainContentView becomes lineTextView,
		// which all row logic uses.
		myViewPager.setCurrentItem(1);
		myViewPager.setOnPageChangeListener(new TrainingPageChangeListener(this));
		trainingPage = pagerAdapter.getCenterPage();
		// Registering as ReadingPageListener routes clickPos and contentAllTrainingFinish from the
		// page to this fragment.
		trainingPage.setmListener(this);
		lineTextView = trainingPage.mainContentView;

		// 初始化视图控件的事件处理
		myViewPager.setOnClickListener(new StatusClickListener(this));
		rl_container_left_time.setOnClickListener(new StartClickListener(this));

		// 初始化二维码扫描
		barcodeView.decodeContinuous(barcodeCallback);
		Intent intent=new Intent();
		// The intent carries only the camera id extra, which initializeFromIntent reads.
		intent.putExtra("SCAN_CAMERA_ID", 1);
		barcodeView.initializeFromIntent(intent);
		return view;
	}

	// 手动切换开始、暂停状态
	public void toggleTraining() {
		// From START a record for today is fetched or created first, and refreshControls runs
		// before resumeTraining so the time label is visible when the timer starts.
		if (status == EnumTrainingStatus.START) {
			currentTraining = VisionTrainingUtils.getOrCreateTodayTraining(getActivity());
			status = EnumTrainingStatus.WORK;
			refreshControls();
			resumeTraining();
		} else if (status == EnumTrainingStatus.PAUSE) {
			resumeTraining();
		} else if (status == EnumTrainingStatus.WORK) {
			pauseTraining();
		}
	}
	
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
		myViewPager.setScrollable(this.scrollable);
	}

	@Override
	public void onPause() {
		super.onPause();
		barcodeView.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		barcodeView.resume();
		// Status, eye and duration are reloaded from today's stored record on every resume rather
		// than kept from before.
		loadTrainingState();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ActionBarListener, or this cast throws
		// ClassCastException.
		listener = (ActionBarListener)activity;
	}
	
	// 加载当前的训练记录状态
	public void loadTrainingState() {
		AppReveralTraining currentTraining = VisionTrainingUtils.getTodayTraining(getActivity());
		if (currentTraining != null) {
			// An unfinished record resumes paused, keeping its eye and elapsed duration.
			if (currentTraining.is_not_finish == EnumFinishType.NotFinish.getValue()) {
				this.currentTraining = currentTraining;
				eyeType = EnumEyeType.values()[this.currentTraining.eye_type];
				trainingDuration = this.currentTraining.training_duration;
				status = EnumTrainingStatus.PAUSE;
			} else { 
				// 如果已经完成上次的训练记录，则尝试自动切换到下一个眼睛类型
				int eye_type = (currentTraining.eye_type +1) % 3;
				eyeType = EnumEyeType.values()[eye_type];
				trainingDuration = 0;
				idleCount = 0;
				status = EnumTrainingStatus.START;
			}
		} else {
			eyeType = EnumEyeType.LEFT;
			trainingDuration = 0;
			idleCount = 0;
			status = EnumTrainingStatus.START;
		}

		// Levels are read for the eye just chosen before refreshControls, so the first row is
		// sized for that eye.
		loadGlassIndexes();
		refreshControls();
	}

	public void refreshControls() {
		tv_training_eye_type.setText(eyeType.getName());
		tv_training_glass_type.setText(glassType.getName());

		if (status == EnumTrainingStatus.START) {
			rl_container_left_time.setBackgroundResource(R.drawable.btn_radio_start);
			tv_left_time.setVisibility(View.GONE);
			container_pause_tip.setVisibility(View.GONE);
		} else {
			tv_left_time.setVisibility(View.VISIBLE);
			// Example: trainingDuration 45 shows "135s".
			int left = 180 - trainingDuration;
			tv_left_time.setText(String.valueOf(left) + "s");

			if (status == EnumTrainingStatus.WORK) {
				rl_container_left_time.setBackgroundResource(R.drawable.btn_radio_off_pressed_holo_light);
				container_pause_tip.setVisibility(View.GONE);
			} else if (status == EnumTrainingStatus.PAUSE) {
				rl_container_left_time.setBackgroundResource(R.drawable.btn_radio_off_pressed_holo_dark);
				container_pause_tip.setVisibility(View.VISIBLE);
			}
		}

		// refreshDisplay also restarts startTime, so each refresh starts timing a new row.
		refreshDisplay();
	}

	// 读取当前训练眼睛类型的正负光度索引
	public void loadGlassIndexes() {
		glassType = EnumGlassType.Zheng;
		FragmentActivity activity = getActivity();
		zhengIndex = VisionTrainingUtils.getTrainingLevel(activity,
				eyeType, EnumGlassType.Zheng);
		fuIndex = VisionTrainingUtils.getTrainingLevel(activity,
				eyeType, EnumGlassType.Fu);
	}

	public void onRowFinished() {
		// The row time runs from startTime to now; adjustGlassPower then calls refreshDisplay,
		// which starts timing the next row.
		stopTime = Calendar.getInstance().getTime();
		int score = computeScoreLevel();
		adjustGlassPower(score);
	}

	/**
	 * The current levels are stored before they change, so the saved levels are one row behind the
	 * in-memory ones. Nothing happens when getActivity() is null.
	 */
	public void adjustGlassPower(int score) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			VisionTrainingUtils.setTrainingLevel(activity,
					eyeType, EnumGlassType.Zheng, zhengIndex);
			VisionTrainingUtils.setTrainingLevel(activity,
					eyeType, EnumGlassType.Fu, fuIndex);

			// Scores 0 to 2 adjust the level, log the row and switch glass type; score 3 only
			// lowers the level and keeps the same glass.
			if (score < 3) {
				// 成绩为优秀，则加眼镜
				if (score == 0) {
					if (glassType == EnumGlassType.Zheng) {
						// The upper bound keeps the index valid for visionCardLevels.
						if (zhengIndex < VisionTrainingUtils.visionCardLevels.length - 1)
							zhengIndex++;
					} else {
						if (fuIndex < VisionTrainingUtils.visionCardLevels.length - 1)
							fuIndex++;
					}
				} else if (score == 1) {
					
				} 
				// 成绩为差，则减少一个旧眼镜
				else if (score == 2) {
					if (glassType == EnumGlassType.Zheng) {
						if (zhengIndex > 0)
							zhengIndex--;
					} else {
						if (fuIndex > 0)
							fuIndex--;
					}
				}
				
				// Logs currentGlassIndex, the level the row was read at, not the level just
				// adjusted.
				currentTraining.detailCountAdd(glassType.getValue(), currentGlassIndex);
				// 1 - value swaps the two glass types, so their values must be 0 and 1 and match
				// their order in values().
				glassType = EnumGlassType.values()[1 - glassType.getValue()];
			} 
			// 成绩为极差，则减少一个旧眼镜
			else if (score == 3) {
				if (glassType == EnumGlassType.Zheng) {
					if (zhengIndex > 0)
						zhengIndex--;
				} else {
					if (fuIndex > 0)
						fuIndex--;
				}
			}

			refreshDisplay();
		}
	}

	public void refreshDisplay() {
		tv_training_glass_type.setText(glassType.getName());
		tv_training_glass_type.setTextColor(glassType.getColor());
		startTime = Calendar.getInstance().getTime();
		updateTextSize();
		lineTextView.setMmSize(textSize);

		// For the English-letter shelf content, the text is replaced with random letters: 3 at
		// sizes up to 25, otherwise 1, so a size of 30 shows one letter.
		if (showContent != null && showContent.contentMode == EnumContentMode.SHELF && showContent.id == EnumDefaultTrainingContent.EnglishLetter.getValue()) {
			int len = 3;
			if (textSize > 25.f) {
				len = 1;
			}

			String random = VisionTrainingUtils.randomString(len);
			lineTextView.resetRow();
			lineTextView.setSrcContent(random);
		}
	}

	public void updateTextSize() {
		if (glassType == EnumGlassType.Zheng) {
			currentGlassIndex = zhengIndex;
		} else {
			currentGlassIndex = fuIndex;
		}
		// The level index for the active glass type picks the text size from the card table.
		textSize = VisionTrainingUtils.visionCardLevels[currentGlassIndex].getTextSize();
	}

	// 根据本行用时计算成绩等级，0 为最好，3 为最差
	public int computeScoreLevel() {
		// Elapsed milliseconds for the row.
		long diff = stopTime.getTime() - startTime.getTime();

		int excellent = 4000;
		int good = 6000;
		// Single-eye rows use tighter limits, 3000 and 5000 ms instead of 4000 and 6000; both
		// share 10000. A 5500 ms row scores 2 for one eye but 1 for both.
		if (eyeType != EnumEyeType.DOUBLE) {
			excellent = 3000;
			good = 5000;
		}
		int ok = 10000;

		if (diff <= excellent) {
			return 0;
		} else if (diff <= good) {
			return 1;
		} else if (diff <= ok) {
			return 2;
		} else {
			return 3;
		}
	}

	final void onIdleTimeout() {
		// Each call counts one tick since the last row; the sixth pauses and opens a dialog that
		// cannot be dismissed by an outside touch, offering resume or restart.
		idleCount++;
		if (idleCount == MAX_IDLE_CLICKS) {
			pauseTraining();
			// Reset before showing, so another dialog needs six more ticks.
			idleCount = 0;
			Dialog dialog = new AlertDialog.Builder(getActivity())
					.setTitle("操作提示")
					.setMessage("长时间未操作，是否继续训练？")
					.setIcon(R.drawable.ic_launcher)
					.setPositiveButton("继续训练", new TrainingResumeClickListener(this))
					.setNegativeButton("重新开始", new TrainingRestartClickListener(this))
					.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	/**
	 * Removing both callbacks stops the timer and blinking; the time label keeps its last text
	 * because refreshControls is not called.
	 */
	public void pauseTraining() {
		status = EnumTrainingStatus.PAUSE;

		rl_container_left_time.setBackgroundResource(R.drawable.btn_radio_off_pressed_holo_dark);
		container_pause_tip.setVisibility(View.VISIBLE);
		timerHandler.removeCallbacks(timerTask);
		blinkHandler.removeCallbacks(blinkRunnable);
	}

	public void resumeTraining() {
		status = EnumTrainingStatus.WORK;
		rl_container_left_time.setBackgroundResource(R.drawable.btn_radio_off_pressed_holo_light);
		container_pause_tip.setVisibility(View.GONE);
		timerHandler.postDelayed(timerTask, 1000);
		blinkHandler.postDelayed(blinkRunnable, 400);
	}

	public void discardTraining() {
		if (currentTraining != null) {
			// After the delete, state is reloaded from whatever record for today remains.
			currentTraining.delete();
			loadTrainingState();
		}
	}

	// 完成眼睛类型的训练，并保存本地数据库
	public void finishTraining() {
		// Callbacks are removed first so no tick changes the duration while the record is saved.
		timerHandler.removeCallbacks(timerTask);
		blinkHandler.removeCallbacks(blinkRunnable);

		Date now = Calendar.getInstance().getTime();
		currentTraining.training_duration = trainingDuration;
		currentTraining.end_date = VisionTrainingUtils.formatDateTime(now);
		currentTraining.is_not_finish = EnumFinishType.Finish.getValue();
		currentTraining.save();

		// When getActivity() is null, the record is still saved but the levels are not stored and nothing is
		// uploaded.
		if (getActivity() != null) {
			FragmentActivity activity = getActivity();
			VisionTrainingUtils.setTrainingLevel(activity,
					eyeType, EnumGlassType.Zheng, zhengIndex);
			VisionTrainingUtils.setTrainingLevel(activity,
					eyeType, EnumGlassType.Fu, fuIndex);

			String message = "";
			// Only single-eye sessions get a local alert; a two-eye result is shown after the
			// upload.
			if (eyeType != EnumEyeType.DOUBLE) {
				message = eyeType.getName() + "训练结束";
			} 
			 
			if (!message.equals("")) {
				VisionTrainingUtils.showAlertDialog("眼运动康复", message, activity);
			}

			// Built inside the null check because the task reads
			// getActivity().getApplicationContext() when it is constructed.
			uploadTask = new UploadTrainingTask(currentTraining);
			uploadTask.execute();
			// Runs right after execute, not after the upload, moving the screen to the next eye.
			reloadAfterFinish();
		}
	}
	
	public String buildResultMessage() {
		Date date = Calendar.getInstance().getTime();
		String todayString = VisionTrainingUtils.formatDate(date, "yyyy-MM-dd");
		long userId = VisionTrainingUtils.getUserId(getActivity());
		
		// Takes today's earliest two-eye record (lowest myLocalID); its score decides the advice:
		// up to 10 fine, up to 40 two sessions, up to 70 three, above that four.
		AppReveralTraining todayDoubleTraining = new Select().from(AppReveralTraining.class)
				.where("UserID=?", userId)
				.and("EyeType=?", EnumEyeType.DOUBLE.getValue())
				.and("CreateDate like '%" + todayString + "%'")
				.orderBy("myLocalID ASC")
				.executeSingle();
		String message = "";
		if (todayDoubleTraining != null) {
			String sql = "select count(*) as count from AppReveralTraining where UserID="
					+ String.valueOf(userId)
					+ " and EyeType="
					+ String.valueOf(EnumEyeType.DOUBLE.getValue())
					+ " and CreateDate like '%" + todayString + "%'";
			int count = 0;
			try {
				// On any error the trace is printed and count stays 0, so the remaining-session
				// branch below is skipped.
				SQLiteDatabase db = Cache.openDatabase();
				Cursor cursor = db.rawQuery(sql, null);
				if (cursor.moveToNext()) {
					count = cursor.getInt(cursor.getColumnIndex("count"));
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (todayDoubleTraining.score <= SCORE_OK_LIMIT) {
				message = "眼睛状况不错哦，请继续保持";
			} else {
				int expected = 2;
				if (todayDoubleTraining.score <= 40) {
					expected = 2;
					message = "主人，今天眼睛不是太好哦，建议再做1次";
				} else if (todayDoubleTraining.score <= 70) {
					expected = 3;
					message = "主人，眼睛离健康还差几步之遥，建议今天再做2次";
				} else {
					expected = 4;
					message = "主人，眼睛太糟了，请多多努力，今天再做3次";
				} 
				
				// With more than one session today the advice becomes the remaining count: score
				// 55 expects 3, and with count 2 one session is left.
				if (count > 1) {
					int left = expected -count;
					if (left > 0) {
						message = "主人还剩" + String.valueOf(left) + "次哦";
					} else {
						message = "主人，今天已经完成足够多的训练了";
					}
				}
			}
		}
		
		return message;
	}

	@Override
	public void changeLevelIndex(int index) {

	}

	@Override
	public void clickPos(int index) {
		// Rows only count while working: score the row, reset both counters, advance, and report
		// the new first-character index to the activity.
		if (status == EnumTrainingStatus.WORK) {
			onRowFinished();
			clickCount = 0;
			idleCount = 0;
			lineTextView.nextRow();
			listener.onReadingPositionChanged(lineTextView.getRow0Column0Index());
		}
	}

	@Override
	public void contentAllTrainingFinish() {
		// The finish event is forwarded only when paging is enabled.
		if (scrollable) {
			listener.onAllContentTrainingFinished();
		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Clears the injected views through the generated injector's reset.
		ButterKnife.reset(this);
	}

	// 训练完成后，重新加载训练状态
	public void reloadAfterFinish() {
		// loadTrainingState already ends with refreshControls, so the controls are refreshed
		// twice.
		loadTrainingState();
		refreshControls();
	}
	
	public void setContent(ShowContent showContent) {
		this.showContent = showContent;
		title = this.showContent.getTitle();
		content = this.showContent.getContent();
		pos = this.showContent.getPos();
		// The user position is set before applyContent moves the first row to pos.
		lineTextView.setUserContentPosition(this.showContent.userContentPosition);
		applyContent();
	}
	
	public void applyContent() {
		trainingPage.title = title;
		lineTextView.setSrcContent(content);
		// The start index is applied after the new text, and refresh and invalidate redraw the
		// page with both.
		lineTextView.setRow0Column0Index(pos);
		trainingPage.refresh();
		lineTextView.invalidate();
	}
	
	public void reloadGlassIndexes() {
		// Unlike loadGlassIndexes, leaves glassType as it is.
		FragmentActivity activity = getActivity();
		zhengIndex = VisionTrainingUtils.getTrainingLevel(activity,
				eyeType, EnumGlassType.Zheng);
		fuIndex = VisionTrainingUtils.getTrainingLevel(activity,
				eyeType, EnumGlassType.Fu);
		refreshDisplay();
	}
	
	public class UploadTrainingTask extends AsyncTask<Void, Void, Boolean> {

		private final AppReveralTraining training;
		private AppReveralTraining savedTraining;
		final TrainingFragment fragment = TrainingFragment.this;
		// The rank is stored even when the screen has gone by the time the upload ends.
		private final Context appContext = getActivity().getApplicationContext();

		UploadTrainingTask(AppReveralTraining training) {
			this.training = training;
		}
		
		@Override
		protected void onPreExecute() {
			if (training.eye_type == EnumEyeType.DOUBLE.getValue()) {
				// Indeterminate and not cancelable; only two-eye uploads show it, and
				// onPostExecute or onCancelled dismiss it.
				progressDialog = ProgressDialog.show(getActivity(), "正在上传...", "正在上传请稍后...",
						true, false);
			}
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			ApiClient client = new ApiClientImpl();
			training.resetLocalID();
			String json = client.post("https://www.training-service.example/api/AppReveralTraining", training, AppReveralTraining.class);
			UploadResult uploadResult = GsonHolder.getGson().fromJson(json,
					UploadResult.class);
			boolean result = false;
			// Success needs a parsed reply with nonzero id and local_id; local_id picks the local
			// row that gets the server id and score.
			if (uploadResult != null) {
				if (uploadResult.id != 0 && uploadResult.local_id != 0) {
					savedTraining = AppReveralTraining.load(AppReveralTraining.class,
							uploadResult.local_id);
					savedTraining.id = uploadResult.id;
					savedTraining.score = uploadResult.score;
					savedTraining.save();
					
					result = true;
					
					// The rank request also runs on the background thread, using the application
					// context.
					UserApi api = new UserApi(appContext);
					long rank = api.getTrainingRank();
					VisionTrainingUtils.setTrainingRank(appContext, rank);
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			uploadTask = null;
			FragmentActivity activity = getActivity();
			if (training.eye_type == EnumEyeType.DOUBLE.getValue()) {
				if (result && activity != null) {
					// The eye type is checked again on the reloaded saved record before the result
					// dialog is built.
					EnumEyeType type = EnumEyeType.values()[savedTraining.eye_type];
					if (type == EnumEyeType.DOUBLE) {
						// The utility's message and buildResultMessage are joined, with "。" added
						// only when the first part is not empty.
						String resultMessage = VisionTrainingUtils.buildTrainingResultMessage(getActivity());
						if (!resultMessage.equals("")) {
							resultMessage += "。";
						}
						
						String training = buildResultMessage();
						resultMessage += training;
						
						// The activity is told about the two-eye upload before the dialog appears.
						listener.onDoubleTrainingUploaded();
						Dialog dialog = new AlertDialog.Builder(getActivity())
								.setTitle("训练结束")
								.setMessage(resultMessage)
								.setIcon(R.drawable.ic_launcher)
								.setPositiveButton("分享", new TrainingShareClickListener(this))
								.setNegativeButton("确定", new CloseDialogListener(this))
								.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.show();
					}
				} else if (activity != null) {
					VisionTrainingUtils.showAlertDialog("眼运动康复", "双眼训练结束，上传失败",
							activity);
				}
				
				// The progress dialog from onPreExecute closes whether the upload succeeded or
				// failed.
				progressDialog.dismiss();
			}
		}

		@Override
		protected void onCancelled() {
			// A cancelled task also clears the reference and, for two-eye records, closes its
			// progress dialog.
			uploadTask = null;
			if (training.eye_type == EnumEyeType.DOUBLE.getValue()) {
				progressDialog.dismiss();
			}
		}
	}

}
