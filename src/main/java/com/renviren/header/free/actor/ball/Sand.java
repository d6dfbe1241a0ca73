/*
 * Draws a sand item that grows each timed step while moving along one of the shared ball paths,
 * and notifies the game handler once when its drawn bottom reaches the screen bottom. onDraw
 * checks removal first, then draws, then, when countDownInterval has elapsed, grows the scale and
 * calls settingNextMotion to reposition and refresh the collision box. reset prepares the item for
 * reuse with a fresh random path.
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

public class Sand extends Ball {
	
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
	 * Sand: initial the related attribute of ball
	 * @param context
	 */
	public Sand(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		setId(HeaderConsts.BALL_ID_SAND);
		
		imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_sand);
		//initial ball paths for motion
		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		// Every item starts at one eighth size; reset restores the same value.
		scaleX = (float) 1/8;
		scaleY = (float) 1/8;
		//initial collision rectangle
		rectF = new RectF();
		//initial time countdown influences on ballUpdate interval
		countDownInterval = myCountBean.getCountDownInterval();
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
		// The random index stays between 0 and the path count minus one, because Math.random()
		// never reaches 1.
		overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//check for sending msg of ball removing
		if(isRemove() && !ballRemoveYet){
			// Sends the removal message and sets the flag, so later frames that still satisfy
			// isRemove send nothing more.
			removeBall();
		}
		//scale ball by canvas 
		canvas.scale(scaleX, scaleY, x, y);
		canvas.drawBitmap(imageSrc, x, y, null);
		//calculate the situation based on motionInterval of game
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		
		// Steps are timed by uptime, not by frame count: with a 100 ms interval and 16 ms frames,
		// about one frame in seven advances the motion.
		if(elapsedTime > countDownInterval){
			beforeTime = SystemClock.uptimeMillis();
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
		// Integer division on unscaled bitmap sizes: a 150 pixel high image gives top y+75 and
		// bottom y+90.
		top = y + scaleImg.getHeight()/2;
		right = x + scaleImg.getWidth()*6/10;
		bottom = y + scaleImg.getHeight()*6/10;
		//only enable collision once the ball is scaled above 0.5
		if(scaleX > 0.5){
			// The sixth step brings scaleX to 0.515, the first value above 0.5, so the box only
			// takes effect from then on.
			rectF.set(left, top, right, bottom);
			setRectF(rectF);
		}
	}
	
	@Override
	public void removeBall(){
		ballRemoveYet = true;
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_SAND, handler);
	}

	@Override
	public boolean isRemove() {
		boolean isRemove = false;
		// For a 300 pixel image at scale 0.515, the drawn height is about 154, so removal begins
		// when y reaches the screen height minus 154.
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
		// Releases the bitmap and drops the rectangle; the item must not be drawn or reset
		// afterwards.
		imageSrc.recycle();
		rectF = null;
	}
}
