package com.renviren.header.tools;

import com.renviren.header.actor.ball.CorpseWater;
import com.renviren.header.actor.ball.Gold;
import com.renviren.header.consts.HeaderConsts;

public class Judgment {
	/**
	 * Returns true only when score reaches the threshold for the given game mode. Any mode not
	 * listed here returns false.
	 */
	public static boolean isGamePass(int gameMode, int score, CorpseWater corpseWater, Gold gold) {
		boolean isPass=false;
		switch (gameMode) {
		case HeaderConsts.MODE_ADV_0:
			if (score>=HeaderConsts.MODE_ADV_RULE_0) {
				isPass=true;
			} 
			break;
		case HeaderConsts.MODE_ADV_1:
			// For mode 11, a null corpseWater means only the score counts. Otherwise the touch
			// count must also be at most 4.
			if (corpseWater==null) {
				if (score>=HeaderConsts.MODE_ADV_RULE_1) {
					isPass=true;
				}
			} else {
				if (score>=HeaderConsts.MODE_ADV_RULE_1&&corpseWater.getCorpseWaterTouchCount()<=4) {
					isPass=true;
				} else {
					isPass=false;
				}
			}
			break;
		case HeaderConsts.MODE_ADV_2:
			if(score>=HeaderConsts.MODE_ADV_RULE_2) {
				isPass=true;
			}
			break;
		
		case HeaderConsts.MODE_ADV_3:
			if(score>=HeaderConsts.MODE_ADV_RULE_3) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_ADV_4:
			if(score>=HeaderConsts.MODE_ADV_RULE_4) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_ADV_5:
			if(score>=HeaderConsts.MODE_ADV_RULE_5) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_ADV_6:
			
			// For mode 16, a null gold means only the score counts. Otherwise the gold count must
			// also be at most 1.
			if (gold==null) {
				if (score>=HeaderConsts.MODE_ADV_RULE_6) {
					isPass=true;
				}
			} else {
				if (score>=HeaderConsts.MODE_ADV_RULE_6&&gold.getGoldCount()<=1) {
					isPass=true;
				} else {
					isPass=false;
				}
			}
			
			break;
		case HeaderConsts.MODE_ADV_7:
			if(score>=HeaderConsts.MODE_ADV_RULE_7) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_ADV_8:
			if(score>=HeaderConsts.MODE_ADV_RULE_8) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_MISSION_0:
			if(score>=HeaderConsts.MODE_MISSION_RULE_0) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_MISSION_1:
			if(score>=HeaderConsts.MODE_MISSION_RULE_1) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_MISSION_2:
			if(score>=HeaderConsts.MODE_MISSION_RULE_2) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_MISSION_3:
			if(score>=HeaderConsts.MODE_MISSION_RULE_3) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_MISSION_4:
			if(score>=HeaderConsts.MODE_MISSION_RULE_4) {
				isPass=true;
			}
			break;
		case HeaderConsts.MODE_MISSION_5:
			if(score>=HeaderConsts.MODE_MISSION_RULE_5) {
				isPass=true;
			}
			break;
		}
		return isPass;
	}
		
	
	
}
