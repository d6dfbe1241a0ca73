/*
 * Draws a shoes item that grows each timed step while moving along one of the shared ball paths,
 * and tells the game handler once it reaches the bottom of the screen. onDraw checks removal,
 * draws the bitmap scaled about its corner, then on each elapsed interval grows the scale and
 * calls settingNextMotion, which moves it with choosePath and sets the collision box. reset must
 * run before reuse.
 */
package com.renviren.header.free.actor.ball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;

import com.renviren.header.free.R;
import com.renviren.header.free.actor.BallPath;
import com.renviren.header.free.consts.HeaderConsts;

public class Shoes extends Ball {
	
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
	
	/**
	 * Shoes: initial the related attribute of ball
	 * @param context
	 */
	public Shoes(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		setId(HeaderConsts.BALL_ID_SHOES);
		
		imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_shoes);
		//initial ball paths for motion
		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		scaleX = (float) 1/8;
		scaleY = (float) 1/8;
		//initial collision rectangle
		rectF = new RectF();
		//initial time countdown influences on ballUpdate interval
		countDownInterval = myCountBean.getCountDownInterval();
		// Zero makes the first frame after construction treat the whole uptime as elapsed, so a
		// step normally runs on it.
		beforeTime = 0;
		paint = new Paint();
		paint.setColor(Color.BLACK);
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
		// Picks a path index in the range 0 to the path count minus one; the choice holds until
		// the next reset.
		overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//check for sending msg of ball removing
		if(isRemove() && !ballRemoveYet){
			// Only the first frame that meets the removal condition sends a message, because
			// removeBall sets the flag.
			removeBall();
		}
		//scale ball by canvas 
		canvas.scale(scaleX, scaleY, x, y);
		// Drawing at (x, y) after scaling about (x, y) keeps the top-left corner fixed as the
		// image grows.
		canvas.drawBitmap(imageSrc, x, y, null);
		//calculate the situation based on motionInterval of game
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		
		if(elapsedTime > countDownInterval){
			beforeTime = SystemClock.uptimeMillis();
			// Scale grows by 0.065 per step, so it reaches 0.645 on the eighth step, the first
			// value above 0.6.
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
		left = x + scaleImg.getWidth()*3/10;
		// The box covers 40 to 70 percent of the unscaled height; a 100 pixel high image gives
		// y+40 to y+70.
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
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_SHOES, handler);
	}

	@Override
	public boolean isRemove() {
		boolean isRemove = false;
		if((y  + imageSrc.getHeight()*scaleY) >= screenHeight){	
			// A 200 pixel image at scale 0.645 is 129 tall, so on an 800 pixel screen removal
			// begins at y 671.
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
		// Call only when the item is out of play; drawing and reset both need what is released
		// here.
		imageSrc.recycle();
		rectF = null;
	}
}
