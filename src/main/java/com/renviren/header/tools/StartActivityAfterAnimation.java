/*
 * Waits for an animation on a button to finish, then opens another activity. onAnimationEnd clears
 * the button's animation and launches the destination class with FLAG_ACTIVITY_CLEAR_TOP through
 * IntentTools. The start and repeat callbacks do nothing.
 */
package com.renviren.header.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

public class StartActivityAfterAnimation implements
		Animation.AnimationListener {

	Activity activity;
	Class<?> destination;
	View btn;
	
	public StartActivityAfterAnimation(Activity activity,Class<?> destination,View btn) {
		this.activity = activity;
		this.destination=destination;
		this.btn=btn;
	}
	
	public void onAnimationEnd(Animation animation) {
		btn.clearAnimation();
		IntentTools.launchActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP, destination);
		
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
