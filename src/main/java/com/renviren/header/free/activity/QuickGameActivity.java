/*
 * Runs the quick-game mode picker. Each of four buttons stores a play-mode constant in the
 * BallRobot singleton and then opens StageActivity through startGame. Before wiring the buttons,
 * onCreate swaps in the Chinese artwork when the language is "zh" and sets the music stream volume
 * from the sound preference.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.renviren.header.free.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.MyAnimationUtils;
import com.renviren.header.free.tools.PreferenceUtil;

public class QuickGameActivity extends Activity {
	Animation mButtonFlickerAnimation;
	Button mode_kid;
	Button mode_normal;
	Button mode_adv;
	Button mode_time;
	BallRobot ballRobot;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_game);
        // 加载动画
        mButtonFlickerAnimation = MyAnimationUtils.getInstance( this ).getFlickerAnimation();
        mode_kid = (Button)findViewById(R.id.IV_mode_kid);
        mode_normal = (Button)findViewById(R.id.IV_mode_normal);
        mode_adv = (Button)findViewById(R.id.IV_mode_adv);
        mode_time = (Button)findViewById(R.id.IV_mode_time);
		ballRobot = BallRobot.getInstance(this);
		
		DeviceBean dbean = DeviceBean.getInstance();
		if( "zh".equals(dbean.getLanguage())){
			mode_kid.setBackgroundResource(R.drawable.mode_kid_c);
			mode_normal.setBackgroundResource(R.drawable.mode_normal_c);
			mode_adv.setBackgroundResource(R.drawable.mode_adv_c);
			mode_time.setBackgroundResource(R.drawable.mode_hard_c);
		} 
		
		// This sets the device-wide music stream volume. With sound on it is 80% of the maximum,
		// truncated: a maximum of 15 gives 12. With sound off it is 0. Flag 0 shows no volume UI.
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		if(PreferenceUtil.isSound(this)){
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(max*0.8), 0);
		}else{
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		}
		
		// Runs last because the listeners use the button fields assigned above.
		settingOnClickEvent();
    }
	
	public void settingOnClickEvent(){
		mode_kid.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mode is stored on the singleton before startGame, so it is already set when
				// StageActivity is launched.
				ballRobot.settingPlayMode(HeaderConsts.MODE_KID);
				startGame();
			}
		});
		mode_normal.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ballRobot.settingPlayMode(HeaderConsts.MODE_NORMAL);
				startGame();
			}
		});
		mode_adv.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ballRobot.settingPlayMode(HeaderConsts.MODE_ADV);
				startGame();
			}
		});
		mode_time.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ballRobot.settingPlayMode(HeaderConsts.MODE_TIME);
				startGame();
			}
		});
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP means that if StageActivity is already in the task, the activities
	 * above it are removed instead of a new copy being stacked.
	 */
	public void startGame(){
		IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class );
	}
}
