/*
 * Contract for ball actors: hit rectangle access, reset with a Handler, and visibility.
 */
package com.renviren.header.intf;

import android.graphics.RectF;
import android.os.Handler;

public interface BallIntf {
	public RectF getRectF();
	
	public void setRectF(RectF rectF);

	public void reset(Handler handler);
	
	public void setVisibility(int visibility);
}
