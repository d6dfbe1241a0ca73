/*
 * Routes the player into adventure mode using the saved adventure progress. A new adventure shows
 * an animated cup and a typewriter intro. A tap after the intro has finished resets the progress
 * and opens ScriptActivity. Any other progress value forwards straight to BigMapActivity. On both
 * paths this activity finishes itself once it has launched the next screen.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renviren.header.R;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.PreferenceUtil;

import java.util.TimerTask;

public class AdvantureActivity extends Activity {

	/**
	 * Only new_Adv_Flow assigns this, so it stays null on the continuing path; onStop checks for
	 * that.
	 */
	AnimationDrawable	cupAnim;
	ImageView 			arrowView;
	
	RelativeLayout		advStage; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adventure);

		advStage 		= (RelativeLayout) findViewById(R.id.RL_adventurer);

		int advProgress 	= PreferenceUtil.getAdvProgress(this);
		if(advProgress == HeaderConsts.ADV_NEW)
			new_Adv_Flow();
		else
			continue_Adv_Flow();
	}
	
	public void new_Adv_Flow(){
		ImageView cup   = (ImageView) findViewById(R.id.IV_cup);
	    cup.setBackgroundResource(R.anim.cup);
	    
	    // The background must be set from the animation resource first; only then does
	    // getBackground return the AnimationDrawable that this cast relies on.
	    cupAnim 		= (AnimationDrawable) cup.getBackground();
	    
	    // The cup view's handler starts the cup animation after 800 ms; run() executes on the UI
	    // thread.
	    cup.postDelayed(new MyAnimationRoutine(), 800);
	    
	    final ScriptActivity.TypeWriterView introText = (ScriptActivity.TypeWriterView) findViewById(R.id.TV_typewriter);
	    introText.setTypewriterText(getText(R.string.adv_intro));
	    introText.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					// A first tap while the text is still typing only completes it. The next tap,
					// once getRemainingTime has reached 0, leaves the intro.
					if( introText.getRemainingTime() > 0)
						introText.snapToEnd();
					else{
						// setting param for script activity;
						PreferenceUtil.settingProgress(AdvantureActivity.this, 0, 0,"");
						IntentTools.launchActivity(AdvantureActivity.this, 
									Intent.FLAG_ACTIVITY_CLEAR_TOP, 
									ScriptActivity.class);
						AdvantureActivity.this.finish();
					}
				}
				// Returning false leaves the touch unconsumed.
				return false;
			}	
	    });
	}
	
	public void continue_Adv_Flow(){
		Intent intent = new Intent();
		// The "create" flag makes BigMapActivity select the gallery item at the current progress
		// instead of the last saved selection.
		intent.putExtra("create", true);
		IntentTools.launchActivity(this, 
				Intent.FLAG_ACTIVITY_CLEAR_TOP, 
				BigMapActivity.class,0,0,intent);
		this.finish();
	}
	
	class MyAnimationRoutine extends TimerTask{
		public void run(){	
			cupAnim.start();
		}
	}
	
	@Override
    protected void onStop() {
        super.onStop();  
        if(cupAnim != null)
        	cupAnim.stop();
    }
	
}
