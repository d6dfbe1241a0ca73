/*
 * Main mode menu: four image buttons each open one game-mode activity through IntentTools with
 * FLAG_ACTIVITY_CLEAR_TOP. onCreate binds the buttons and swaps in alternate artwork when the
 * device language is zh. It then wires the click handlers in settingOnClickEvent.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.renviren.header.free.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.MyAnimationUtils;

public class MainGameActivity extends Activity{

	Animation mButtonFlickerAnimation;
	ImageView mode_adv, mode_mission, mode_challenge, mode_worldcup;
	BallRobot ballRobot;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    	   
	    setContentView(R.layout.main_game);
	    mButtonFlickerAnimation = MyAnimationUtils.getInstance(this).getFlickerAnimation();
	    mode_adv = (ImageView)findViewById(R.id.IV_mode_adventure);
	    mode_mission = (ImageView)findViewById(R.id.IV_mode_mission);
	    mode_challenge = (ImageView)findViewById(R.id.IV_mode_challenge);
	    mode_worldcup = (ImageView)findViewById(R.id.IV_mode_worldcup);
	    
	    ballRobot = BallRobot.getInstance(getApplicationContext());
	    
	    // Only an exact zh language code switches the artwork; any other value keeps the layout's
	    // default images.
	    if("zh".equals(DeviceBean.getInstance().getLanguage()))
	    {
	    	mode_adv.setBackgroundResource(R.drawable.menu_adventure_c);
	    	mode_mission.setBackgroundResource(R.drawable.mode_mission_c);
	    	mode_challenge.setBackgroundResource(R.drawable.mode_challenge_c);
	    	mode_worldcup.setBackgroundResource(R.drawable.mode_worldcup_c);
	    }
	    // Must run after the findViewById calls above, because every handler is attached to those
	    // fields.
	    settingOnClickEvent();
	}
	
	public void settingOnClickEvent()
	{
		
		mode_adv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// AdvantureActivity decides from saved progress whether to show the intro or go
				// straight to the map.
				IntentTools.launchActivity(MainGameActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP, AdvantureActivity.class);
				
			}
		});
		
		mode_mission.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				IntentTools.launchActivity(MainGameActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP, MissionActivity.class);
				
			}
		});
		
		mode_challenge.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// challengecreate makes ChallengeActivity skip restoring the last selection, and
				// challengeupdate makes it fetch fresh leaderboard data behind a loading dialog
				// before the gallery responds.
				intent.putExtra("challengecreate", true);
				intent.putExtra("challengeupdate", true);
				IntentTools.launchActivity(MainGameActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP, ChallengeActivity.class, 0, 0, intent);
				
			}
		});
		
		mode_worldcup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty Intent is passed, so WorldCupTab receives no extras.
				Intent intent = new Intent();
				
				IntentTools.launchActivity(MainGameActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP, WorldCupTab.class, 0, 0, intent);
			}
		});
	}
}
