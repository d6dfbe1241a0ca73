package com.renviren.header.tools;

import com.renviren.header.actor.ball.CorpseWater;
import com.renviren.header.actor.ball.Gold;

public class Judgment {
	/**
	 * Returns true only when score reaches the threshold for the given point. Any point not listed
	 * here returns false.
	 */
	public static boolean isGamePass(int point, int score, CorpseWater corpseWater, Gold gold) {
		boolean isPass=false;
		switch (point) {
		case 10:
			if (score>=70) {
				isPass=true;
			} 
			break;
		case 11:
			// For point 11, a null corpseWater means only the score counts. Otherwise the touch
			// count must also be at most 4.
			if (corpseWater==null) {
				if (score>=50) {
					isPass=true;
				}
			} else {
				if (score>=50&&corpseWater.getCorpseWaterTouchCount()<=4) {
					isPass=true;
				} else {
					isPass=false;
				}
			}
			break;
		case 12:
			if(score>=100) {
				isPass=true;
			}
			break;
		
		case 13:
			if(score>=110) {
				isPass=true;
			}
			break;
		case 14:
			if(score>=130) {
				isPass=true;
			}
			break;
		case 15:
			if(score>=170) {
				isPass=true;
			}
			break;
		case 16:
			
			// For point 16, a null gold means only the score counts. Otherwise the gold count must
			// also be at most 1.
			if (gold==null) {
				if (score>=100) {
					isPass=true;
				}
			} else {
				if (score>=100&&gold.getGoldCount()<=1) {
					isPass=true;
				} else {
					isPass=false;
				}
			}
			
			break;
		case 17:
			if(score>=220) {
				isPass=true;
			}
			break;
		case 18:
			if(score>=450) {
				isPass=true;
			}
			break;
		case 70:
			if(score>=120) {
				isPass=true;
			}
			break;
		case 71:
			if(score>=100) {
				isPass=true;
			}
			break;
		case 72:
			if(score>=80) {
				isPass=true;
			}
			break;
		case 73:
			if(score>=80) {
				isPass=true;
			}
			break;
		case 74:
			if(score>=90) {
				isPass=true;
			}
			break;
		case 75:
			if(score>=100) {
				isPass=true;
			}
			break;
		}
		return isPass;
	}
		
	
	
}
