/*
 * Draws a knife item that grows on screen while following one of the shared ball paths, and tells
 * the game handler once it reaches the bottom edge. onDraw drives the cycle: it checks for
 * removal, draws the bitmap, and every countDownInterval milliseconds enlarges the scale and calls
 * settingNextMotion, which moves the item and refreshes its collision box. reset must run before
 * each reuse.
 */
package com.renviren.header.free.actor.ball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;

import com.renviren.header.free.R;
import com.renviren.header.free.actor.BallPath;
import com.renviren.header.free.consts.HeaderConsts;

public class Knife extends Ball {
	Context context;
	Handler handler;
	Bitmap imageSrc;
	boolean ballRemoveYet;
	int overPath;
	float scaleX;
	float scaleY;
	Bitmap scaleImg;
	String ballType;
	float left;
	float top;
	float right;
	float bottom;
	RectF rectF;
	Paint paint;
	
	long countDownInterval;
	long beforeTime;
	
	public Knife(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		setId(HeaderConsts.BALL_ID_KNIFE);
		
		imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_knife);
		//initial ball paths for motion
		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		scaleX = (float) 1/8;
		scaleY = (float) 1/8;
		//initial collision rectangle
		rectF = new RectF();
		//initial time countdown influences on ballUpdate interval
		countDownInterval = myCountBean.getCountDownInterval();
		beforeTime = 0;
		paint = new Paint();
	}
	
	@Override
	public void reset(Handler handler){
		super.reset(context);
		this.handler = handler;
		rectF.set(0, 0, 0, 0);
		beforeTime = 0;
		scaleX = (float) 1/8;
		scaleY = (float) 1/8;
		ballRemoveYet = false;
		// Math.random() is below 1, so the cast index falls between 0 and the path count minus
		// one.
		overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//check for sending msg of ball removing
		if(isRemove() && !ballRemoveYet){
			removeBall();
		}
		//scale ball by canvas 
		canvas.scale(scaleX, scaleY, x, y);
		canvas.drawBitmap(imageSrc, x, y, null);
		
		//calculate the situation based on motionInterval of game
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		
		if(elapsedTime > countDownInterval){
			beforeTime = SystemClock.uptimeMillis();
			// Each step adds 0.065, so from 0.125 the scale first passes 0.6 on the eighth step,
			// at 0.645.
			scaleX = scaleX + 13.0F/200;
			scaleY = scaleY + 13.0F/200;
			settingNextMotion();
		}
		invalidate();
	}
	
	@Override
	public void settingNextMotion(){
		settingScaleRotate();
		choosePath(overPath);
		
		// Fractions of the unscaled bitmap with integer division: a 200 by 200 image gives a box
		// from x+60, y+80 to x+120, y+140.
		left = x + scaleImg.getWidth()*3/10;
		top = y + scaleImg.getHeight()*4/10;
		right = x + scaleImg.getWidth()*6/10;
		bottom = y + scaleImg.getHeight()*7/10;
	
		//only enable collision once the ball is scaled above 0.6
		if(scaleX > 0.6){
			rectF.set(left, top, right, bottom);
			setRectF(rectF);
		}
	}
	
	@Override
	public void removeBall(){
		ballRemoveYet = true;
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_KNIFE, handler);
	}

	@Override
	public boolean isRemove() {
		boolean isRemove = false;
		// Uses the drawn height: a 200 pixel image at scale 0.645 is 129 tall, so on an 800 pixel
		// screen removal starts at y 671.
		if((y  + imageSrc.getHeight()*scaleY) >= screenHeight){	
			isRemove = true;
		}
		return isRemove;
	}

	@Override
	public void settingScaleRotate() {
		if(overPath == 1){
			scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
			scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
			x =  (screenWidth - scaleBallWidth) / 2;
		}
		scaleImg = imageSrc;
	}
	
	//setting Rectangle
	@Override
	public void setRectF(RectF rectF){
		this.rectF = rectF;
	}
	
	//to get Rectangle
	@Override
	public RectF getRectF(){
		return rectF;
	}
	
	//recycle Bitmap
	public void recycle(){
		// After this the item can no longer be drawn or reset, since both need the bitmap or the
		// rectangle.
		imageSrc.recycle();
		rectF = null;
	}
}
