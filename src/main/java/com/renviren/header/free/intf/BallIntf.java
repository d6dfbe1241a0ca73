/*
 * Contract for a sprite: reset with a Handler, set its visibility, and read or replace its
 * bounding RectF.
 */
package com.renviren.header.free.intf;

import android.graphics.RectF;
import android.os.Handler;

/**
 * sprite 介面
 * 
 * 
 */
public interface BallIntf {

	public void reset(Handler handler);

	public void setVisibility(int visability);

	public RectF getRectF();

	public void setRectF(RectF rectf);
}
