/*
 * Decides whether a finished round counts as passed in a given adventure or mission mode. It
 * compares the score with that mode's threshold from HeaderConsts. Two adventure modes add a
 * second limit when the matching actor is supplied: MODE_ADV_1 caps the corpse-water touch count
 * and MODE_ADV_6 caps the gold count. A mode with no matching case falls through the switch and
 * returns false.
 */
package com.renviren.header.free.tools;

import com.renviren.header.free.actor.ball.CorpseWater;
import com.renviren.header.free.actor.ball.Gold;
import com.renviren.header.free.consts.HeaderConsts;

public class Judgment {
	/**
	 * The score check is inclusive, so a score exactly equal to the mode's threshold passes.
	 */
	public static boolean isGamePass(int gameMode, int score, CorpseWater corpseWater, Gold gold) {
		boolean isPass = false;
		
		switch (gameMode) {
		case HeaderConsts.MODE_ADV_0:
			if (score >= HeaderConsts.MODE_ADV_RULE_0) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_ADV_1:
			// With no CorpseWater the touch limit is skipped and only the score decides, so
			// callers without that actor still get a score-only judgment.
			if (corpseWater != null) {
				// Up to 4 touches are allowed: 4 touches with the threshold score passes, while 5
				// touches fails whatever the score.
				if (score >= HeaderConsts.MODE_ADV_RULE_1 && corpseWater.getCorpseWaterTouchCount() <= 4) 
					isPass = true;
				else
					isPass = false;
			} else {
				if (score >= HeaderConsts.MODE_ADV_RULE_1) 
					isPass = true;
				else
					isPass = false;
			}
			break;
		case HeaderConsts.MODE_ADV_2:
			if (score >= HeaderConsts.MODE_ADV_RULE_2) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_ADV_3:
			if (score >= HeaderConsts.MODE_ADV_RULE_3) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_ADV_4:
			if (score >= HeaderConsts.MODE_ADV_RULE_4) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_ADV_5:
			if (score >= HeaderConsts.MODE_ADV_RULE_5) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_ADV_6:
			// With no Gold the count limit is skipped and only the score decides.
			if (gold != null) {
				// A gold count of 0 or 1 passes alongside the threshold score; a count of 2 fails
				// even with a higher score.
				if (score >= HeaderConsts.MODE_ADV_RULE_6 && gold.getGoldCount() <= 1) 
					isPass = true;
				else
					isPass = false;
			} else {
				if (score >= HeaderConsts.MODE_ADV_RULE_6) 
					isPass = true;
				else
					isPass = false;
			}
			break;
		case HeaderConsts.MODE_ADV_7:
			if (score >= HeaderConsts.MODE_ADV_RULE_7) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_ADV_8:
			if (score >= HeaderConsts.MODE_ADV_RULE_8) 
				isPass = true;
			else
				isPass = false;
			break;

		// Every mission mode is judged on score alone.
		case HeaderConsts.MODE_MISSION_0:
			if (score >= HeaderConsts.MODE_MISSION_RULE_0) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_MISSION_1:
			if (score >= HeaderConsts.MODE_MISSION_RULE_1) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_MISSION_2:
			if (score >= HeaderConsts.MODE_MISSION_RULE_2) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_MISSION_3:
			if (score >= HeaderConsts.MODE_MISSION_RULE_3) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_MISSION_4:
			if (score >= HeaderConsts.MODE_MISSION_RULE_4) 
				isPass = true;
			else
				isPass = false;
			break;
		case HeaderConsts.MODE_MISSION_5:
			if (score >= HeaderConsts.MODE_MISSION_RULE_5) 
				isPass = true;
			else
				isPass = false;
			break;
		}
		
		return isPass;
	}
}
