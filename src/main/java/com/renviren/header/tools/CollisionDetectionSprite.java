/*
 * Static on/off switch for rectangle hit tests; while disabled intersects returns false, and when
 * enabled RectF.intersect also shrinks srcRF to the overlap.
 */
package com.renviren.header.tools;

import android.graphics.RectF;

public class CollisionDetectionSprite {
	private static boolean isEnable;
	public static boolean intersects(RectF srcRF, RectF dstRF) {
		return isEnable ? srcRF.intersect(dstRF) : false;
	}
	
	public static void disable() {
		isEnable = false;
	}
	
	public static void enable() {
		isEnable = true;
	}

}
