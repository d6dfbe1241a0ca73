/*
 * Main menu with four mode buttons: adventure, mission, challenge and world cup. onCreate looks up
 * the buttons and swaps their images for alternate drawables when the device language is "zh". It
 * then wires each button to launch its mode's activity with FLAG_ACTIVITY_CLEAR_TOP. The challenge
 * button passes extras that make ChallengeActivity refresh its records from the network before it
 * accepts input.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.renviren.header.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.MyAnimationUtils;

public class MainGameActivity extends Activity{

	BallRobot		ballRobot;
	ImageView 		mode_adv;
	ImageView 		mode_mission;
	ImageView 		mode_challenge;
	ImageView 		mode_worldcup;
	
	Animation		mButtonFlickerAnimation;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_game);
		
		mButtonFlickerAnimation = MyAnimationUtils.getInstance(this).getFlickerAnimation();
		
		mode_adv 		= (ImageView) findViewById(R.id.IV_mode_adventure);
		mode_mission 	= (ImageView) findViewById(R.id.IV_mode_mission);
		mode_challenge 	= (ImageView) findViewById(R.id.IV_mode_challenge);
		mode_worldcup 	= (ImageView) findViewById(R.id.IV_mode_worldcup);
		ballRobot 		= BallRobot.getInstance(getApplicationContext());
		// The literal comes first, so a null language compares false instead of throwing.
		if("zh".equals(DeviceBean.getInstance().getLanguage())){
			mode_adv.setBackgroundResource(R.drawable.menu_adventure_c);
			mode_mission.setBackgroundResource(R.drawable.mode_mission_c);
			mode_challenge.setBackgroundResource(R.drawable.mode_challenge_c);
			mode_worldcup.setBackgroundResource(R.drawable.mode_worldcup_c);
		}
		
		// Must run after the four views are looked up, since it calls methods on each of them.
		settingOnClickEvent();
	}

	public void settingOnClickEvent(){
		mode_adv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				IntentTools.launchActivity(MainGameActivity.this,
						Intent.FLAG_ACTIVITY_CLEAR_TOP,
						AdvantureActivity.class);
			}
		});
		
		mode_mission.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				IntentTools.launchActivity(MainGameActivity.this,
						Intent.FLAG_ACTIVITY_CLEAR_TOP,
						MissionActivity.class);
			}
		});
		
		mode_challenge.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// "challengecreate" skips restoring the saved gallery position. "challengeupdate"
				// shows a loading dialog and fetches the records before the gallery responds to
				// input.
				intent.putExtra("challengecreate", true);
				intent.putExtra("challengeupdate", true);
				IntentTools.launchActivity(MainGameActivity.this,
						Intent.FLAG_ACTIVITY_CLEAR_TOP,
						ChallengeActivity.class,0,0,intent);
			}
		});
		
		mode_worldcup.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// An empty intent is passed, so WorldCupTab receives no extras.
				Intent intent = new Intent();
				IntentTools.launchActivity(MainGameActivity.this,
						Intent.FLAG_ACTIVITY_CLEAR_TOP,
						WorldCupTab.class,0,0,intent);
			}
		});
	}
	
}
