/*
 * Listens for a button animation to finish, then clears that view's animation and opens the
 * destination activity through IntentTools with FLAG_ACTIVITY_CLEAR_TOP. Start and repeat events
 * do nothing.
 */
package com.renviren.header.free.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

public class StartActivityAfterAnimation implements Animation.AnimationListener {
	Activity activity;
	Class<?> destination;
	View btn;

	public StartActivityAfterAnimation(Activity activity, Class<?> destination, View btn) {
		this.activity = activity;
		this.destination = destination;
		this.btn = btn;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The animation is cleared before the launch so the view does not keep it attached.
		btn.clearAnimation();
		IntentTools.launchActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP, destination);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
