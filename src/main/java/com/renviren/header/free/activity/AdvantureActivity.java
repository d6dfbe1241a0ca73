/*
 * Entry point of adventure mode: the saved adventure progress decides between an intro screen and
 * a jump straight to the big map. For a new game, a delayed cup animation plays while typewriter
 * text runs. The first tap completes the text, and a later tap resets progress and opens
 * ScriptActivity. Both paths finish this activity so it does not stay on the back stack.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renviren.header.free.R;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.PreferenceUtil;

import java.util.TimerTask;

public class AdvantureActivity extends Activity{

	RelativeLayout advStage;
	ImageView arrowView;
	AnimationDrawable cupAnim;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.adventure);
	    
	    advStage = (RelativeLayout)findViewById(R.id.RL_adventurer);
	    int progress = PreferenceUtil.getAdvProgress(this);
	    // Any progress other than ADV_NEW counts as a game in progress and skips the intro.
	    if(progress == HeaderConsts.ADV_NEW)
	    {
	    	//New Game
	    	new_Adv_Flow();
	    }
	    else
	    {
	    	//Continue
	    	continue_Adv_Flow();
	    }
	}
	
	public void new_Adv_Flow()
	{
		ImageView cupView = (ImageView)findViewById(R.id.IV_cup);
		cupView.setBackgroundResource(R.anim.cup);
		// cupAnim is read by MyAnimationRoutine and onStop, so it must be assigned before the
		// delayed post runs.
		cupAnim = (AnimationDrawable)cupView.getBackground();
		// The cup animation starts on the UI thread 800 ms after layout; onStop stops it if it
		// was created.
		cupView.postDelayed(new MyAnimationRoutine(), 800);
		
		ScriptActivity.TypeWriterView introText = (ScriptActivity.TypeWriterView)findViewById(R.id.TV_typewriter);
		introText.setTypewriterText(getText(R.string.adv_intro));
		introText.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN is acted on, so each tap causes one step; returning false
				// leaves the event unconsumed.
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					if(introText.getRemainingTime() > 0)
					{
						introText.snapToEnd();
					}
					else
					{
						//ok,jump to new page
						PreferenceUtil.settingProgress(AdvantureActivity.this, 0, 0, "");
						IntentTools.launchActivity(AdvantureActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP, ScriptActivity.class);
						AdvantureActivity.this.finish();
					}
				}
				return false;
			}
		});
	}
	
	public void continue_Adv_Flow()
	{
		Intent intent = new Intent();
		// create=true makes BigMapActivity select the stage at the saved progress instead of the
		// last saved click.
		intent.putExtra("create", true);
		IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, BigMapActivity.class, 0, 0, intent);
		finish();
	}
	/**
	 * Though declared a TimerTask, it is only handed to postDelayed as a Runnable, so run() is
	 * called by the view's message queue.
	 */
	class MyAnimationRoutine extends TimerTask {
		  public void run() {
			  cupAnim.start();
		  }
	  }
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		if(cupAnim != null)
			cupAnim.stop();
	}
}
