/*
 * Runs a timed eye-training session: letters or picture rows are shown at a size taken from a
 * table of levels, the user taps recognize, and the reaction time decides whether the level for
 * the current eye and glass side moves up, stays or moves down. onCreateView picks the eye to
 * train from stored records. startTraining arms the session, idle and one-second handlers, and
 * each answer or idle timeout goes through handleAnswer, which stores the levels, flips the glass
 * side and restarts the idle timer. finishTraining saves the session as a local record, uploads
 * finished ones in an AsyncTask and moves on to the next eye. Pause, resume and the half-hour
 * checks in onResume all work on the shared timer fields and Date stamps.
 */
package com.pelnebex.huyan365.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.Cache;
import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.ApiClient;
import com.pelnebex.huyan365.api.ApiClientImpl;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.EnumDefaultTrainingContent;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.model.EnumFinishType;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.model.EnumMode;
import com.pelnebex.huyan365.model.OnRefreshScoreListener;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UploadResult;
import com.pelnebex.huyan365.model.UserContentPosition;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.service.TrainingScorer;
import com.pelnebex.huyan365.util.GsonHolder;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.LineTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONObject;

public class SportFragment extends Fragment {
    /**
     * Milliseconds without an answer before idleRunnable runs; restartIdleTimer posts it anew
     * after every stimulus.
     */
    private static final int IDLE_TIMEOUT_MS = 10000;
    /**
     * Fixed session length that resumeTraining measures the remaining time against; it equals the
     * 180 seconds held in totalSeconds.
     */
    private static final int TRAINING_DURATION_MS = 180000; // 180 seconds
    /**
     * Number of idle timeouts in a row, with no recognize tap between them, after which
     * onNoInputTimeout pauses the session and asks the user how to go on.
     */
    private static final int MAX_IDLE_PROMPTS = 6;
    private static final int MIN_REACTION_MS = 5000;

    @InjectView(R.id.btn_glass) public TextView btnGlass;
    @InjectView(R.id.ltv_letters) public LineTextView ltvLetters;
    @InjectView(R.id.txt_eyetype) public TextView txt_eyetype;
    @InjectView(R.id.btn_left_eye) public Button btnLeftEye;
    @InjectView(R.id.btn_double_eye) public ImageButton btnDoubleEye;
    @InjectView(R.id.btn_right_eye) public Button btnRightEye;
    @InjectView(R.id.btn_start) public Button btnStart;
    @InjectView(R.id.ll_main_command) public LinearLayout llMainCommand;
    @InjectView(R.id.btn_recognize) public Button btnRecognize;
    @InjectView(R.id.btn_pause) public Button btnPause;
    @InjectView(R.id.progressbar) public ProgressBar progressbar;

    /**
     * stimulusTime is stamped each time new content is shown and answerTime when recognize is
     * tapped; calculateGrade grades their difference, so stimulusTime must be set before the first
     * answer, which startTraining ensures through restartIdleTimer.
     */
    private Date stimulusTime;
    /**
     * Reference point for the half-hour check in onResume; set on creation, in onPause and when
     * the session is paused.
     */
    public Date sessionStartTime;
    private Date answerTime;
    /**
     * Both are formatted into the start and end of the saved record; trainingStartDate is stamped
     * again when the session actually starts.
     */
    private Date trainingStartDate;
    private Date trainingEndDate;
    /**
     * Start of the current running stretch: pauseTraining adds the time since it to pausedTotal
     * and resumeTraining moves it to now.
     */
    private Date resumeTime;
    
    private int lightBlueColor;
    private int lightDarkBlueColor;
	private boolean hasStarted = false;
	
    private long trainingContentId = EnumDefaultTrainingContent.EnglishLetter.getValue();
    private boolean pendingSave = false;
    
    private String blankMarker = "\u946b";
    /**
     * One table per glass side, indexed by the side's value (0 or 1, since handleAnswer flips it
     * with 1 minus the value), mapping a size index to the number of rows answered at that size.
     */
    private ArrayList<Hashtable<Integer, Integer>> answerRecords = new ArrayList<Hashtable<Integer, Integer>>();
    private EnumEyeType eyeType = EnumEyeType.LEFT;
    private EnumGlassType glassType = EnumGlassType.Zheng;
    private float textSizeMm = 45f;
    /**
     * currentSizeIndex is the level actually on screen, copied by updateTextSize from
     * zhengSizeIndex or fuSizeIndex depending on the active glass side; all three index
     * VisionTrainingUtils.visionCardLevels and are kept between 0 and its length minus one.
     */
    private int currentSizeIndex = 0;
    private int zhengSizeIndex = 0;
    private int fuSizeIndex = 0;

    /**
     * idleCount counts idle timeouts over the session; extraTime is added to the fixed duration
     * when resuming under the extended timer.
     */
    int idleCount = 0;
    int extraTime = 0;
    Handler idleHandler = new Handler();
    Runnable idleRunnable = new IdleTimeoutRunnable(this);
    
	private Handler timeoutHandler = new Handler();
	private Runnable timeoutRunnable = new PlayTimerRunnable(this);
	/**
	 * While set, idle timeouts add no time and answers are not added to answerRecords;
	 * resumeTraining then posts extendRunnable instead of timeoutRunnable.
	 */
	boolean extendedTimer = false;

	Handler extendHandler = new Handler();
	Runnable extendRunnable = new ClearFlagRunnable(this);	
	public boolean isActive = false;

	private EnumEyeType lastEyeType;

	AppReveralTraining currentTraining = new AppReveralTraining();
  	public boolean isPaused = false;
	private int pausedTotal = 0;
  	private int savedDistance = 0;
	private int[] feedbackColors = new int[] { Color.GREEN, Color.RED };
	public double trainingDistance = 40;
  
  	private EnumMode displayMode = EnumMode.Text;
  	/**
  	 * elapsedSeconds counts ticks since the start; totalSeconds starts at 180 and grows by 5 per
  	 * idle timeout, and the progress bar shows totalSeconds minus elapsedSeconds.
  	 */
  	private int elapsedSeconds = 0;
  	private int totalSeconds = 180;
  
  	Handler tickHandler = new Handler();
  	Runnable tickRunnable = new CountdownRunnable(this);
  	private int consecutiveIdle = 0;

  	OnRefreshScoreListener refreshScoreListener;

  	ProgressDialog progressDialog ;
  	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Views must be injected before restoreEyeState and initTraining, which write to them.
		View view = inflater.inflate(R.layout.fragment_sport, container, false);
		ButterKnife.inject(this, view);	
		
        Calendar now = Calendar.getInstance();
        this.trainingStartDate = now.getTime();

        this.sessionStartTime = now.getTime();

		restoreEyeState();
        Resources res = this.getResources();
		lightBlueColor = res.getColor(R.color.light_blue);
		lightDarkBlueColor = res.getColor(R.color.light_dark_blue);
  
        progressbar.setMax(this.totalSeconds);
		progressbar.setProgress(this.totalSeconds - this.elapsedSeconds);
		
		initTraining();
		return view;
	}
	
	/**
	 * Chooses the eye to train from the user's newest finished record, the one with the highest
	 * myLocalID. With no such record, or one that ended more than half an hour (1,800,000 ms) ago,
	 * training starts from LEFT. Otherwise it moves to the eye whose index follows the stored
	 * eye_type, wrapping back to LEFT after the last one. Example: a record with eye_type 0 that
	 * ended 10 minutes ago selects index 1. It also clears currentTraining and elapsedSeconds.
	 */
	public void restoreEyeState() {
		this.currentTraining = null;
		selectEye(EnumEyeType.LEFT.getValue());
		this.elapsedSeconds = 0;
		long userID = VisionTrainingUtils.getUserId(getActivity());

		AppReveralTraining latestTraining = new Select()
		.from(AppReveralTraining.class)
		.where("UserID=?", userID)
		.and("IsNotFinish=?", EnumFinishType.Finish.getValue())
		.orderBy("myLocalID desc")
		.executeSingle();
		if (latestTraining == null || latestTraining.is_not_finish != EnumFinishType.Finish.getValue()) {
			selectEye(EnumEyeType.LEFT.getValue());
		} else {		
			Date endDate = VisionTrainingUtils.parseDateTime(latestTraining.end_date);
			Date now = (Calendar.getInstance()).getTime();
			long diff = now.getTime() - endDate.getTime();
			// continue with the next eye if the last finished training was within half an hour
			if (diff <= 1800000) {
					int eyeTypeInt = latestTraining.eye_type;
					if (eyeTypeInt < EnumEyeType.values().length - 1) {
						eyeTypeInt++;
						selectEye(eyeTypeInt);
					} else {
						selectEye(EnumEyeType.LEFT.getValue());
					} 			
		    } else {
		    	selectEye(EnumEyeType.LEFT.getValue());
	        }
		}
	}
	
	/**
	 * The host activity is kept as the score listener told after a double-eye upload; an activity
	 * that does not implement OnRefreshScoreListener fails here with a ClassCastException naming
	 * it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			refreshScoreListener = (OnRefreshScoreListener) activity;
	    } catch (ClassCastException e) {
	        throw new ClassCastException(activity.toString()
	            + " must implement OnRefreshScoreListener");
	    }
		
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
		// Cleared so the detached activity is no longer referenced or called.
		refreshScoreListener = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// onResume measures its half-hour limit from the time the screen was left.
		this.sessionStartTime = Calendar.getInstance().getTime();
	}

	@Override
	public void onDestroy() {
		cancelCallbacks();
		super.onDestroy();
	}


	/**
	 * Begins the session. It posts the first idle timeout and new content, swaps the start button
	 * for the command row, and schedules timeoutRunnable for the remaining seconds along with the
	 * first one-second tick. Example: totalSeconds 180 and elapsedSeconds 0 give a 180,000 ms
	 * delay. resumeTime is stamped so pauseTraining can measure the running stretch.
	 */
	@OnClick(R.id.btn_start)
	public void startTraining(View view) {
		this.isActive = true;
		restartIdleTimer();
		btnStart.setVisibility(View.GONE);
		llMainCommand.setVisibility(View.VISIBLE);
        progressbar.setMax(totalSeconds);
   	    int remaining = totalSeconds - elapsedSeconds;
   		progressbar.setProgress(remaining);
      
   	    timeoutHandler.postDelayed(timeoutRunnable, remaining * 1000);
   	    tickHandler.postDelayed(tickRunnable, 1000);		
        Calendar now = Calendar.getInstance();
        this.trainingStartDate = now.getTime();
        this.resumeTime = now.getTime();
	}
  
  	/**
  	 * Stops the session, tick and idle timers and returns to the idle, unstarted state.
  	 */
  	public void cancelCallbacks() {
  		// All four handlers are cleared before resetState so no pending timeout, extension, tick
  		// or idle callback runs against the reset state; it is called from onDestroy and before
  		// each full reset in onResume.
  		timeoutHandler.removeCallbacks(timeoutRunnable);
  		extendHandler.removeCallbacks(extendRunnable);
  		tickHandler.removeCallbacks(tickRunnable);
  		idleHandler.removeCallbacks(idleRunnable);
  		
  		this.resetState();
  	}
  	

	/**
	 * One button toggles the state: isPaused decides whether a tap pauses or resumes.
	 */
	@OnClick(R.id.btn_pause)
	public void pause(View view) {
        if (!this.isPaused) {
        	pauseTraining();
        } else {
        	resumeTraining();
        }
	}
	
	/**
	 * Removes all four pending callbacks so none of them fires while paused, greys the recognize
	 * button and relabels pause as continue. pausedTotal grows by the milliseconds since
	 * resumeTime; for example, resuming at t and pausing at t + 45 s adds 45,000. sessionStartTime
	 * is moved so a half-hour absence in onResume counts from the pause.
	 */
	public void pauseTraining() {
    	this.isPaused = true;
    	this.btnPause.setText(R.string.continue_label);
        this.btnRecognize.setBackgroundResource(R.drawable.btn_bg_unable);
  	    this.timeoutHandler.removeCallbacks(timeoutRunnable);
        extendHandler.removeCallbacks(extendRunnable);
        idleHandler.removeCallbacks(idleRunnable);
        tickHandler.removeCallbacks(tickRunnable);
        Date now = Calendar.getInstance().getTime();
        this.sessionStartTime = now;
        this.pausedTotal = (int)(now.getTime() - this.resumeTime.getTime() + this.pausedTotal);   		
	}

	/**
	 * Restarts the idle and tick callbacks and schedules the end of the session from
	 * elapsedSeconds. In the normal case the delay is 180,000 minus elapsedSeconds × 1000, so
	 * after 60 ticks timeoutRunnable runs in 120,000 ms. With extendedTimer set, extraTime is
	 * added and extendRunnable is posted instead. The idle timeout is posted directly, without a
	 * new stimulus time or new content.
	 */
	public void resumeTraining() {
        this.isPaused = false;
        this.btnPause.setText(R.string.pause);
        this.btnRecognize.setBackgroundResource(R.drawable.btn_bg_recognize);
        
        Date now = Calendar.getInstance().getTime();
        this.resumeTime = now;
        this.idleHandler.postDelayed(this.idleRunnable, IDLE_TIMEOUT_MS);
        this.tickHandler.postDelayed(tickRunnable, 1000);
        if (extendedTimer) {
	        final long originalDuration = TRAINING_DURATION_MS + this.extraTime;
	        long leftTime = originalDuration - this.pausedTotal;
	        long extantTime = originalDuration - this.elapsedSeconds * 1000;

	        extendHandler.postDelayed(extendRunnable, extantTime);
        } else { 
	        final long originalDuration = TRAINING_DURATION_MS;
	        Log.i("sport fragment", String.valueOf(originalDuration - this.pausedTotal) + ":" + String.valueOf(this.pausedTotal));
	        long leftTime = originalDuration - this.elapsedSeconds * 1000;
	        Log.i("sport fragment", "leftTime:" + String.valueOf(leftTime));
	        timeoutHandler.postDelayed(timeoutRunnable, leftTime);
        }
	}
	

	/**
	 * Taps are ignored while paused; an answer clears the run of consecutive idle timeouts before
	 * it is graded.
	 */
	@OnClick(R.id.btn_recognize)
	public void recognize(View view) {
        if (!this.isPaused) {
        	consecutiveIdle = 0;
        	this.finishRecognition();
        }
      
	}

	
    /**
     * Prepares a session for the current eye. It builds the distance dialog, starts two empty
     * answer tables (one per glass side), reloads both stored levels, loads the user's content and
     * repaints the eye buttons and content. It reads getActivity, so the fragment must be
     * attached.
     */
    public void initTraining() {
        FragmentActivity context = getActivity();
		buildDistanceDialog();
		this.answerRecords = new ArrayList<Hashtable<Integer, Integer>>();
		this.answerRecords.add(new Hashtable<Integer, Integer>());
		this.answerRecords.add(new Hashtable<Integer, Integer>());
		this.zhengSizeIndex = VisionTrainingUtils.getTrainingLevel(context,  this.eyeType, EnumGlassType.Zheng);
		this.fuSizeIndex = VisionTrainingUtils.getTrainingLevel(context, this.eyeType, EnumGlassType.Fu);
		this.savedDistance = VisionTrainingUtils.getTrainingContentLocalId(context);
        loadContent();
        updateEyeButtons();
    	refreshLetters();
    }
  
  	/**
  	 * All three buttons are first reset to light blue, so only the current eye's button ends up
  	 * dark.
  	 */
  	public void updateEyeButtons()
  	{
  		btnLeftEye.setBackgroundColor(lightBlueColor);
  		btnRightEye.setBackgroundColor(lightBlueColor);
  		btnDoubleEye.setBackgroundColor(lightBlueColor);
    	switch (this.eyeType) {
	  		case RIGHT:
	  			btnRightEye.setBackgroundColor(lightDarkBlueColor);
	  			break;
	  		case LEFT:
	  			btnLeftEye.setBackgroundColor(lightDarkBlueColor);
	  			break;
	  		case DOUBLE:
	  			btnDoubleEye.setBackgroundColor(lightDarkBlueColor);
	  			break;
    	}
  	}
  
  	/**
  	 * Shows the active glass side on both the recognize button and the glass label, in that side's
  	 * own colour.
  	 */
  	public void updateGlassButton() {
    	this.btnRecognize.setText(this.glassType.getBtnShowName());    	
    	this.btnGlass.setText(this.glassType.getName());
    	this.btnGlass.setTextColor(this.glassType.getColor());
  	}
  
	/**
	 * Treats a missed answer as grade 3, which lowers the active side's size index by one (not
	 * below 0) and shows new content without recording a row or flipping sides. Outside the
	 * extended timer, each timeout also adds 5 seconds to totalSeconds and one to consecutiveIdle.
	 * On the sixth in a row (MAX_IDLE_PROMPTS) the session is paused, the counter cleared, and a
	 * dialog that a touch outside cannot dismiss offers to continue or restart.
	 */
	final void onNoInputTimeout() {
    	this.handleAnswer(3);   
    	if (!this.extendedTimer) {
			this.idleCount += 1;
			this.totalSeconds += 5;
			this.progressbar.setProgress(this.totalSeconds - this.elapsedSeconds);
			this.consecutiveIdle += 1;
			if (this.consecutiveIdle == MAX_IDLE_PROMPTS) {
				pauseTraining();
				this.consecutiveIdle = 0;
				Dialog alertDialog = new AlertDialog.Builder(getActivity())
				.setTitle("操作提示")
				.setMessage("长时间未操作，是否继续训练？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("继续训练", new SportResumeClickListener(this))
				.setNegativeButton("重新开始", new SportRestartClickListener(this))
				.create();
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();
			}
    	}
	}

	public boolean isTrainingActive() {
    	return this.isActive;
	}
  
  	/**
  	 * Adds one second and shows totalSeconds minus elapsedSeconds on the bar, so time added by
  	 * idle timeouts lengthens what is left.
  	 */
  	final void tickElapsed() {
	    elapsedSeconds++;
	    this.progressbar.setProgress(totalSeconds - elapsedSeconds);
  	}
  
  	/**
  	 * Cancels the pending idle timeout first so it cannot fire as a second answer, then grades the
  	 * time since the stimulus and applies it.
  	 */
  	public void finishRecognition() {
    	this.idleHandler.removeCallbacks(this.idleRunnable);   	
    	answerTime = Calendar.getInstance().getTime();
    	int grade = this.calculateGrade(); 
    	handleAnswer(grade);
  	}

  
    /**
     * selectedIndex is an index into EnumEyeType.values(), not a stored value. Switching eye
     * reloads both levels saved for that eye, resets the glass side to Zheng and sizes the content
     * from the Zheng level.
     */
    public void selectEye(int selectedIndex) {
    	FragmentActivity context = getActivity();
    	this.eyeType = EnumEyeType.values()[selectedIndex];
    	txt_eyetype.setText(this.eyeType.getName()); 	
    	this.zhengSizeIndex = VisionTrainingUtils.getTrainingLevel(context, this.eyeType, EnumGlassType.Zheng);
    	this.fuSizeIndex = VisionTrainingUtils.getTrainingLevel(context, this.eyeType, EnumGlassType.Fu);
    	this.glassType = EnumGlassType.Zheng;
        updateGlassButton();
        float sizeValue = VisionTrainingUtils.visionCardLevels[this.zhengSizeIndex].getTextSize();
        ltvLetters.setMmSize(sizeValue);
    }
    
    /**
     * Grades 0 to 2 count as answered rows: 0 raises the active side's size index by one, 1 keeps
     * it and 2 lowers it, always within the table's bounds. The row is then counted in that side's
     * table under the size that was on screen, and the glass side flips. Grade 3 only lowers the
     * index. Levels are stored before the change, so each answer's adjustment is saved by the next
     * call or by finishTraining. Example: Zheng at index 4 with grade 0 becomes 5, and the next
     * content is shown at Fu's level.
     */
    public void handleAnswer(int grade) {
    	FragmentActivity context = getActivity();
    	VisionTrainingUtils.setTrainingLevel(context, this.eyeType, EnumGlassType.Zheng, this.zhengSizeIndex);
    	VisionTrainingUtils.setTrainingLevel(context, this.eyeType, EnumGlassType.Fu, this.fuSizeIndex);

        if (grade < 3) {
      		if (grade == 0) {
				if (this.glassType == EnumGlassType.Zheng) {
					if (this.zhengSizeIndex < VisionTrainingUtils.visionCardLevels.length - 1) {
						this.zhengSizeIndex++;
					}
				} else {
					if (this.fuSizeIndex < VisionTrainingUtils.visionCardLevels.length - 1) {
						this.fuSizeIndex++;
					}
				}
      		} else if (grade == 1) {
      			;
      		} else if (grade == 2) {
				if (this.glassType == EnumGlassType.Zheng) {
					if (this.zhengSizeIndex > 0) {
						this.zhengSizeIndex--;
					}
				} else {
					if (this.fuSizeIndex > 0) {
						this.fuSizeIndex--;
					}
				}
      		}
	      
			Hashtable<Integer, Integer> hashtable = this.answerRecords.get(this.glassType.getValue());
			if (!hashtable.containsKey(this.currentSizeIndex)) {
				hashtable.put(currentSizeIndex, 0);
			}
	      
			int finished = hashtable.get(currentSizeIndex);
			finished += 1;
			// The count is read either way but only stored outside the extended timer, so rows
			// answered during an extension are left out of the saved details.
			if (!this.extendedTimer) {
				hashtable.put(currentSizeIndex, finished);
			}
			
			// alternate between the two glass sides
			int otherGlassType = 1 - this.glassType.getValue();
			this.glassType = EnumGlassType.values()[otherGlassType];
			ltvLetters.nextRow();
        } else if (grade == 3) {
			if (this.glassType == EnumGlassType.Zheng) {
				if (this.zhengSizeIndex > 0) {
					this.zhengSizeIndex--;
				}
			} else {
				if (this.fuSizeIndex > 0) {
					this.fuSizeIndex--;
				}
			}
        }
        
    	// Every grade ends here, which stamps a new stimulus time, shows new content and arms the
    	// next idle timeout.
    	restartIdleTimer();
    }
  
  	/**
  	 * Maps the reaction time in milliseconds to a grade. For one eye, up to 3000 gives 0, up to
  	 * 5000 gives 1, up to 10000 gives 2 and anything longer gives 3; for both eyes the first two
  	 * limits are 4000 and 6000. Example: a single-eye answer after 4200 ms gives 1. Both Date
  	 * stamps must be set.
  	 */
  	public int calculateGrade() {
    	long interval = answerTime.getTime() - stimulusTime.getTime();
    	int grade = 0;
	    if (this.eyeType == EnumEyeType.DOUBLE) {
			if (interval > 4000) {
				if (interval <= 6000) {
					grade = 1;
				} else if (interval <= 10000) {
					grade = 2;
				} else {
					grade = 3;
				}
			}  
	    } else {
			if (interval > 3000) {
				if (interval <= 5000) {
					grade = 1;
				} else if (interval <= 10000) {
					grade = 2;
				} else {
					grade = 3;
				}
			}
	    }
	    
    	return grade;
  	}
  
  	/**
  	 * Ends the session. It stops the idle and tick callbacks, stamps the end date and, if still
  	 * attached, stores both levels and the next eye (wrapping to LEFT after the last). A
  	 * single-eye session shows its end message at once, while a double-eye session's result is
  	 * shown after its upload. completeTraining then saves the record and moves the screen to the
  	 * next eye. When detached it returns right after stamping the end date, without saving.
  	 */
  	public void finishTraining() {
    	this.idleHandler.removeCallbacks(idleRunnable);
    	this.tickHandler.removeCallbacks(tickRunnable);
    	this.pausedTotal = this.pausedTotal + 1;
        trainingEndDate = Calendar.getInstance().getTime();
        if (getActivity() == null) {
      	  return;
        } 
        FragmentActivity context = getActivity();
        VisionTrainingUtils.setTrainingLevel(context,  this.eyeType, EnumGlassType.Zheng, this.zhengSizeIndex);
        VisionTrainingUtils.setTrainingLevel(context,  this.eyeType, EnumGlassType.Fu, this.fuSizeIndex);
        this.isActive = false;
        lastEyeType = this.eyeType;
      
        EnumEyeType newEyeType = EnumEyeType.LEFT;
        int eyeTypeInt = eyeType.getValue();
    	if (eyeTypeInt < EnumEyeType.values().length - 1) {
    		eyeTypeInt++;
    		newEyeType = EnumEyeType.values()[eyeTypeInt];
    	} else {
    		newEyeType = EnumEyeType.LEFT;
    	} 	    
    	
        VisionTrainingUtils.setTrainingEye(context, newEyeType);
    	this.isActive = false;
    
	    String messageText = "";
	    if (this.lastEyeType != EnumEyeType.DOUBLE) {
	        messageText = this.lastEyeType.getName() + "训练结束";
	    }
	    
	    if (!messageText.equals("")) {
	    	VisionTrainingUtils.showAlertDialog("眼运动康复", messageText, context);
	    }
            
        this.completeTraining();
  	}
  
  	/**
  	 * Builds the advice shown after a double-eye upload from the user's earliest double-eye record
  	 * today, matched by the yyyy-MM-dd text inside CreateDate. Its score picks a message and a
  	 * daily target: up to 10 needs no more, up to 40 sets a target of 2, up to 70 a target of 3,
  	 * above that 4. Once more than one double-eye record exists today, the message becomes the
  	 * remaining count instead; for example, score 55 and count 2 leave one. With no record it
  	 * returns an empty string.
  	 */
  	public String buildResultMessage() {
		String message = "";
		Date currentDate = Calendar.getInstance().getTime();
		String currentDateText = VisionTrainingUtils.formatDate(currentDate, "yyyy-MM-dd");
		long userID = VisionTrainingUtils.getUserId(getActivity());
		AppReveralTraining doubleTraining = new Select()
		.from(AppReveralTraining.class)
		.where("UserID=?", userID)
		.and("EyeType=?", EnumEyeType.DOUBLE.getValue())
		.and("CreateDate like '%" +  currentDateText + "%'")
		.orderBy("myLocalID ASC")
		.executeSingle();
		if (doubleTraining != null) {
			int count = 0;
			String sqlText = "select count(*) as count from AppReveralTraining where UserID=" + 
					String.valueOf(userID) + 
					" and EyeType=" + 
					String.valueOf(EnumEyeType.DOUBLE.getValue()) +
					" and CreateDate like '%" + currentDateText  + "%'";
			// A failing count query is printed and leaves count at 0, which keeps the score-based
			// message.
			try	{
				Cursor cursor = Cache.openDatabase().rawQuery(sqlText, null);
				if (cursor.moveToNext()) {
					count = cursor.getInt(cursor.getColumnIndex("count"));
				}
				cursor.close();		
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (doubleTraining.score <= 10) {
				message = "眼睛状况不错哦，请继续保持";
		    } else {
		    	int totalCount = 0;
		    	if (doubleTraining.score <= 40) {
		    		message = "主人，今天眼睛不是太好哦，建议再做1次";
		    		totalCount = 2;
		    	} else {
			    	if (doubleTraining.score <= 70) {
			    		message = "主人，眼睛离健康还差几步之遥，建议今天再做2次";
			    		totalCount = 3;
			    	} else {
			    		message = "主人，眼睛太糟了，请多多努力，今天再做3次";
			    		totalCount = 4;
			    	}
		    	}
		    	
		    	if (count > 1) {
		    		int remain = totalCount - count;
		    		if (remain > 0) {
		    			message = "主人还剩" + String.valueOf(remain) + "次哦";
		    		} else {
		    			message = "主人，今天已经完成足够多的训练了";
		    		}
		    	}
		    }	
		}
		return message;
	}
	
  	/**
  	 * Moves to the eye after the current one, wrapping to LEFT, and clears the session state for a
  	 * fresh start; it does not touch the handlers.
  	 */
  	public void switchToNextEye() {
  	  
  	  int eyeTypeInt = eyeType.getValue();
	  if (eyeTypeInt < EnumEyeType.values().length - 1) {
		eyeTypeInt++;
		selectEye(eyeTypeInt);
	  } else {
		selectEye(EnumEyeType.LEFT.getValue());
	  }  
	  
	  this.glassType = EnumGlassType.Zheng;
	  updateGlassButton();
	  this.resetState();
    
  	}
  

  	/**
  	 * Returns counters, timing bookkeeping, answer tables and buttons to the unstarted state;
  	 * posted callbacks stay queued, which is why cancelCallbacks removes them before calling this.
  	 */
  	public void resetState() {   
    	this.isActive = false;
    	this.isPaused = false;
        this.idleCount = 0;
        this.extendedTimer = false;
        this.extraTime = 0;
        this.pausedTotal = 0;
        this.totalSeconds = 180;
        this.elapsedSeconds = 0;
        this.progressbar.setMax(this.totalSeconds);
        this.progressbar.setProgress(this.totalSeconds - this.elapsedSeconds);
        this.answerRecords.clear();
        this.answerRecords.add(new Hashtable<Integer, Integer>());
        this.answerRecords.add(new Hashtable<Integer, Integer>());
        this.isPaused = false;
        this.btnPause.setText(R.string.pause);
        this.btnRecognize.setBackgroundResource(R.drawable.btn_bg_recognize);
        this.btnStart.setVisibility(View.VISIBLE);
        this.llMainCommand.setVisibility(View.GONE);
  	}
   
  	/**
  	 * The pending idle callback is removed before posting, so at most one is queued; the new
  	 * stimulus time is the baseline the next answer's reaction time is measured from.
  	 */
  	public void restartIdleTimer() {
        this.idleHandler.removeCallbacks(this.idleRunnable);
        this.idleHandler.postDelayed(this.idleRunnable, IDLE_TIMEOUT_MS);
	    stimulusTime = Calendar.getInstance().getTime();

	    refreshLetters();
  	}

  	/**
  	 * Sizes the content from the active side's level and shows the next item. In picture mode that
  	 * is the next row of the loaded content. Otherwise, when trainingContentId is negative and
  	 * equals the default letter content, it is a fresh random string: one letter above 25 mm,
  	 * three letters at 25 mm and below.
  	 */
  	public void refreshLetters() {
  		updateTextSize();
  		
    	btnRecognize.setText(glassType.getBtnShowName());
    	updateGlassButton();
    	ltvLetters.setMmSize(textSizeMm);
        if (this.displayMode == EnumMode.Pic) {
        	ltvLetters.nextRow();
        } else if (trainingContentId < 0 && trainingContentId == EnumDefaultTrainingContent.EnglishLetter.getValue()) {
        	boolean singleLetter = textSizeMm > 25;
        	String text = VisionTrainingUtils.randomString(singleLetter ? 1 : 3);
        	ltvLetters.resetRow();
    		ltvLetters.setSrcContent(text);
    	}  
  	}
 
	/**
	 * Must run before textSizeMm or currentSizeIndex is read, as refreshLetters and handleAnswer's
	 * bookkeeping rely on it.
	 */
	public void updateTextSize() {
		if (this.glassType == EnumGlassType.Zheng) {
			this.currentSizeIndex = this.zhengSizeIndex;
		} else {
			this.currentSizeIndex = this.fuSizeIndex;
		}
    	
		textSizeMm = VisionTrainingUtils.visionCardLevels[this.currentSizeIndex].getTextSize();
		
	}
  
  	/**
  	 * Stores the session as a new local record with its dates, eye, flattened answer counts,
  	 * distance and elapsed seconds; create_date repeats end_date, which buildResultMessage later
  	 * matches by day. Only a finished record is handed to an UploadTask, whose reference is kept
  	 * in uploadTask.
  	 */
  	public void saveTraining(boolean isFinished) {
	    long userID = VisionTrainingUtils.getUserId(getActivity());

        currentTraining = new AppReveralTraining();

	    currentTraining.user_id = userID;
	    currentTraining.start_date = VisionTrainingUtils.formatDateTime(trainingStartDate);
	    currentTraining.end_date = VisionTrainingUtils.formatDateTime(trainingEndDate);
	    currentTraining.create_date = currentTraining.end_date;
	    currentTraining.eye_type = this.eyeType.getValue();
	    currentTraining.app_reveral_training_details = TrainingScorer.flattenDetails(this.answerRecords);
	    currentTraining.training_distance = this.trainingDistance;
	    currentTraining.training_duration = this.elapsedSeconds;
	    if (isFinished) {
	    	currentTraining.is_not_finish = EnumFinishType.Finish.getValue();
	    } else {
	    	currentTraining.is_not_finish = EnumFinishType.NotFinish.getValue();
	    }
	    currentTraining.save();
	    currentTraining.resetLocalID();
	    currentTraining.saveDetails();
	    if (currentTraining.is_not_finish == EnumFinishType.Finish.getValue()) {
			uploadTask = new UploadTask(currentTraining);
			uploadTask.execute();
	    }
  	}
  
  	public void completeTraining() {
    	this.saveTraining(true);

    	switchToNextEye();
  	}
  	
	private void shareTraining(){
		String jsonData = GsonHolder.getGson().toJson(this.currentTraining);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			AppReveralTrainingRequest request = new AppReveralTrainingRequest(this, com.android.volley.Request.Method.POST, "https://www.training-service.example/api/AppReveralTraining", 
			         jsonObject, 
			         new SaveResponseListener(this), new SaveErrorListener(this));
			progressDialog =
					ProgressDialog.show(getActivity(), "正在提交分享...", "正在提交分享请稍后...", true, false);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	View distanceDialogView;
	private AlertDialog distanceDialog;
	
	/**
	 * Builds the dialog on each initTraining and keeps its view so showInputDialog can set the
	 * title text; setCancelable(false) leaves the positive button as the only way to close it.
	 */
	public void buildDistanceDialog() {
		FragmentActivity context = getActivity();
		LayoutInflater inflater = LayoutInflater.from(context);
		distanceDialogView = inflater.inflate(R.layout.dialog_input_distance, null);
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setIcon(R.drawable.ic_drawer);
		alert.setTitle("眼运动康复");
		alert.setView(distanceDialogView);
		alert.setPositiveButton("确定", new DistanceDialogListener(this));
		distanceDialog = alert.create();
		distanceDialog.setCancelable(false);
	}
	
	/**
	 * buildDistanceDialog must have run first, since both fields are set there.
	 */
	public void showInputDialog(String message) {
		TextView tvMessage = (TextView)distanceDialogView.findViewById(R.id.tv_TopTitle);
		tvMessage.setText(message);
		distanceDialog.show();
	}
	
	/**
	 * Reads the user's current content choice, creating a row with the default letter content if
	 * none exists. Any other content switches to picture mode. Its text, or a fallback when the
	 * content row is missing, has spaces and newlines removed. It is then handed to ltvLetters
	 * with the user's saved position, and a new position row starting at 0 is created when none
	 * exists. Exceptions are printed and not rethrown.
	 */
	public void loadContent() {
	        long userID = VisionTrainingUtils.getUserId(getActivity());
	        try
	        {
		        UserNowContent userNowContent = new Select()
		        .from(UserNowContent.class)
		        .where("UserID=?", userID)
		        .executeSingle();
		        if (userNowContent == null) {
		    		userNowContent = new UserNowContent();
		    		userNowContent.UserID = userID;
		    		userNowContent.TrainingContentID = EnumDefaultTrainingContent.EnglishLetter.getValue();
		    		userNowContent.save();
		        }
		        this.trainingContentId = userNowContent.TrainingContentID;	
		        boolean trainingPic = this.trainingContentId != EnumDefaultTrainingContent.EnglishLetter.getValue();
		        this.displayMode = trainingPic ? EnumMode.Pic : EnumMode.Text;
		        if (trainingPic) {
		    	  TrainingContent trainingContent = TrainingContent.load(TrainingContent.class, userNowContent.TrainingContentID);
		    	  String content = trainingContent != null ? trainingContent.Content : "请使用A面\n请使用B面";
		          content = content.replaceAll(" ", "");
		  		  content = content.replaceAll("\n", "");
		          UserContentPosition userContentPosition = new Select().from(UserContentPosition.class)
		  				.where("UserID=?", userID)
		  				.and("TrainingContentID=?", userNowContent.TrainingContentID)
		  				.executeSingle();
		          int content0Position = 0;
		          if (userContentPosition == null) {
		        	  userContentPosition = new UserContentPosition();
		        	  userContentPosition.UserID = userID;
		        	  userContentPosition.TrainingContentID = userNowContent.TrainingContentID;
		        	  userContentPosition.Position = content0Position;
		        	  userContentPosition.save();
		          } else {
		        	  content0Position = userContentPosition.Position;
		          }
		          ltvLetters.setUserContentPosition(userContentPosition);
		    	  ltvLetters.setSrcContent(content);
		    	  ltvLetters.setRow0Column0Index(content0Position);

		    	  ltvLetters.invalidate();
		        }
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }

	}
	
	 /**
	  * SaveRecordRunnable runs on a new plain thread, off the main thread.
	  */
	 public void saveInBackground()
	 {
		 Thread thread = new Thread(new SaveRecordRunnable(this));
		 thread.start();
	 }
		
	 /**
	  * Checks the time since sessionStartTime. After more than half an hour, if the screen is not
	  * on LEFT or a session is running, it tells the user, returns to LEFT and rebuilds the
	  * session; for example, 31 minutes away is 1,860,000 ms, over the 1,800,000 limit. It then
	  * applies the application's flags: a content change reloads and redraws the content, and a
	  * reset request rebuilds from stored records. Each flag is cleared after use.
	  */
	 @Override
	 public void onResume()
	 {
		 Date now = Calendar.getInstance().getTime();
		 long timeDiff = now.getTime() - sessionStartTime.getTime();
		 // after more than half an hour away, training starts again from the left eye
		 if (timeDiff > 1800000)
		 {
			 if (this.eyeType != EnumEyeType.LEFT || this.isActive)
			 {
				 VisionTrainingUtils.showAlertDialog("365护眼", "超过半个小时，重新从左眼开始训练", getActivity());
				 this.currentTraining = null;
				 this.selectEye(EnumEyeType.LEFT.getValue());
				 this.cancelCallbacks();
				 this.initTraining();
			 }
		 }
		 if(((MyApplication)this.getActivity().getApplicationContext()).isContentChanged())
		 {
			 loadContent();
			 refreshLetters();
	 		 ((MyApplication)this.getActivity().getApplicationContext()).setContentChanged(false);
		 }
		 if(((MyApplication)this.getActivity().getApplicationContext()).isNeedsReset())
		 {
			this.cancelCallbacks();
			this.restoreEyeState();
		    this.initTraining();
			((MyApplication)this.getActivity().getApplicationContext()).setNeedsReset(false);
		 }
		 super.onResume();
	 }

	 /**
	  * Set while an upload runs and cleared when it ends or is cancelled.
	  */
	 private UploadTask uploadTask = null; 
	 /**
	  * Uploads a finished record off the main thread. For double-eye records a progress dialog is
	  * shown before the upload and dismissed after it, with the result dialog in between;
	  * single-eye uploads run without any dialog.
	  */
	 public class UploadTask extends AsyncTask<Void, Void, Boolean> {

			private final AppReveralTraining training;
			private AppReveralTraining savedTraining;
			// The rank is stored even when the screen has gone by the time the upload ends.
			private final Context appContext = getActivity().getApplicationContext();
			UploadTask(AppReveralTraining uploadTraining) {

				training = uploadTraining;
			}

			@Override
			protected void onPreExecute() {
				if (training.eye_type == EnumEyeType.DOUBLE.getValue())
				{
					progressDialog =
							ProgressDialog.show(getActivity(), "正在上传...", "正在上传请稍后...", true, false);
				}
			}
			
			@Override
			protected Boolean doInBackground(Void... params) {
				boolean success = uploadTraining(params);
				return success;
	
			}
	
			@Override
			protected void onPostExecute(final Boolean success) {
				showResultDialog(success);
			}
	
			@Override
			protected void onCancelled() {
				uploadTask = null;
				if (training.eye_type == EnumEyeType.DOUBLE.getValue())
				{
					progressDialog.dismiss();
				}
			}
			
			/**
			 * Posts the record and parses the reply. A reply with a non-zero id counts as success:
			 * the local row named by its local_id gets the server id and score, and then the
			 * user's rank is fetched and stored. Runs inside doInBackground, so it must not touch
			 * views.
			 */
			protected Boolean uploadTraining(Void... params) {
				boolean success = false;
				ApiClient apiClient = new ApiClientImpl();
				training.resetLocalID();
				String json = apiClient.post("https://www.training-service.example/api/AppReveralTraining", training, AppReveralTraining.class);
				UploadResult result = GsonHolder.getGson().fromJson(json, UploadResult.class);
				if (result != null && result.id != 0) {
					success = true;
					this.savedTraining = AppReveralTraining.load(AppReveralTraining.class, result.local_id);
					this.savedTraining.id = result.id;
					this.savedTraining.score = result.score;
					this.savedTraining.save();
					
					UserApi userApi = new UserApi(appContext);
					long trainingRank = userApi.getTrainingRank();
					VisionTrainingUtils.setTrainingRank(appContext, trainingRank);
				}
				return success;
			}
			

			/**
			 * Runs on the main thread after the upload, and only double-eye records get feedback.
			 * On success, while attached, the score listener is told to refresh and a dialog shows
			 * the message from buildResultMessage, which reads the score just saved. Otherwise a
			 * failure alert is shown if attached. The progress dialog from onPreExecute is
			 * dismissed either way.
			 */
			protected void showResultDialog(final Boolean success) {
				uploadTask = null;
				FragmentActivity context = getActivity();
				if (training.eye_type == EnumEyeType.DOUBLE.getValue()) {
					String messageText = "";
					if (success && context != null) {
							int eyeTypeInt = this.savedTraining.eye_type;
							EnumEyeType eyeType = EnumEyeType.values()[eyeTypeInt];
							if (eyeType == EnumEyeType.DOUBLE) {
								String extraText = "";
								if (extraText != "") {
									messageText = extraText + "。";
								}
								messageText = messageText + buildResultMessage();
								refreshScoreListener.onRefreshScore();
                				Dialog alertDialog = new AlertDialog.Builder(getActivity())
                				.setTitle("训练结束")
                				.setMessage(messageText)
                				.setIcon(R.drawable.ic_launcher)
                				.setPositiveButton("分享", new NoopDialogListener(this))
                				.setNegativeButton("确定", new CancelDialogListener(this))
                				.create();
                				alertDialog.setCanceledOnTouchOutside(false);
                				alertDialog.show();
							}
					} else {
						if(context != null) {
							VisionTrainingUtils.showAlertDialog("眼运动康复","双眼训练结束，上传失败",context);
						}
					}
					progressDialog.dismiss();
				}
		}
	 }
			
	 public Handler uiHandler = new SportResultHandler(this);
	  
	 private Runnable delayRunnable = new UploadTrainingTask(this);


	 public int extraCount = 0;
	 public boolean saveFlag = false;

}
