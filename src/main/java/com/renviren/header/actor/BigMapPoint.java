/*
 * Draws a single marker bitmap at one of nine fixed spots on the big map. The constructor picks
 * the coordinate table that matches the device screen mode. moveToAssignPoint then sets which spot
 * is drawn and asks for a redraw.
 */
package com.renviren.header.actor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.renviren.header.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.consts.HeaderConsts;

public class BigMapPoint extends View{
	
	/**
	 * Each X table pairs by index with the Y table for the same screen size. Index i in both gives
	 * the pixel position of spot i, so valid indexes run from 0 to 8.
	 */
	private final Integer[] drawX_854_480 = {
		71,86, 120, 187, 305, 373, 316, 278, 223};
    private final Integer[] drawY_854_480 = {
		114, 282, 469, 351, 302, 508, 545, 448, 428};
	
	private final Integer[] drawX_800_480 = {
		71, 87, 123, 190, 308, 375, 316, 277, 220};
    private final Integer[] drawY_800_480 = {
		105, 270, 442, 328, 279, 473, 509, 420, 396};
    
	private final Integer[] drawX_480_320 = {
		49, 57,83, 129, 202, 250, 212, 184, 147};
	private final Integer[] drawY_480_320 = {
		60, 158, 260, 192, 167, 279, 302, 249, 239};
	
    Bitmap pointPic; 
    int currentIndex;
    Integer[] drawX;
    Integer[] drawY;
    DeviceBean device;

    public BigMapPoint(Context context) {
        super(context);
    	pointPic = BitmapFactory.decodeResource(getResources(), R.drawable.bigmap_point);
    	device = DeviceBean.getInstance();
    	// The table is chosen once here, so a later change of screen mode does not switch tables.
    	int screenSizeMode = device.getDeviceScreenMode();
    	if (screenSizeMode == HeaderConsts.DEVICE_SCREEN_LARGE){
	    	drawX = drawX_854_480;
	    	drawY = drawY_854_480;
    	}else if (screenSizeMode== HeaderConsts.DEVICE_SCREEN_NORMAL){
	    	drawX = drawX_800_480;
	    	drawY = drawY_800_480;
    	}else if (screenSizeMode== HeaderConsts.DEVICE_SCREEN_SMALL){
	    	drawX = drawX_480_320;
	    	drawY = drawY_480_320;
    	}
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    	// currentIndex starts at 0, so before any move the marker sits on the first spot.
    	canvas.drawBitmap(pointPic, drawX[currentIndex], drawY[currentIndex], null);
    }
    
    public void moveToAssignPoint(int currentIndex){
    	this.currentIndex = currentIndex;
        // invalidate schedules onDraw, which then reads the new index.
        invalidate();
    }
}
