/*
 * Starts activities from a caller Activity. launchActivity puts the given flags and target class
 * on the supplied Intent, or on a new one when null, and starts it. launchWeb parses a string into
 * a Uri and starts an ACTION_VIEW intent for it.
 */
package com.renviren.header.free.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 意圖管理
 * 
 * 
 */
public class IntentTools {

	public static void launchActivity(Activity act, int flag,
			Class<?> launchClass) {
		launchActivity(act, flag, launchClass, 0, 0, null);
	}

	public static void launchActivity(Activity act, int flag,
			Class<?> launchClass, int animFlag1, int animFlag2, Intent i) {
		if (i == null) {
			i = new Intent();
		}
		// setFlags replaces any flags already on a supplied intent rather than adding to them.
		i.setFlags(flag);
		i.setClass(act, launchClass);
		act.startActivity(i);
	}

	public static void launchWeb(Activity act, String web) {
		Intent intent = new Intent();
		Uri uri = Uri.parse(web);
		intent.setData(uri);
		intent.setAction(Intent.ACTION_VIEW);
		act.startActivity(intent);
	}

}
