/*
 * Lists six missions in a ListView, each row showing a description string, a rotated map icon that
 * is greyed and covered by a lock image when locked, and the best score saved for that mission.
 * MissionAdapter reads lock state and score from PreferenceUtil each time it binds a row, so saved
 * changes show whenever rows are redrawn. Tapping an unlocked row sets the BallRobot play mode to
 * the mission base constant plus the row index and starts StageActivity with that mission's
 * background and a mission flag. onResume dims the screen background and onPause restores it.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.renviren.header.R;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MissionActivity extends Activity {

	
	List<Map<String,Object>> listData;
	/**
	 * The "desc" key written by getListData is bound to the description TextView of each
	 * mission_item row through dataTo.
	 */
	String[] dataFrom = {"desc"};
	int[] dataTo = {R.id.TV_challenge_desc};
	BallRobot ballRobot;
	AlertDialog.Builder buyAlert;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mission_menu);
		ballRobot = BallRobot.getInstance(this);
		
		ListView lv = (ListView)findViewById(R.id.LV_challenge_mode);
		MissionAdapter adapter = new MissionAdapter(this, getListData(), R.layout.mission_item, dataFrom, dataTo);
		lv.setAdapter(adapter);
		
		// Only builds buyAlert; nothing in this class shows it.
		createBuyAlert();
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		RelativeLayout bg = (RelativeLayout) findViewById(R.id.LL_Challenge_Menu_Bg);
		Drawable d = bg.getBackground();
		// The lighting filter multiplies each color channel by 0x70/0xFF and adds nothing, so a
		// channel of 200 becomes 200*112/255, about 87, darkening the background.
		d.setColorFilter(new LightingColorFilter(0xFF707070, 0));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		RelativeLayout bg = (RelativeLayout) findViewById(R.id.LL_Challenge_Menu_Bg);
		Drawable d = bg.getBackground();
		// A white multiplier with zero added leaves every color unchanged, undoing the dimming
		// applied in onResume.
		d.setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0));
	}
	
	

	public List<Map<String, Object>> getListData() {
		// These six entries line up index for index with mImageIds and mImageBg in MissionAdapter
		// and with the mission index passed to PreferenceUtil; adding a seventh entry without
		// growing those arrays would overflow them in getView.
		Integer[] levelDesc = {
				R.string.chall_time_level0,
				R.string.chall_time_level1,
				R.string.chall_time_level2,
				R.string.chall_time_level3,
				R.string.chall_time_level4,
				R.string.chall_time_level5
		};
		ArrayList<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		
		for(int i =0 ; i<levelDesc.length;i++){
			Map<String, Object> mp = new HashMap<String, Object>();
			mp.put("desc", getString(levelDesc[i]));
			list.add(mp);
		}
		
		
		return list;
	}
	
	public class MissionAdapter extends SimpleAdapter{

		public MissionAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);
		}
		
		@Override
		public int getCount() {
			return super.getCount();
		}
		
		@Override
		public Object getItem(int position) {
			// getItem returns null and getItemId returns 0 for every row; getView works only from
			// its position argument, not from these.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Map icon for each mission, indexed by list position.
		 */
		Integer[] mImageIds = {
	            R.drawable.map_1,
	            R.drawable.map_2,
	            R.drawable.map_3,
	            R.drawable.map_4,
	            R.drawable.map_5,
	            R.drawable.map_6
		};
		/**
		 * Stage background for each mission, passed to StageActivity as the "bg" extra and indexed
		 * by the same position.
		 */
		Integer[] mImageBg = {
				R.drawable.bg,
				R.drawable.level_2,
				R.drawable.level_3,
				R.drawable.level_6,
				R.drawable.level_8,
				R.drawable.level_4
		};
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// SimpleAdapter reuses a recycled row and binds this position's description to it;
			// every field and listener below is reset for the new position.
			convertView = super.getView(position, convertView, parent);
			final Activity activity = MissionActivity.this;
			
			MissionIconView missionIcon = (MissionIconView)convertView.findViewById(R.id.IV_challenge_level_img);
			TextView bestScoreTxv=(TextView)convertView.findViewById(R.id.TV_challenge_progress);
		
			int bestScore = PreferenceUtil.getMissionModeScore(activity, position);
			
			// A saved score of 0 is treated as no record and leaves the text empty.
			if(bestScore!=0){
				String bestScoreTxt = getString(R.string.chall_time_record);
				bestScoreTxv.setText(bestScoreTxt +" "+bestScore);	
			}else{
				bestScoreTxv.setText("");
			}
			
			int resId = mImageIds[position];
			boolean isLocked = PreferenceUtil.isMissionLocked(activity, position);
			
			missionIcon.settingImage(resId, isLocked);
			
			// Both branches set a click listener so that a recycled row which launched a mission
			// at its old position gets an empty listener when it is reused for a locked mission.
			if(!isLocked){
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// mission play modes start at 70
						ballRobot.settingPlayMode(HeaderConsts.MODE_MISSION_0+position);
						Intent intent = new Intent();
						intent.putExtra("bg", mImageBg[position]);
						intent.putExtra("mission", true);
						IntentTools.launchActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class, 0, 0,intent);
					}
				});
			}else{
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
			}
			
			convertView.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Down and move highlight the row, and any other action such as up or cancel
					// clears it; returning false leaves the event unconsumed so the click listener
					// still gets the tap.
					switch(event.getAction()){
					case MotionEvent.ACTION_MOVE:
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(0xFF99CC33);
						break;
					default:
						v.setBackgroundColor(0X00000000);
					}
					
					
					return false;
				}
			});
			
			return convertView;
		}
	}
	
	/**
	 * Draws its drawable itself instead of using ImageView, rotated a quarter turn
	 * counter-clockwise about the view's centre, with the lock image drawn over it when the
	 * mission is locked.
	 */
	public static class MissionIconView extends View{

		Drawable bg;
		/**
		 * Loaded during construction through the view's resources, so each instance holds its own
		 * lock drawable.
		 */
		Drawable lockImg = getResources().getDrawable(R.drawable.locked);
		boolean isLocked;
		int resId;
		
		public MissionIconView(Context context) {
			super(context);
		}
		
		public MissionIconView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
		
		
		/**
		 * Loads the drawable, sizes the view to it and tints it through a color filter,
		 * darkened and overlaid with the lock image when the mission is locked.
		 * 
		 * @param resId drawable resource to show
		 * @param isLocked whether the mission is locked
		 */
		public void settingImage(int resId, boolean isLocked){
				this.resId = resId;
				this.isLocked = isLocked;
				bg = getResources().getDrawable(resId);
				int width = bg.getIntrinsicWidth();
				int height = bg.getIntrinsicHeight();
				
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
				// The view takes the drawable's intrinsic size plus 20-pixel margins on the left
				// and right.
				lp.setMargins(20, 0, 20, 0);
				this.setLayoutParams(lp);

				if(isLocked){
					bg.setColorFilter(new LightingColorFilter(0xFF707070, 0));
					int lockWidth = lockImg.getIntrinsicWidth();
					int lockHeight = lockImg.getIntrinsicHeight();
					lockImg.setBounds(0, 0, lockWidth, lockHeight);
				}else{
					bg.setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0));
				}
				// Bounds start at the origin with the intrinsic size, matching the layout params
				// above, so the drawable covers the view before the rotation in onDraw.
				bg.setBounds(0, 0, width, height);
				postInvalidate();
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			int x = this.getMeasuredWidth();
			int y = this.getMeasuredHeight();

			
			// The pivot is the centre of the measured size, so for a 100 by 60 view the canvas
			// turns about (50, 30) and both drawables are drawn in the rotated frame.
			canvas.rotate(-90, x/2, y/2);
			bg.draw(canvas);
			if(isLocked){
				lockImg.draw(canvas);
			}
		}
		
		/**
		 * Accepts the call and ignores the value.
		 */
		public void setAdjustViewBounds(boolean b) {
		}
		
	}

	public void createBuyAlert(){
		buyAlert = new AlertDialog.Builder(this);
		buyAlert.setIcon(R.drawable.soccer_icon);
		buyAlert.setTitle(R.string.buy_title);
		buyAlert.setMessage(R.string.buy_message);
		
		buyAlert.setPositiveButton(R.string.alert_dialog_ok,
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {;
				
			}
		});
	}
	

}
