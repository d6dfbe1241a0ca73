package com.renviren.header.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 彻底的面向过程
 * */
public class IntentTools {
	/**
	 * Starts launchClass with the given intent flags.
	 */
	public static void launchActivity(Activity act, final int flag, Class<?> launchClass) {
		launchActivity(act, flag, launchClass, 0, 0, null); 
	}
	/**
	 * Starts launchClass with the given intent flags; inFrom and outTo are not used.
	 */
	public static void launchActivity(Activity act, final int flag, final Class<?> launchClass, final int inFrom, final int outTo, Intent intent) {
		// A caller-supplied intent keeps its extras but has its flags and target class
		// overwritten.
		if(null == intent)
			intent = new Intent();
		intent.setFlags(flag);
		intent.setClass(act, launchClass);
		act.startActivity(intent);
	}
	
	/**
	 * param must parse as a URI; with no app able to handle it, startActivity throws
	 * ActivityNotFoundException.
	 */
	public static void launchWeb(Activity act, String param) {
		Intent intent = new Intent();
		Uri uri = Uri.parse(param);
		intent.setData(uri);
		intent.setAction(Intent.ACTION_VIEW);
		act.startActivity(intent);
	}
}
