/*
 * Global static on/off switch for rectangle collision tests; BallRobot.addBall turns it on.
 */
package com.renviren.header.free.tools;

import android.graphics.RectF;

/**
 * 是否碰撞偵測
 * 
 * 
 */
public class CollisionDetectionSprite {
	private static boolean isEnable;

	/** 碰撞偵測 (true/false) */
	public static boolean intersects(RectF rect1, RectF rect2) {
		// RectF.intersect also shrinks rect1 to the overlap when the two meet; while disabled,
		// rect1 is left untouched and false is returned.
		return isEnable ? rect1.intersect(rect2) : false;
	}

	public static void disable() {
		isEnable = false;
	}

	public static void enable() {
		isEnable = true;
	}
}
