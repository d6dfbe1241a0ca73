/*
 * Draws a growing android item that moves along a randomly chosen shared path and sends a removal
 * message to the game handler when its bottom edge reaches the screen bottom. Each frame onDraw
 * checks removal, draws, and on a timed step enlarges the scale and runs settingNextMotion to move
 * and update the collision box. reset restores the starting scale, timer, box and flag, and picks
 * a new path.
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

public class RAndroid extends Ball {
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
	
	public RAndroid(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		setId(HeaderConsts.BALL_ID_RANDROID);
		
		imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_randroid);
		//initial ball paths for motion
		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		scaleX = (float) 1/8;
		scaleY = (float) 1/8;
		//initial collision rectangle
		rectF = new RectF();
		//initial time countdown influences on ballUpdate interval
		countDownInterval = myCountBean.getCountDownInterval();
		// Zero makes the first frame after construction see the whole uptime as elapsed, so a
		// motion step normally happens at once.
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
		// The canvas was scaled about (x, y), so drawing at (x, y) keeps the top-left corner in
		// place while the image grows from it.
		canvas.drawBitmap(imageSrc, x, y, null);
		
		//calculate the situation based on motionInterval of game
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		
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
		// The box spans 30 to 60 percent of the bitmap's width and 50 to 60 percent of its height;
		// a 200 by 200 image gives x+60, y+100 to x+120, y+120.
		top = y + scaleImg.getHeight()/2;
		right = x + scaleImg.getWidth()*6/10;
		bottom = y + scaleImg.getHeight()*6/10;
		//only enable collision once the ball is scaled above 0.5
		if(scaleX > 0.5){
			// Scale passes 0.5 on the sixth step (0.515); until then the box stays at the zeros
			// set by reset, which gives no collision area.
			rectF.set(left, top, right, bottom);
			setRectF(rectF);
		}
	}
	
	@Override
	public void removeBall(){
		ballRemoveYet = true;
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_GANDROID, handler);
	}

	@Override
	public boolean isRemove() {
		boolean isRemove = false;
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
			// Only path 1 re-centres: a 400 pixel wide image at scale 0.125 is 50 wide, so on a
			// 720 pixel screen x becomes 335.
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
		// Call only once the item is out of play; reset and drawing both need the objects released
		// here.
		imageSrc.recycle();
		rectF = null;
	}
}
