/*
 * Draws a sun bitmap that grows as it moves along a path, and tells a Handler when it reaches the
 * screen bottom. Each onDraw scales and draws the bitmap. After each countDownInterval it adds
 * 0.065 to the scale and calls settingNextMotion, which moves the bitmap and updates its hit
 * rectangle; invalidate keeps new frames coming. reset clears this state and picks a new path
 * before the object is reused.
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

public class Sun extends Ball {
	Bitmap imageSrc,scaleImg;
	Context context;
	Handler handler;
	int overPath;
	String ballType;
	long beforeTime, countDownInterval;
	float scaleX,scaleY,top, left, right, bottom;
	/**
	 * Makes removeBall send its message only once per run.
	 */
	boolean ballRemoveYet;
	RectF rectF;
	Paint paint;

	public Sun(Context context,final Handler handler) {
		super(context);

		this.context = context;
		this.handler = handler;
		
		setId(HeaderConsts.BALL_ID_SUN);
		
		imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_sun);

		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();

		scaleX = 0.125f;
		scaleY = 0.125f;

		rectF = new RectF();
		countDownInterval = myCountBean.getCountDownInterval();
		beforeTime = 0;
		paint = new Paint();
		paint.setColor(Color.BLACK);
	}

	public void reset(final Handler handler){
		super.reset(context);
		this.handler = handler;
		rectF.set(0, 0, 0, 0);
		beforeTime = 0;
		scaleX = 0.125f;
		scaleY = 0.125f;
		ballRemoveYet = false;
		// Truncating Math.random() times the list size gives an index from 0 to size minus 1.
		overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if( isRemove() && !ballRemoveYet ) {
			removeBall();
		}
		
		canvas.scale(scaleX,scaleY,x,y);
		canvas.drawBitmap(imageSrc, x, y, null);	

		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		if( elapsedTime > countDownInterval ) {
			beforeTime = SystemClock.uptimeMillis();
			scaleX += 0.065f;
			scaleY += 0.065f;
			settingNextMotion();
		}

		invalidate();
	}

	public void settingNextMotion(){
		settingScaleRotate();
		choosePath(overPath);

		// The box spans 30 to 60 percent of the unscaled bitmap width and 50 to 60 percent of its
		// height. For a bitmap 200 pixels wide, it runs from x+60 to x+120.
		left = x + scaleImg.getWidth()*3/10;
		top = y + scaleImg.getHeight()/2;
		right = x + scaleImg.getWidth()*6/10;
		bottom = y + scaleImg.getHeight()*6/10;

		// The scale starts at 0.125 and gains 0.065 per step, so it first passes 0.5 on the sixth
		// step (0.515). Until then the rectangle stays empty from reset.
		if( scaleX > 0.5 ) {
			rectF.set(left, top, right, bottom);
			this.setRectF(rectF);
		}
	}

	@Override
	public void removeBall(){
		ballRemoveYet = true;
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_SUN, handler);
	}

	@Override
	public boolean isRemove(){
		return (y+imageSrc.getHeight()*scaleY) >= screenHeight? true : false;
	}

	public void settingScaleRotate(){
		if(overPath == 1){
			scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
			scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
			x = (screenWidth - scaleBallWidth) / 2;
		}
		scaleImg = imageSrc;
	}

	public void setRectF(RectF rectF){
		this.rectF = rectF;
	};

	public RectF getRectF(){
		return rectF;
	}
	
	// 釋放資源
	public void recycle(){
		imageSrc.recycle();
		rectF = null;
	}
}
