package com.renviren.header.free.tools;

import com.renviren.header.free.actor.ball.CorpseWater;
import com.renviren.header.free.actor.ball.Gold;

public class Judgment {
	/**
	 * Maps a game mode and score to pass or fail. Any mode not listed in the switch, such as 19 or
	 * 76, falls through and fails. The two ball objects may be null; when null, only the score is
	 * checked.
	 */
	public static boolean isGamePass(int gameMode, int score, CorpseWater corpseWater, Gold gold) {
		boolean isPass = false;
		
		switch (gameMode) {
		case 10:
			if (score >= 70) 
				isPass = true;
			else
				isPass = false;
			break;
		case 11:
			// In mode 11 a present corpse-water object adds a second rule: at most 4 touches. For
			// example, score 60 with 5 touches fails.
			if (corpseWater != null) {
				if (score >= 50 && corpseWater.getCorpseWaterTouchCount() <= 4) 
					isPass = true;
				else
					isPass = false;
			} else {
				if (score >= 50) 
					isPass = true;
				else
					isPass = false;
			}
			break;
		case 12:
			if (score >= 100) 
				isPass = true;
			else
				isPass = false;
			break;
		case 13:
			if (score >= 110) 
				isPass = true;
			else
				isPass = false;
			break;
		case 14:
			if (score >= 130) 
				isPass = true;
			else
				isPass = false;
			break;
		case 15:
			if (score >= 170) 
				isPass = true;
			else
				isPass = false;
			break;
		case 16:
			// In mode 16 a present gold object adds a second rule: a gold count of at most 1. For
			// example, score 120 with count 2 fails.
			if (gold != null) {
				if (score >= 100 && gold.getGoldCount() <= 1) 
					isPass = true;
				else
					isPass = false;
			} else {
				if (score >= 100) 
					isPass = true;
				else
					isPass = false;
			}
			break;
		case 17:
			if (score >= 220) 
				isPass = true;
			else
				isPass = false;
			break;
		case 18:
			if (score >= 450) 
				isPass = true;
			else
				isPass = false;
			break;

		case 70:
			if (score >= 120) 
				isPass = true;
			else
				isPass = false;
			break;
		case 71:
			if (score >= 100) 
				isPass = true;
			else
				isPass = false;
			break;
		case 72:
			if (score >= 80) 
				isPass = true;
			else
				isPass = false;
			break;
		case 73:
			if (score >= 80) 
				isPass = true;
			else
				isPass = false;
			break;
		case 74:
			if (score >= 90) 
				isPass = true;
			else
				isPass = false;
			break;
		case 75:
			if (score >= 100) 
				isPass = true;
			else
				isPass = false;
			break;
		}
		
		return isPass;
	}
}
