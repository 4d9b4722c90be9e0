/*
 * Shows the user's chosen reading text one page at a time, starting from where they last stopped.
 * loadContent finds the user's current content, loads its text and strips out spaces and line
 * breaks. It then fetches or creates the saved position record and hands both the record and the
 * start index to the page view. Touches go to a gesture detector whose page-turn listener is built
 * with this activity. The menu switches to SportActivity and finishes this screen.
 */
package com.pelnebex.huyan365.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UserContentPosition;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.GestureHelper;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.PageTextView;

public class ReadActivity extends android.support.v7.app.AppCompatActivity {

	@InjectView(R.id.ptv_letters)
	public PageTextView ptvLetters;
	
	private GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener gestureListener=new ReadFlingListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_read);
		ActivityCollector.addActivity(this);
		
		ButterKnife.inject(this);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		// onTouchEvent hands every touch to this detector, and the detector's return value becomes
		// the touch result.
		gestureDetector=new GestureHelper(this, new ReadPageTurnListener(this)).build();
		loadContent();
	}
	
	@Override
	protected void onDestroy() {
		ActivityCollector.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_read, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result=false;
		int id = item.getItemId();
		if (id == R.id.action_2_sport_mode) {
			Intent intent=new Intent();
			intent.setClass(this, SportActivity.class);
			startActivity(intent);
			finish();
			result=true;
		}else{
			result=super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    return gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * Looks up data by the current user id. With no current-content row, only a placeholder
	 * message is shown and no position is tracked. Otherwise the text starts at the stored
	 * position, or at 0 with a newly saved record.
	 */
	public void loadContent(){
		long userId=VisionTrainingUtils.getUserId(this);
		String content="";
		try {
			UserNowContent ntc=new Select().from(UserNowContent.class).where("UserID=?", userId).executeSingle();
			if(ntc==null){
				content="暂未选择阅读内容";
				ptvLetters.setSrcContent(content);
			}else{
				long tcId=ntc.TrainingContentID;
				TrainingContent tc=TrainingContent.load(TrainingContent.class, ntc.TrainingContentID);
				if(tc!=null){
					content=tc.Content;
				}else{
					// When the content row is missing, the placeholder is shown, but a position
					// record is still looked up or created under ntc's TrainingContentID.
					content="暂未选择阅读内容";
				}
				// The page view gets the text with every space and newline removed; for example,
				// "ab c\nd" becomes "abcd".
				content=content.replaceAll(" ", "").replaceAll("\n", "");
				UserContentPosition ucp=new Select().from(UserContentPosition.class).where("UserID=?", userId).and("TrainingContentID=?", ntc.TrainingContentID).executeSingle();
				int position=0;
				// first time this content is read: store a start position
				if(ucp==null){
					ucp=new UserContentPosition();
					ucp.UserID=userId;
					ucp.TrainingContentID=ntc.TrainingContentID;
					ucp.Position=0;
					ucp.save();
				}else{
					position=ucp.Position;
				}
				ptvLetters.setUserContentPosition(ucp);
				ptvLetters.setSrcContent(content);
				ptvLetters.setRow0Column0Index(position);
				// invalidate forces a redraw with the new text and start index.
				ptvLetters.invalidate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void showNextPage() {
		ptvLetters.nextPage();
	}

	final void showPreviousPage() {
		ptvLetters.previousPage();
	}
}
