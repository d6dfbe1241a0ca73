/*
 * Offers four quick-game difficulty buttons; each one sets its play mode on the shared BallRobot
 * and then starts StageActivity with CLEAR_TOP, so the stage gets whatever mode BallRobot holds at
 * launch. Before the buttons are wired, onCreate swaps in Chinese button art on "zh" devices and
 * sets the music stream volume from the sound preference.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.renviren.header.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.MyAnimationUtils;
import com.renviren.header.tools.PreferenceUtil;

public class QuickGameActivity extends Activity {

	
	Animation mButtonFlickerAnimation;
	BallRobot ballRobot;
	Button mode_kid;
	Button mode_normal;
	Button mode_adv;
	Button mode_time;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.quick_game);
		
		mButtonFlickerAnimation = MyAnimationUtils.getInstance(this).getFlickerAnimation();
		mode_kid = (Button)findViewById(R.id.IV_mode_kid);
		mode_normal = (Button)findViewById(R.id.IV_mode_normal);
		mode_adv = (Button)findViewById(R.id.IV_mode_adv);
		mode_time = (Button)findViewById(R.id.IV_mode_time);

		ballRobot = BallRobot.getInstance(this);
		if("zh".equals(DeviceBean.getInstance().getLanguage())){
			mode_kid.setBackgroundResource(R.drawable.mode_kid_c);
			mode_normal.setBackgroundResource(R.drawable.mode_normal_c);
			mode_adv.setBackgroundResource(R.drawable.mode_adv_c);
			mode_time.setBackgroundResource(R.drawable.mode_hard_c);
		}
		
		AudioManager mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		if(PreferenceUtil.isSound(this)){
			// Sound on sets the music stream to 80% of its maximum, truncated, so a maximum of 15
			// gives 12; sound off sets it to 0. This is the device's music stream level, which
			// other apps share.
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,(int) (max * 0.8), 0);
		}else{
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,0, 0);
		}
		
		
		settingOnClickEvent();

	}

	
	/**
	 * Uses the four button fields and ballRobot, so it runs at the end of onCreate after they are
	 * assigned.
	 */
	public void settingOnClickEvent(){
		mode_kid.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The mode is stored on BallRobot before startGame, so it is in place when
				// StageActivity starts.
				ballRobot.settingPlayMode(HeaderConsts.MODE_KID);
				startGame();
			}
		});
		
		mode_normal.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				ballRobot.settingPlayMode(HeaderConsts.MODE_NORMAL);
				startGame();
			}
		});
		
		mode_adv.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				ballRobot.settingPlayMode(HeaderConsts.MODE_ADV);
				startGame();	
			}
		});
		
		mode_time.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				ballRobot.settingPlayMode(HeaderConsts.MODE_TIME);
				startGame();	
			}
		});
	}
	
	
	public void startGame() {
		
		// With CLEAR_TOP, if StageActivity is already in the task, the activities above it are
		// cleared and it comes to the front.
		IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class);
	}
	
}
