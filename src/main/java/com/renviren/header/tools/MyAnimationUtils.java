/*
 * Builds a single shared instance that loads the button flicker animation from resources once.
 * Every later caller gets that same Animation object back.
 */
package com.renviren.header.tools;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renviren.header.R;

public class MyAnimationUtils {

	private static MyAnimationUtils instance = null;

	private final Animation mButtonFlickerAnimation;

	private MyAnimationUtils(Context context) {
		mButtonFlickerAnimation = AnimationUtils.loadAnimation(context,
				R.anim.button_flicker);

	}

	public static synchronized MyAnimationUtils getInstance(Context context) {
		// The Context from the first call loads the animation, and contexts passed on later calls
		// are ignored.
		if (instance == null) {
			instance = new MyAnimationUtils(context);
		}
		return instance;

	}

	public Animation getFlickerAnimation() {
		return mButtonFlickerAnimation;
	}
}
