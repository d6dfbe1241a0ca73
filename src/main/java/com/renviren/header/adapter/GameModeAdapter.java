/*
 * Converts between saved adventure progress and game mode numbers by offsetting from MODE_ADV_0.
 */
package com.renviren.header.adapter;

import android.content.Context;

import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.PreferenceUtil;

public class GameModeAdapter {
	public static int getNowGameMode(Context context){
		// Progress 3 gives MODE_ADV_0 + 3; getGameProgress reverses this.
		return (PreferenceUtil.getAdvProgress(context)+HeaderConsts.MODE_ADV_0);
	}
	public static int getAssignGameMode(Context context, int progress){
		return (progress+HeaderConsts.MODE_ADV_0);
	}
	public static int getGameProgress(Context context, int gameMode){
		return (gameMode-HeaderConsts.MODE_ADV_0);
	}
}
