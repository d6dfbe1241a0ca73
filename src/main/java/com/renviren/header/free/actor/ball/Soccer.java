/*
 * Draws the soccer ball the player tries to score with: it grows each timed step while following a
 * randomly picked shared path. Once removed, a ball that was never scored triggers Marker's
 * scoreReset before the handler is told, so outside code must call setIsScore(true) on a hit. A
 * scored ball stops following its path and is removed on the next frame. reset clears the scored
 * flag and picks a new path.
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
import com.renviren.header.free.actor.Marker;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.consts.HeaderConsts;

public class Soccer extends Ball {
	DeviceBean device;
	Context context;
	Handler handler;
	Bitmap soccer;
	/**
	 * Set from outside through setIsScore; it stops path motion, forces removal, and skips the
	 * score reset.
	 */
	boolean isScore;
	int soccerPath;
	float scaleX;
	float scaleY;
	Bitmap scaleSoccer;
	int scaleSoccerWidth;
	int scaleSoccerHeight;
	float oppoSiteXLimit;
	float oppoSiteXOver;
	float oppoSiteYLimit;
	int xPath;
	String ballType;
	float left;
	float top;
	float right;
	float bottom;
	RectF soccerRect;
	Paint paint;
	
	long countDownInterval;
	long beforeTime;
	
	boolean ballRemoveYet;
	
	public Soccer(Context context, Handler handler) {
		super(context);
		setId(HeaderConsts.BALL_ID_SOCCER);
		soccer = BitmapFactory.decodeResource(res, R.drawable.item_soccer);
		this.context = context;
		this.handler = handler;
		scaleX = (float) 1/8;
		scaleY = (float) 1/8;
		device = DeviceBean.getInstance();
		// From the usable screen size: a 720 by 1200 area gives a y limit of 50, an x limit of 144
		// and an x over value of 480.
		oppoSiteYLimit = device.getCanUseScreenHeight()/24.0F;
		oppoSiteXLimit = device.getCanUseScreenWidth()/5;
		oppoSiteXOver = device.getCanUseScreenWidth()*2/3;
		//initial ball paths for motion
		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		//initial collision rectangle and paint
		soccerRect = new RectF();
		paint = new Paint();
		paint.setColor(Color.RED);
		//initial time countdown influences on ballUpdate interval
		countDownInterval = myCountBean.getCountDownInterval();
		beforeTime = 0;
		
		// Schedules a first draw so the onDraw cycle starts on its own.
		invalidate();
	}
	
	@Override
	public void reset(Handler handler){
		super.reset(context);
		this.handler = handler;
		soccerRect.set(0, 0, 0, 0);
		beforeTime = 0;
		scaleX = (float) 1/8;
		scaleY = (float) 1/8;
		ballRemoveYet = false;
		// Clearing the scored flag matters: left true, the reused ball would be removed on its
		// first frame.
		isScore = false;
		soccerPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}
	
	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		//check for sending msg of ball removing
		if(isRemove() && !ballRemoveYet){
			// A ball that leaves the screen without being scored resets the player's score through
			// Marker.
			if(!isScore){
				Marker.getInstance(getContext()).scoreReset();
			}
			// Setting the flag before sending keeps the message to one send, since isRemove stays
			// true while the ball is scored or below the edge.
			ballRemoveYet = true;
			sendMsg(HeaderConsts.BALL_STATE_REMOVE_SOCCER, handler);
		}
		//scale ball by canvas
		canvas.scale(scaleX, scaleY, x, y);
		canvas.drawBitmap(soccer, x, y, null);
		//calculate the situation based on motionInterval of game
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		
		if(elapsedTime > countDownInterval){
			beforeTime = SystemClock.uptimeMillis();
			// Adds 0.065 per step; from 0.125 the scale passes 0.5 on the sixth step, at 0.515.
			scaleX = scaleX + 13.0F/200;
			scaleY = scaleY + 13.0F/200;
			settingNextMotion();
		}
		invalidate();
	}
	
	@Override
	public void settingNextMotion(){
		//update scaled size and centered position
		settingScaleRotate();
		//setting path while not scored
		if(!isScore){
			// Skipping choosePath once scored holds the ball in place, except that path 1 still
			// re-centres it as it grows.
			choosePath(soccerPath);
		}
		//updating the collision rectangle
		collisionFunction();
	}
	
	public int getSoccerPath(){
		return soccerPath;
	}
	//collision condition when moving
	public void collisionFunction(){
		// Unlike the other items, the box is rebuilt or cleared on every step, so it is all zeros
		// whenever the scale is 0.5 or less.
		if(scaleX > 0.5){
			// The cast comes after integer division: a 205 pixel wide image gives 61, not 61.5.
			left = x + (float) (scaleSoccer.getWidth()*3/10);
			top = y + (float) (scaleSoccer.getHeight()/2);
			right = x + (float) (scaleSoccer.getWidth()*6/10);
			bottom = y + (float) (scaleSoccer.getHeight()*6/10);
		
			soccerRect.set(left, top, right, bottom);
		}else{
			soccerRect.set(0, 0, 0, 0);
		}
		setRectF(soccerRect);
	}
	
	@Override
	public void settingScaleRotate(){
		if(soccerPath == 1){
			scaleBallWidth = (int) (soccer.getWidth() * scaleX);
			scaleBallHeight = (int) (soccer.getHeight() * scaleY);
			x =  (screenWidth - scaleBallWidth) / 2;
		}
		scaleSoccer = soccer;
	}

	@Override
	public boolean isRemove() {
		boolean isRemove = false;
		// Uses the scaled height: a 200 pixel ball at scale 0.515 is 103 tall, so on an 800 pixel
		// screen removal starts at y 697.
		if((y + soccer.getHeight()*scaleY ) >= screenHeight){
			isRemove = true;
		}
		//a scored ball is always removed
		if(isScore){
			isRemove = true;
		}
		return isRemove;
	}
	
	public boolean isScore(){
		return isScore;
	}
	public void setIsScore(boolean isScore){
		this.isScore = isScore;
	}
	public void setOppositeXPath(int xPath){
		this.xPath = xPath;
	}

	/**
	 * Left empty because onDraw sends the removal message itself after the score check.
	 */
	@Override
	public void removeBall() {
	}
	
	//setting Rectangle
	@Override
	public void setRectF(RectF soccerRect){
		this.soccerRect = soccerRect;
	}
	
	//to get Rectangle
	@Override
	public RectF getRectF(){
		return soccerRect;
	}
	
	//recycle Bitmap
	public void recycle(){
		// Afterwards the ball cannot be drawn or reset, since both need the bitmap or the
		// rectangle.
		soccer.recycle();
		soccerRect = null;
	}


}
