/*
 * Reads and writes the app's default SharedPreferences for settings (sound, vibration, volume,
 * rating, play count) and for game progress. Adventure and mission progress are stored as
 * comma-separated strings whose i-th entry belongs to level i. "progress_state" and
 * "mission_state" hold "true"/"false" flags, "mission_state_lock" holds lock flags and
 * "mission_score" holds scores. Readers split on commas and fall back to a default for missing
 * entries; writers either append an entry or rewrite one index. Each writer commits its own editor
 * synchronously, so a later read sees the earlier writes.
 */
package com.renviren.header.free.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Log;

public class PreferenceUtil {
    /**
     * The default preferences are fetched again on every call; this class caches nothing.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isVibratior(Context context) {
    	return getSharedPreferences(context).getBoolean("setting_vibrator", true);
    }
    
    public static boolean isSound(Context context) {
		return getSharedPreferences(context).getBoolean("setting_sound", true);
	}
    
    /**
     * Returns 0 when sound is off. Otherwise it returns the saved volume, or the current system
     * music-stream volume if no volume has been saved.
     */
    public static int getMusicVolume(Context context) {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return isSound(context) ? getSharedPreferences(context).getInt("setting_soundvolume", 
				audio.getStreamVolume(AudioManager.STREAM_MUSIC)) : 0;
	}
    
    public static int getAdvProgress(Context context) {
    	return getSharedPreferences(context).getInt("progress", 0);
    }
    
    /**
     * Returns the adventure flag at index progress. Example: for "true,false", progress 1 gives
     * false and progress 2 gives false because the list is too short. Any text other than "true"
     * parses as false.
     */
    public static boolean getProgressState(Context context, int progress) {
    	boolean state = false;
    	// An empty stored string splits into a single empty entry, so index 0 reads as false.
    	String[] states = getAllProgressState(context).split(",");
    	try {
    		if (states.length > progress)
    			state = Boolean.valueOf(states[progress]);
    		else
    			state = false;
    	} catch (ArrayIndexOutOfBoundsException e) {
    		// A negative index lands here, and the method returns false.
    		Log.w("log","no progress");
    	}
    	
    	return state;
    }
    
    public static String getAllProgressState(Context context) {
    	return getSharedPreferences(context).getString("progress_state", "");
    }
    
    public static boolean getMissionProgressState(Context context, int progress) {
    	boolean state = false;
    	String[] states = getMissionState(context).split(",");
    	try {
    		if (states.length > progress) 
    			state = Boolean.valueOf(states[progress]);
    		else
    			state = false;
    	} catch (ArrayIndexOutOfBoundsException e) {
    		Log.w("log","no progress");
    	}
    	
    	return state;
    }
    
    public static String getMissionState(Context context) {
    	return getSharedPreferences(context).getString("mission_state", "");
    }
    
    public static String getMissionLockState(Context context) {
    	return getSharedPreferences(context).getString("mission_state_lock", "");
    }
    
    /**
     * Starts from locked. With no lock string saved, only level 0 is unlocked. Example: for
     * "false,false", levels 0 and 1 read as unlocked, and level 2 stays locked because a length of
     * 2 is not greater than 2.
     */
    public static boolean isMissionLocked(Context context, int challengeLevel) {
    	boolean isLocked = true;
    	
    	String nowState = getMissionLockState(context);
    	String[] states = nowState.split(",");
    	try {
    		if (StringUtils.isBlankorNull(nowState) && challengeLevel == 0)
    			isLocked = false;
    		else if (states.length > challengeLevel)
    			isLocked = Boolean.valueOf(states[challengeLevel]);
    		else
    			isLocked = true;
    	} catch (ArrayIndexOutOfBoundsException e) {
    		Log.w("log","no progress");
    	}
    	
    	return isLocked;
    }
    
    public static boolean getRatingState(Context context) {
    	return getSharedPreferences(context).getBoolean("setting_ratingstate", false);
    }
    
    public static void saveRatingState(Context context) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	editor.putBoolean("setting_ratingstate", true);
    	editor.commit();
    }
    
    public static int getPlayTime(Context context) {
    	return getSharedPreferences(context).getInt("setting_playtime", 0);
    }
    
    /**
     * Reads the stored count and commits that count plus one, so the first call stores 1.
     */
    public static void addPlayTime(Context context) {
    	int playtime = getPlayTime(context);
    	playtime += 1;
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	editor.putInt("setting_playtime", playtime);
    	editor.commit();
    }
    
    /**
     * Records a cleared mission by appending its score to "mission_score", "true" to
     * "mission_state" and "false" (unlocked) to the lock list. On the first clear the lock list
     * becomes "false,false", which unlocks the next level as well. Example: state "true" with
     * locks "false,false" becomes "true,true" with "false,false,false".
     */
    public static void saveMissionProgress(Context context, int score, int progress) {
    	// This editor is opened before addMissionScore commits its own editor; the two editors
    	// change different keys, so this later commit leaves the score write intact.
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	String nowState = getMissionState(context);
    	String nowLockState = getMissionLockState(context);
    	
    	addMissionScore(context, score, progress);
    	
    	if (StringUtils.isBlankorNull(nowState)) {
    		editor.putString("mission_state", "true");
    		editor.putString("mission_state_lock", "false,false");
    	} else {
    		nowState += ",true";
    		nowLockState += ",false";
    		editor.putString("mission_state", nowState);
    		editor.putString("mission_state_lock", nowLockState);
    	}
    	
    	editor.commit();
    }
    
    /**
     * Appends the score as the next comma entry: "" becomes "120", and "120" becomes "120,95".
     */
    public static void addMissionScore(Context context, int score, int progress) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	
    	String allScore = getAllMissionModeScore(context);
    	
    	if (StringUtils.isBlankorNull(allScore))
    		allScore = "" + score;
		else
			allScore = allScore + "," + score;
    	
    	editor.putString("mission_score", allScore);
    	editor.commit();
    }
    
    /**
     * Rewrites the score at index progress only when the new score is higher than the stored one.
     * Example: "120,95" with progress 1 and score 100 becomes "120,100", while score 90 commits no
     * change. An index past the end is never reached by the loop, so the string is rewritten
     * unchanged.
     */
    public static void updateChallengeScore(Context context, int score, int progress) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	int saveScore = getMissionModeScore(context, progress);
    	
    	if (score > saveScore) {
    		String[] scores = getAllMissionModeScore(context).split(",");
    		StringBuffer sb = new StringBuffer(); 
    		
    		for (int i=0; i<scores.length; i++) {
    			if (i == progress) 
    				scores[i] = "" + score;
    			
    			sb.append(scores[i] + ",");
    		}
    		
    		// Drops the trailing comma; split always yields at least one entry, so the buffer is
    		// never empty here.
    		sb.setLength(sb.length() - 1);
    		
    		editor.putString("mission_score", sb.toString());
    	}
    	
    	editor.commit();
    }
    
    /**
     * A missing or blank entry reads as 0; a non-numeric entry throws NumberFormatException, which
     * is not caught here.
     */
    public static int getMissionModeScore(Context context, int progress) {
    	int score = 0;
    	String[] scores = getAllMissionModeScore(context).split(",");
    	
    	try {
    		if (scores.length > progress) {
    			String scoreStr = scores[progress];
    			
    			if (StringUtils.isBlankorNull(scoreStr))
    				score = 0;
    			else
    				score = Integer.valueOf(scoreStr);
    		}
        } catch (ArrayIndexOutOfBoundsException e) {
        	Log.w("log", "no progress");
    	}
    	
    	return score;
    }
    
    public static String getAllMissionModeScore(Context context) {
    	return getSharedPreferences(context).getString("mission_score", "");
    }
    
    /**
     * Returns 200 when no money has been saved yet.
     */
    public static int getAdvMoney(Context context) {
    	return getSharedPreferences(context).getInt("money", 200);
    }
    
    public static String getAdvItems(Context context) {
    	return getSharedPreferences(context).getString("items", "");
    }
    
    /**
     * Replaces the flag at index progress and keeps the rest. Example: "true,true" with progress 1
     * and "false" becomes "true,false". When nothing is stored yet, state becomes the whole string
     * whatever progress is, and an index past the end changes nothing.
     */
    public static void saveProgressState(Context context, int progress, String state) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	
    	String nowState = getAllProgressState(context);
    	String[] states = nowState.split(",");
    	
    	if (StringUtils.isBlankorNull(nowState))
    		editor.putString("progress_state", state);
    	else {
    		StringBuffer sb = new StringBuffer(); 
    		
    		for (int i=0; i<states.length; i++) {
    			if (i == progress)
    				states[i] = state;
    			sb.append(states[i] + ",");
    		}
    		
    		sb.setLength(sb.length() - 1);
    		editor.putString("progress_state", sb.toString());
    		
    	}
    	
    	
    	editor.commit();
    }
    
    /**
     * Appends a "true" flag for the next adventure level; the first call stores just "true".
     */
    public static void saveCurrentProgressState(Context context) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	String nowState = getAllProgressState(context);
    	
    	if (StringUtils.isBlankorNull(nowState))
    		editor.putString("progress_state", "true");
    	else {
    		nowState += ",true";
    		editor.putString("progress_state", nowState);
    	}
    	
    	editor.commit();
    }
    
    public static void saveCurrentSelectPoint(Context context, int point) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	// getCurrentSelectPoint reads this same key, so the two must stay in step.
    	editor.putInt("curren_point", point);
    	editor.commit();
    }
    
    public static int getCurrentSelectPoint(Context context) {
    	return getSharedPreferences(context).getInt("curren_point", 0);
    }
    
    public static void saveChallengeCurrentSelectPoint(Context context, int point) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt("challenge_curren_point", point);
		editor.commit();
    }

    public static int getChallengeCurrentSelectPoint(Context context) {
    	return getSharedPreferences(context).getInt("challenge_curren_point", 0);
    }
    
    /**
     * Saves level, money and items in one commit, so they are stored together.
     */
    public static void settingProgress(Context context, int key_progress, int money, String items) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	editor.putInt("progress", key_progress);
    	editor.putInt("money", money);
    	editor.putString("items", items);
    	editor.commit();
    }
    
    /**
     * Removes all progress and mission keys but keeps settings, play time, rating state and
     * selected points. It returns the result of commit.
     */
    public static boolean earseProgress(Context context) {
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
    
    public static void setMusicVolume(Context context, int volume) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	editor.putInt("setting_soundvolume", volume);
    	editor.commit();
    }
    
    public static void setSound(Context context, boolean isSound) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	editor.putBoolean("setting_sound", isSound);
    	editor.commit();
    }
    
    /**
     * The challenge type string is used directly as the preference key; getChallengeData reads it
     * back and returns "" when the key is absent.
     */
    public static void updateChallengeData(Context context, String challengeType, String challengeData) {
    	SharedPreferences.Editor editor = getSharedPreferences(context).edit();
    	editor.putString(challengeType, challengeData);
    	editor.commit();
    }
    
    public static String getChallengeData(Context context, String type) {
    	return getSharedPreferences(context).getString(type, "");
    }
}
