/*
 * An item that grows from a small image in the screen's upper third while following a randomly
 * chosen path, invalidating itself on every draw. reset restores position, scale and the removal
 * flag and picks a new path; it must precede reuse. Each time countDownInterval ms have passed,
 * onDraw enlarges the scale by 0.065 and moves the item one step. When the scaled bottom reaches
 * screenHeight, it notifies the handler, only once per reset. The hit rectangle is set only after
 * scale passes 0.5.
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

public class BAndroid extends Ball {
	Context context;
	Handler handler;
	String ballType;
	Bitmap imageSrc, scaleImg;
	float scaleX, scaleY, left, top, right, bottom;
	RectF rectF;
	long countDownInterval, beforeTime;
	int overPath;
	boolean ballRemoveYet;
	Paint paint;

	public BAndroid(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		setId(HeaderConsts.BALL_ID_BANDROID);
		imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_bandroid);
		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		scaleX = 0.125f;
		scaleY = 0.125f;
		rectF = new RectF();
		countDownInterval = myCountBean.getCountDownInterval();
		beforeTime = 0L;
		paint = new Paint();
		paint.setColor(Color.BLACK);
	}
	
	// call activity existing, reset references
	@Override
	public void reset(Handler handler) {
		super.reset(context);
		this.handler = handler;
		rectF.set(0, 0, 0, 0);
		beforeTime = 0L;
		scaleX = 0.125f;
		scaleY = 0.125f;
		ballRemoveYet = false;
		// The index is drawn uniformly from [0, ballPaths.size()), and BallPath maps it to the
		// path number.
		overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}
	
	// draw ball
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The flag makes the removal message go out on the first qualifying frame only.
		if (isRemove() && !ballRemoveYet) {
			removeBall();
		}
		// draw (resize)
		canvas.scale(scaleX, scaleY, x, y);
		canvas.drawBitmap(imageSrc, x, y, null);
		
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		// Starting from 0.125, the sixth step reaches 0.515, the first value above 0.5, so only
		// then does the hit rectangle get set.
		if (elapsedTime > countDownInterval) {
			beforeTime = SystemClock.uptimeMillis();
			scaleX += 0.065f;
			scaleY += 0.065f;
			settingNextMotion();
		}
		invalidate();
	}

	// interface
	@Override
	public void settingNextMotion() {
		settingScaleRotate();
		super.choosePath(overPath);
		// scaleImg is the unscaled bitmap, so a 300-px-wide image gives left x+90 and right x+180;
		// top and bottom lie at 50% and 60% of its height below y.
		left = x + scaleImg.getWidth() * 3 / 10;
		top = y + scaleImg.getHeight() / 2;
		right = x + scaleImg.getWidth() * 6 / 10;
		bottom = y + scaleImg.getHeight() * 6 / 10;
		if (scaleX > 0.5) {
			rectF.set(left, top, right, bottom);
			setRectF(rectF);
		}
	}

	// interface
	@Override
	public void removeBall() {
		ballRemoveYet = true;
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_BANDROID, handler);
	}

	// interface
	@Override
	public boolean isRemove() {
		// True once y plus the drawn (scaled) height reaches the bottom of the usable screen.
		return (y + imageSrc.getHeight() * scaleY) >= screenHeight;
	}
	
	// interface
	@Override
	public void settingScaleRotate() {
		if (overPath == 1) { // upward
			scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
			scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
			// On path 1 only, x is recentered from the scaled width, e.g. (800 - 50) / 2 = 375;
			// paths 2 and 3 keep drifting x through choosePath.
			x = (screenWidth - scaleBallWidth) / 2;
		}
		scaleImg = imageSrc;
	}
	
	// interface
	@Override
	public void setRectF(RectF rectF) {
		this.rectF = rectF;
	}

	// interface
	@Override
	public RectF getRectF() {
		return this.rectF;
	}

	/**
	 * Drawing after this would use a recycled bitmap, so call it only once the view is gone.
	 */
	public void recycle() {
		this.imageSrc.recycle();
		this.rectF = null;
	}
}
