/*
 * Converts between adventure progress and game mode ids by offsetting from
 * HeaderConsts.MODE_ADV_0.
 */
package com.renviren.header.free.adapter;

import android.content.Context;

import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.PreferenceUtil;

public class GameModeAdapter {
	/**
	 * Saved progress 3 gives MODE_ADV_0 + 3.
	 */
	public static int getNowGameMode(Context context) {
		int gameMode = HeaderConsts.MODE_ADV_0;
		int progress = PreferenceUtil.getAdvProgress(context);
		gameMode += progress;
		return gameMode;
	}
	public static int getAssignGameMode(Context context, int assignProgress) {
		int gameMode = HeaderConsts.MODE_ADV_0;
		gameMode += assignProgress;
		return gameMode;
	}
	/**
	 * The inverse of getAssignGameMode: MODE_ADV_0 + 3 gives back 3.
	 */
	public static int getGameProgress(Context context, int assignGameMode) {
		return assignGameMode - HeaderConsts.MODE_ADV_0;
	}

}
