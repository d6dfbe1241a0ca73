/*
 * Shows the adventure map: a BigMapPoint marker view added to the layout, and a gallery of map
 * icons with one icon per point the player may pick. Saved adventure progress decides where the
 * marker starts and how many icons the gallery holds. Selecting an icon moves the marker. Clicking
 * one saves the choice and opens either a stage or a story script, depending on whether that point
 * was passed. The "create" extra chooses whether the gallery starts at the current progress or at
 * the last saved selection.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renviren.header.R;
import com.renviren.header.actor.BigMapPoint;
import com.renviren.header.adapter.GameModeAdapter;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.ConversationUtils;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.PreferenceUtil;

public class BigMapActivity extends Activity {

	BigMapPoint		bigMapPoint;
	AlertDialog.Builder buyAlert;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bigmap);
	
		RelativeLayout bigmap = (RelativeLayout) findViewById(R.id.RL_bigmap);
		// 设定那一个大地图
		bigMapPoint = new BigMapPoint(this);
		bigmap.addView(bigMapPoint);
		// new adv or resume
		boolean preCreate = getIntent().getBooleanExtra("create", false);
		// setting map point
		int current_progress = PreferenceUtil.getAdvProgress(this) - 1;
		bigMapPoint.moveToAssignPoint(current_progress);
		
		// One icon beyond the current point is shown, so progress 3 gives 4 icons, for points 0 to
		// 3. The copy loop needs this count to be at most 9, the length of fullMenuIcon. Progress
		// 9 gives current point 8 and a count of 10, which the decrement below brings back to 9.
		int partAdvProgress = PreferenceUtil.getAdvProgress(this) + 1; 
		// last map point reached: no further point to unlock
		if(current_progress == 8)
			partAdvProgress --; 
		Integer[] partMenuIcon = new Integer[partAdvProgress];
		for(int i = 0; i < partAdvProgress; i ++)
			partMenuIcon[i] = fullMenuIcon[i];
		
		final ImageAdapter adapter= new ImageAdapter(BigMapActivity.this, partMenuIcon);
		final Gallery selectMenu = (Gallery) findViewById(R.id.LV_Gallery);
		selectMenu.setAdapter(adapter);
		
		if(preCreate)
			selectMenu.setSelection(current_progress);
		else{
			int selectPotion = PreferenceUtil.getCurrentSelectPoint(this);
			selectMenu.setSelection(selectPotion);
		}
		
		selectMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// 根据图片的坐标moveToAssignPoint
				bigMapPoint.moveToAssignPoint(position);	
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {	}
	    });
		
		selectMenu.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int point, long id) {
				// 保存记录所选的球场
				PreferenceUtil.saveCurrentSelectPoint(BigMapActivity.this, point);
				// 来看看这个点缺了啥流程，补吧
				playAdvFlow(point);
			}
		});		
	}
	
	/**
	 * For a point already passed, this sets BallRobot's play mode for that point. It then opens
	 * StageActivity with the rule text and background read for the point's pre-pass script. An
	 * unpassed point instead opens ScriptActivity with the point index. potion must be a valid
	 * index into HeaderConsts.scriptsPassBefore.
	 */
	public void playAdvFlow(int potion){
		boolean isPass = PreferenceUtil.getProgressState(this, potion);
		if(isPass){
			int gameMode = GameModeAdapter.getAssignGameMode(this, potion);
			BallRobot ballRobot =  BallRobot.getInstance(this); 
			ballRobot.settingPlayMode(gameMode);
			String rule = ConversationUtils.getAssignRule(this, HeaderConsts.scriptsPassBefore[potion]);
			int bgResource = ConversationUtils.getAssignBackground(this, HeaderConsts.scriptsPassBefore[potion]);
			//过了，进入球场倒计时
			Intent intent = new Intent();
			intent.putExtra("rule", rule);
			intent.putExtra("bg", bgResource);
			IntentTools.launchActivity(this, 
					Intent.FLAG_ACTIVITY_CLEAR_TOP, 
					StageActivity.class,0,0,intent);
		}
		else{
			//没过，进入剧情吧
			Intent intent = new Intent();
			intent.putExtra("current_progress", potion);
			IntentTools.launchActivity(this, 
					Intent.FLAG_ACTIVITY_CLEAR_TOP, 
					ScriptActivity.class,0,0,intent);
		}
	}
	
	/**
	 * Icons for the nine map points in order; onCreate copies a leading slice of this array into
	 * the gallery.
	 */
	private final Integer[] fullMenuIcon = {
			  R.drawable.map_1,
			  R.drawable.map_2,
			  R.drawable.map_3,
			  R.drawable.map_4,
			  R.drawable.map_5,
			  R.drawable.map_6,
			  R.drawable.map_7,
			  R.drawable.map_8,
			  R.drawable.map_9
			  };
	
	@SuppressWarnings("unused")
	private final Integer[] demoMenuIcon = {
			  R.drawable.map_1,
			  R.drawable.map_2,
			  R.drawable.map_3_lock,
			  };
	
	public class ImageAdapter extends BaseAdapter {
	    int mGalleryItemBackground;
	    private final Context mContext;

	    private final Integer[] mImageIds;

	    public ImageAdapter(Context c, Integer[] mimgArray){ 
	        mContext = c;
	        mImageIds = mimgArray;
	    }

	    public int getCount() {
	        return mImageIds.length;
	    }

	    public Object getItem(int position) {
	        return position;
	    }

	    public long getItemId(int position) {
	        return position;
	    }

	    /**
	     * Builds a new 80 by 80 view on each call without reusing convertView, stretching the icon
	     * to fill it.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	        ImageView i = new ImageView(mContext);
	        i.setImageResource(mImageIds[position]);
	        i.setScaleType(ImageView.ScaleType.FIT_XY);
	        i.setLayoutParams(new Gallery.LayoutParams(80, 80));
	        return i;
	    }
	}
	
	/**
	 * Builds and shows a dialog whose OK button has an empty handler, so pressing it only closes
	 * the dialog.
	 */
	public void createBuyAlert(){
		buyAlert = new AlertDialog.Builder(this);
		buyAlert.setIcon(R.drawable.soccer_icon);
		buyAlert.setTitle(R.string.buy_title);
		buyAlert.setMessage(R.string.buy_message);
		buyAlert.setPositiveButton(R.string.alert_dialog_ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();	
	}
	
}
