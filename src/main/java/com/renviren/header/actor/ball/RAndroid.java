/*
 * Draws the item_randroid image as an item that grows on a timer while moving along one randomly
 * chosen ball path. Each frame, onDraw checks for the screen bottom and draws at the current
 * scale. Once per countDownInterval it adds 0.065 to the scale and calls settingNextMotion to move
 * the item and update its hit box. reset(Handler) prepares each new life and supplies the handler
 * that receives the removal message.
 */
package com.renviren.header.actor.ball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;

import com.renviren.header.R;
import com.renviren.header.actor.BallPath;
import com.renviren.header.consts.HeaderConsts;

public class RAndroid extends Ball{
	Context context;
	String ballType;
	Handler handler;
	
	Bitmap scaleImg;
	Bitmap imageSrc;
	
	float scaleX, scaleY;
	
	int overPath;
	boolean ballRemoveYet;
	
	RectF rectF;
	
	float left,top,bottom,right;
	
	long countDownInterval;
	long beforeTime;
	
	Paint paint;
	
	public RAndroid(Context context, Handler handler){
		super(context);
		this.context = context;
		this.handler = handler;
		this.setId(HeaderConsts.BALL_ID_RANDROID);
		imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_randroid);

		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		
		scaleX = 0.125f;
		scaleY = 0.125f;

		rectF = new RectF();
		
		countDownInterval = myCountBean.getCountDownInterval();
		beforeTime = 0;
		
		paint =new Paint();
		paint.setColor(Color.BLACK);
	}
	
	@Override
	public void reset(Handler handler){
		super.reset(context);
		this.handler = handler;

		rectF.set(0, 0, 0, 0);
		beforeTime = 0;
		scaleX = 0.125f;
		scaleY = 0.125f;
		ballRemoveYet = false;
		// Math.random() is below 1, so the index always falls between 0 and size minus 1.
		this.overPath = path.getBallPath((int)(Math.random() * ballPaths.size()));
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		if(isRemove() && !ballRemoveYet){
			removeBall();
		}

		canvas.scale(scaleX, scaleY, x, y);
		canvas.drawBitmap(imageSrc, x, y, null);
		
		long afterTime = SystemClock.uptimeMillis() - beforeTime;
		// The scale grows once per interval, not once per frame, so its growth rate does not
		// follow the frame rate.
		if(afterTime>countDownInterval){
			
			beforeTime = SystemClock.uptimeMillis();
			
			scaleX += 0.065f;
			scaleY += 0.065f;
			
			settingNextMotion();
		}

		invalidate();
	}

	@Override
	public void settingNextMotion() {
		settingScaleRotate();	
		choosePath(this.overPath);
		
		// The box uses integer division on the unscaled bitmap size: a 95 px wide image gives left
		// = x + 28 and right = x + 57.
		left = x + scaleImg.getWidth() * 3/10;
		top = y + scaleImg.getHeight()/2;
		right = x + scaleImg.getWidth() * 6 /10;
		bottom = y + scaleImg.getHeight() * 6/10;
		
		// The scale first passes 0.5 on the sixth step (0.515), so no hit box exists while the
		// item is small.
		if(scaleX>0.5){
			rectF.set(left, top, right, bottom);
			this.setRectF(rectF);
		}
		
	}

	@Override
	public void removeBall() {
		ballRemoveYet = true;
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_GANDROID, handler);
	}


	@Override
	public boolean isRemove() {
		if( this.y + imageSrc.getHeight() * scaleY >= screenHeight){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void settingScaleRotate() {
		
		if(overPath==1){
			scaleBallWidth = (int)(imageSrc.getWidth() * scaleX);
			scaleBallHeight = (int)(imageSrc.getHeight() * scaleY);
			x = (screenWidth - scaleBallWidth)/2;
		}

		scaleImg = imageSrc;
	
	}

	@Override
	public void setRectF(RectF rectF) {
		this.rectF = rectF;
	}

	@Override
	public RectF getRectF() {
		return rectF;
	}
	
	public void recycle(){
		imageSrc.recycle();
		this.rectF = null;
	}
}
