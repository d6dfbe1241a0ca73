package com.renviren.header.adapter;

import android.content.Context;

import com.renviren.header.tools.PreferenceUtil;

public class GameModeAdapter {
	/**
	 * A game mode is the progress plus 10. For example, progress 3 gives mode 13.
	 */
	public static int getNowGameMode(Context context){
		return (PreferenceUtil.getAdvProgress(context)+10);
	}
	public static int getAssignGameMode(Context context, int progress){
		return (progress+10);
	}
	/**
	 * The inverse of the offset above. Mode 13 gives progress 3.
	 */
	public static int getGameProgress(Context context, int gameMode){
		return (gameMode-10);
	}
}
