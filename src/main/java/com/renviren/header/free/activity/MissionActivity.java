/*
 * Runs the mission selection screen. It lists six missions built from string resources, and
 * MissionAdapter renders each row with a rotated level icon, the best recorded score and a lock
 * state, all looked up by row position in PreferenceUtil. Tapping an unlocked row sets BallRobot's
 * play mode to MODE_MISSION_0 plus the position. It then starts StageActivity with the matching
 * background drawable and a mission flag. onResume applies a dimming lighting filter to the screen
 * background, and onPause replaces it with a neutral one.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.renviren.header.free.R;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MissionActivity extends Activity {	
	List<Map<String, Object>> listData;
	AlertDialog.Builder buyAlert;
	
	/**
	 * SimpleAdapter copies the map value stored under "desc" into the TextView TV_challenge_desc
	 * in each row.
	 */
	String[] dataFrom = { "desc" };
	int[] dataTo = { R.id.TV_challenge_desc };

	BallRobot ballRobot;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mission_menu);

		// BallRobot is a shared singleton; a row click stores the chosen play mode on it.
		ballRobot = BallRobot.getInstance(this);
		
		ListView challengeList = (ListView) findViewById(R.id.LV_challenge_mode);
		MissionAdapter adapter = new MissionAdapter(this, getListData(),
				R.layout.mission_item, dataFrom, dataTo);
		challengeList.setAdapter(adapter);
		
		// This only prepares the builder; nothing on this screen calls show().
		createBuyAlert();
	}

	@Override
	protected void onResume() {
		super.onResume();
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.LL_Challenge_Menu_Bg);
		Drawable background = layout.getBackground();
		
		// LightingColorFilter multiplies each RGB channel by this color and adds 0. This gray
		// multiplier dims the background while the screen is in the foreground.
		int colorPressed = 0xff707070;
		background.setColorFilter(new LightingColorFilter(colorPressed, 0));
	}

	@Override
	protected void onPause() {
		super.onPause();
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.LL_Challenge_Menu_Bg);
		Drawable background = layout.getBackground();
		// The HSV color with saturation 0 and value 1 is white. Multiplying by white leaves every
		// channel unchanged, which removes the dimming set in onResume.
		int colorPressed = Color.HSVToColor(new float[] { 216, 0, 1 });
		background.setColorFilter(new LightingColorFilter(colorPressed, 0));
	}

	/**
	 * Builds one map per string, in array order. The list index is the position that getView uses
	 * to choose the icon, score, lock state and stage background.
	 */
	public List<Map<String, Object>> getListData() {
		Integer[] levelDesc = { R.string.chall_time_level0,
								R.string.chall_time_level1,
								R.string.chall_time_level2,
								R.string.chall_time_level3,
								R.string.chall_time_level4,
								R.string.chall_time_level5,};

		ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < levelDesc.length; i++) {
			Map<String, Object> mp = new HashMap<String, Object>();
			mp.put("desc", getString(levelDesc[i]));
			list.add(mp);
		}
		return list;
	}

	/**
	 * A view that draws its drawable rotated -90 degrees about its center, with a lock image on
	 * top when locked. settingImage must run before the first draw, because bg stays null until
	 * then.
	 */
	public static class MissionIconView extends View {
		int resId;
		boolean isLocked;

		/**
		 * Field initializers run after super(context), so getResources() is already usable here.
		 */
		Drawable lockImg = getResources().getDrawable(R.drawable.locked);
		Drawable bg;

		public MissionIconView(Context context) {
			super(context);
		}

		public MissionIconView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * Sizes the view to the drawable's intrinsic size, with 20-pixel left and right margins.
		 * The params are RelativeLayout.LayoutParams, so they apply when the parent is a
		 * RelativeLayout. A locked icon gets the gray multiplier and a lock sized to its intrinsic
		 * bounds at the top-left; an unlocked icon gets the white multiplier, which leaves colors
		 * unchanged.
		 */
		public void settingImage(int resId, boolean isLocked) {
			this.resId = resId;
			this.isLocked = isLocked;

			bg = getResources().getDrawable(resId);

			int width = bg.getIntrinsicWidth();
			int height = bg.getIntrinsicHeight();

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
					height);
			params.setMargins(20, 0, 20, 0);
			setLayoutParams(params);

			if (this.isLocked) {
				int colorPressed = 0xff707070;
				bg.setColorFilter(new LightingColorFilter(colorPressed, 0));

				int lockWidth = lockImg.getIntrinsicWidth();
				int lockHeight = lockImg.getIntrinsicHeight();
				lockImg.setBounds(0, 0, lockWidth, lockHeight);

			} else {
				int colorPressed = Color.HSVToColor(new float[] { 216, 0, 1 });
				bg.setColorFilter(new LightingColorFilter(colorPressed, 0));
			}

			bg.setBounds(0, 0, width, height);
			// Schedules a redraw so the new drawable and lock state show without waiting for
			// another layout pass.
			postInvalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			int x = getMeasuredWidth();
			int y = getMeasuredHeight();

			// The rotation pivots on the measured center. Both drawables have bounds starting at
			// 0,0, and both are drawn after the rotate, so the lock turns along with the icon.
			canvas.rotate(-90f, x / 2, y / 2);
			bg.draw(canvas);
			
			if (isLocked) {
				lockImg.draw(canvas);
			}
		}

		public void setAdjustViewBounds(boolean b) {

		}
	}

	public class MissionAdapter extends SimpleAdapter {

		/**
		 * Both arrays are indexed by row position. mImageIds holds the row icon, and mImageBg
		 * holds the value sent as the "bg" extra to the stage.
		 */
		Integer[] mImageIds = { R.drawable.map_1,
								R.drawable.map_2,
								R.drawable.map_3,
								R.drawable.map_4,
								R.drawable.map_5,
								R.drawable.map_6 };
		
		Integer[] mImageBg = {  R.drawable.bg,
								R.drawable.level_2,
								R.drawable.level_3,
								R.drawable.level_6,
								R.drawable.level_8,
								R.drawable.level_4 };

		public MissionAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public int getCount() {
			return super.getCount();
		}

		@Override
		public Object getItem(int position) {
			// Every row reports a null item and id 0. Rows are told apart only by the position
			// that getView captures.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// SimpleAdapter reuses a recycled row and binds this position's description to it;
			// every row-specific value below is set again for each position.
			convertView = super.getView(position, convertView, parent);

			final Activity activity = MissionActivity.this;
			MissionIconView img = (MissionIconView) convertView
					.findViewById(R.id.IV_challenge_level_img);

			TextView scoreDesc = (TextView) convertView
					.findViewById(R.id.TV_challenge_progress);

			// A stored score of 0 counts as no record. Clearing the text in that case also wipes
			// the previous score from a recycled row.
			int score = PreferenceUtil.getMissionModeScore(activity, position);
			if (score != 0) {
				String scoreText = getString(R.string.chall_time_record);
				scoreDesc.setText(scoreText + " " + score);
			} else {
				scoreDesc.setText("");
			}

			int resId = mImageIds[position];
			boolean isLocked = PreferenceUtil.isMissionLocked(activity, position);
			
			img.settingImage( resId, isLocked );
			
			// Both branches set a click listener, so a recycled row never keeps the launch
			// listener from the position it showed before.
			if (!isLocked) {
				convertView.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// For example, position 2 sets mode MODE_MISSION_0 + 2 and sends
						// mImageBg[2], which is level_3, as the background.
						ballRobot.settingPlayMode(position + HeaderConsts.MODE_MISSION_0);
						Intent intent = new Intent();
						intent.putExtra("bg", mImageBg[position]);
						intent.putExtra("mission", true);
						IntentTools.launchActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class, 0, 0, intent );
					}
				});
			} else {
				convertView.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					} 
				});
			}
			
			
			// The row turns highlighted on DOWN and MOVE and goes transparent for UP, CANCEL and
			// any other action. Returning false lets the normal click handling still run.
			convertView.setOnTouchListener( new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(0xff99cc33);
						break;
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(0xff99cc33);
						break;
					default:
						v.setBackgroundColor(Color.TRANSPARENT);
						break;
					}
					return false;
				}
			});
			return convertView;
		}
	}
	
	public void createBuyAlert(){
		buyAlert = new AlertDialog.Builder( this );
		buyAlert.setIcon(R.drawable.soccer_icon);
		buyAlert.setTitle(R.string.buy_title);
		buyAlert.setMessage(R.string.buy_message );
		buyAlert.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		});
	}
}
