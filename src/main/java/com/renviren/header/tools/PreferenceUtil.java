/*
 * Reads and writes game settings and progress in the app's default SharedPreferences. Per-level
 * data is kept as comma-separated strings indexed by level: progress_state and mission_state hold
 * true/false entries, mission_state_lock holds lock flags, and mission_score holds integers.
 * Readers split on commas and fall back to a default for a missing index. Writers either append an
 * entry or rewrite the one at an index, committing each change at once.
 */
package com.renviren.header.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Log;

public class PreferenceUtil {

	private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
	}
	public static boolean isVibratior(Context context) {
        return getSharedPreferences(context).getBoolean("setting_vibrator",true);
	}
	public static boolean isSound(Context context) {
        return getSharedPreferences(context).getBoolean("setting_sound",true);
	}
	/**
	 * Returns 0 when sound is off. Otherwise it returns the stored volume, or the device's current
	 * music-stream volume if none has been saved.
	 */
	public static int getMusicVolume(Context context) {
		AudioManager audio = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
		
		if (isSound(context)) {
			 return getSharedPreferences(context).getInt("setting_soundvolume",audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		} else {
			return 0;
		}
	}
	
	public static int getAdvProgress(Context context) {
		return getSharedPreferences(context).getInt("progress",0);
	}
	
	public static boolean getProgressState(Context context,int progress) {
		boolean state=false;
		String states=getAllProgressState(context);
		// An empty stored string splits into one empty entry, so index 0 yields
		// Boolean.valueOf(""), which is false. A negative index passes the length check and
		// throws, and the catch leaves the result false.
		String[] stateStrings = states.split(",");
		try {
			if (stateStrings.length	> progress) {
				state=Boolean.valueOf(stateStrings[progress]);
			} else {
				state=false;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.w("log", "no progress");
		}
		
		return state;
	}
	
	public static String getAllProgressState(Context context) {
		return getSharedPreferences(context).getString("progress_state","");
	}
	
	public static boolean getMissionProgressState(Context context,int progress) {
		boolean state=false;
		String states=getMissionState(context);
		String[] stateStrings = states.split(",");
		try {
			if (stateStrings.length	> progress) {
				state=Boolean.valueOf(stateStrings[progress]);
			} else {
				state=false;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.w("log", "no progress");
		}
		
		return state;
	}
	
	public static String getMissionState(Context context) {
		return getSharedPreferences(context).getString("mission_state","");
	}
	
	public static String getMissionLockState(Context context) {
		return getSharedPreferences(context).getString("mission_state_lock","");
	}
	
	/**
	 * Starts locked, and with no lock string saved only level 0 is open. Example: after one
	 * saveMissionProgress the string is "false,false", so levels 0 and 1 are open, while level 2
	 * fails the length check and stays locked.
	 */
	public static boolean isMissionLocked(Context context,int challengeLevel) {
		boolean isLocked=true;

		
		
		String nowState=getMissionLockState(context);
		String[] states = nowState.split(",");
		try {
			if (StringUtils.isBlankorNull(nowState)&&(challengeLevel==0)) {

				isLocked=false;
			} else if (states.length > challengeLevel) {
				
				isLocked=Boolean.valueOf(states[challengeLevel]);
			} else {
				isLocked=true;

			}
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.w("log", "no progress");
		}
		
		return isLocked;
		
	}
	
	public static boolean getRatingState(Context context) {
        return getSharedPreferences(context).getBoolean("setting_ratingstate",false);
	}
	
	
	public static void saveRatingState(Context context){
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean("setting_ratingstate", true);
		editor.commit();
	}
	
	public static int getPlayTime(Context  context) {
		return getSharedPreferences(context).getInt("setting_playtime",0);
	}
	
	public static void addPlayTime(Context  context) {
		int playtime=PreferenceUtil.getPlayTime(context)+1;
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt("setting_playtime", playtime);
		editor.commit();
	}
	
	
	/**
	 * Reads both strings before any write so the appended values extend what was stored. The lock
	 * list starts with two entries and then grows in step with mission_state, staying one entry
	 * longer, which opens the next mission. Example: after two calls, mission_state is "true,true"
	 * and the lock string is "false,false,false".
	 */
	public static void saveMissionProgress(Context context,int score,int progress) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		String nowState=getMissionState(context);
		String nowLockState=getMissionLockState(context);
		// addMissionScore commits through its own editor. This editor writes only the two state
		// keys, so its later commit leaves the score in place.
		addMissionScore(context,score,progress);
		if (StringUtils.isBlankorNull(nowState)) {
			editor.putString("mission_state","true");
			editor.putString("mission_state_lock","false,false");
		} else {
			nowState=nowState+",true";
			nowLockState=nowLockState+",false";
			editor.putString("mission_state", nowState);
			editor.putString("mission_state_lock", nowLockState);
		}
		editor.commit();
	}
	
	public static void addMissionScore(Context context,int score,int progress) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		String allscore=getAllMissionModeScore(context);
		if (StringUtils.isBlankorNull(allscore)) {
			// score+"" turns the int into text, and the first score becomes the whole string.
			allscore=score+"";
		} else {
			allscore=allscore+","+score;
		}
		
		editor.putString("mission_score", allscore);
		editor.commit();
	}
	
	/**
	 * Rewrites one entry of mission_score only when the new score beats the stored one. Example:
	 * "30,50,20" with score 60 at index 1 becomes "30,60,20". An index past the end matches
	 * nothing, so the string is written back unchanged.
	 */
	public static void updateChallengeScore(Context context,int score,int progress) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		int saveScore=getMissionModeScore(context, progress);
		if (score>saveScore) {
			String allscore=getAllMissionModeScore(context);
			String[] allScoreArray=allscore.split(",");
			StringBuffer sb=new StringBuffer();
			for (int i = 0; i < allScoreArray.length; i++) {
				if (i == progress) {
					allScoreArray[i]=score+"";
				}
				sb.append(allScoreArray[i]+",");
			}
			// Drops the trailing comma the loop leaves after the last entry.
			sb.setLength(sb.length() - 1);
			editor.putString("mission_score", sb.toString());

		}
		editor.commit();
 			
	}
	
	/**
	 * A missing index or a blank entry gives 0, and the catch also gives 0 for a negative index.
	 */
	public static int getMissionModeScore(Context context,int progress) {
		int score=0;
		String scores=getAllMissionModeScore(context);
		String[] scoreStrings = scores.split(",");
		try {
			if (scoreStrings.length	> progress) {
				String scoreStr=scoreStrings[progress];
				if (StringUtils.isBlankorNull(scoreStr)) {
					score=0;
				} else {
					score=Integer.valueOf(scoreStr);
				}
			} 
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.w("log", "no progress");
		}
		
		return score;
	}
	
	public static String getAllMissionModeScore(Context context) {
		return getSharedPreferences(context).getString("mission_score","");
	}
	
	public static int getAdvMoney(Context  context) {
		// A player with no saved progress starts with 200.
		return getSharedPreferences(context).getInt("money",200);
	}
	public static String getAdvItems(Context  context) {
		return getSharedPreferences(context).getString("items","");
	}
	
	/**
	 * With nothing stored, state becomes the whole string whatever the index. Otherwise only an
	 * existing index is replaced and the list never grows. Example: "true,false" with index 1 and
	 * "true" gives "true,true".
	 */
	public static void saveProgressState(Context context,int progress,String state) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		String nowState=getAllProgressState(context);
		String[] nowStateArray = nowState.split(",");
		if (StringUtils.isBlankorNull(nowState)) {
			nowState=state;
			editor.putString("progress_state",nowState);
		} else {
			StringBuffer sb=new StringBuffer();
			for (int i = 0; i < nowStateArray.length; i++) {
				if (i == progress) {
					nowStateArray[i]=state;
				}
				sb.append(nowStateArray[i]+",");
			}
			sb.setLength(sb.length() - 1);
			editor.putString("progress_state", sb.toString());
		}
		editor.commit();
	}
	
	/**
	 * Appends one true entry, so the list grows by one level per call.
	 */
	public static void saveCurrentProgressState(Context context) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		String nowState=getAllProgressState(context);
		if (StringUtils.isBlankorNull(nowState)) {
			nowState="true";
			editor.putString("progress_state",nowState);
		} else {
			nowState=nowState+","+"true";
			editor.putString("progress_state",nowState);
		}
		editor.commit();
	}
	
	public static void saveCurrentSelectPoint(Context context,int point) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt("curren_point", point);
		editor.commit();
	}
	
	public static int getCurrentSelectPoint(Context  context) {
		return getSharedPreferences(context).getInt("curren_point",0);
	}
	
	public static void saveChallengeCurrentSelectPoint(Context context,int point) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt("challenge_curren_point", point);
		editor.commit();
	}
	
	public static int getChallengeCurrentSelectPoint(Context  context) {
		return getSharedPreferences(context).getInt("challenge_curren_point",0);
	}
	
	public static void settingProgress(Context  context,int key_progress,int money,String items) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt("progress", key_progress);
		editor.putInt("money", money);
		editor.putString("items", items);
		editor.commit();
	}
	
	/**
	 * Clears progress, money, items and all four per-level strings, but keeps the sound, volume,
	 * rating, play-time, selection and challenge-data entries. Returns whether the commit
	 * succeeded.
	 */
	public static boolean earseProgress(Context  context) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.remove("progress");
		editor.remove("money");
		editor.remove("items");
		editor.remove("progress_state");
		editor.remove("mission_state");
		editor.remove("mission_state_lock");
		editor.remove("mission_score");
		return editor.commit();
	}
	public static void setMusicVolume(Context  context,int volume) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt("setting_soundvolume", volume);
		editor.commit();
	}
	
	public static void setSound(Context  context,boolean isSound) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean("setting_sound", isSound);
		editor.commit();
	}
	/**
	 * The challenge type string itself is the preference key, so each type keeps its own entry.
	 */
	public static void updateChallengeData(Context  context,String challengeType,String challengeData) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(challengeType, challengeData);
		editor.commit();
	}
	
	public static String getChallengeData(Context  context,String type){
		return getSharedPreferences(context).getString(type, "");

	}

}
