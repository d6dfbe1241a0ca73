/*
 * Holds one process-wide instance that loads the button flicker animation from resources once and
 * returns that same Animation object to every caller.
 */
package com.renviren.header.free.tools;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renviren.header.free.R;

public class MyAnimationUtils {
	private final Animation mButtonFlickerAnimation;

    private static MyAnimationUtils instance;

    private MyAnimationUtils(Context context) {
      mButtonFlickerAnimation = AnimationUtils.loadAnimation(context, R.anim.button_flicker);
    }

    /**
     * Only the context of the first call is used to load the animation; later contexts are
     * ignored. The method is synchronized so two threads cannot build two instances.
     */
    public synchronized static MyAnimationUtils getInstance(Context context) {
      if (instance == null) {
        instance = new MyAnimationUtils(context);
      }
      return instance;
    }
    
    /**
     * Every caller gets the same Animation object.
     */
    public Animation getFlickerAnimation() {
      return mButtonFlickerAnimation;
    }
}
