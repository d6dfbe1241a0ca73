/*
 * An alpaca item that starts small in the upper third of the screen and grows while it moves along
 * a randomly chosen path, redrawing itself continuously. reset must run before each use: it
 * restores the start position and scale and picks the path. onDraw then advances scale and
 * position every countDownInterval ms. When the scaled image reaches the bottom edge, it posts a
 * removal message to the handler once per reset. Its hit rectangle stays empty until the scale
 * exceeds 0.5.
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

public class Alpaca extends Ball {
	Context context;
	Handler handler;
	String ballType;
	Bitmap alpaca, scaleAlpaca;
	float scaleX, scaleY, left, top, right, bottom;
	RectF rectF;
	long countDownInterval, beforeTime;
	int alpacaPath;
	boolean ballRemoveYet;
	Paint paint;
	
	public Alpaca(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		setId(HeaderConsts.BALL_ID_ALPACA);
		alpaca = BitmapFactory.decodeResource(res, R.drawable.item_alpaca);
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
		// The path comes from a uniformly random index in [0, ballPaths.size()).
		alpacaPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}
	
	// draw ball
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// ballRemoveYet keeps later frames from posting the removal message again.
		if (isRemove() && !ballRemoveYet) {
			removeBall();
		}
		// draw (resize)
		canvas.scale(scaleX, scaleY, x, y);
		canvas.drawBitmap(alpaca, x, y, null);
		// make next motion
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		// Growth depends on elapsed time, not frame count: 0.125 + 6 × 0.065 = 0.515, so the hit
		// rectangle first appears on the sixth step.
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
		super.choosePath(alpacaPath);
		// The hit box spans 30-60% of the unscaled width and 50-60% of the height from (x, y),
		// with integer division; a 200×200 bitmap gives x+60..x+120 and y+100..y+120.
		left = x + scaleAlpaca.getWidth() * 3 / 10;
		top = y + scaleAlpaca.getHeight() / 2;
		right = x + scaleAlpaca.getWidth() * 6 / 10;
		bottom = y + scaleAlpaca.getHeight() * 6 / 10;
		if (scaleX > 0.5) {
			rectF.set(left, top, right, bottom);
			setRectF(rectF);
		}
	}

	// interface
	@Override
	public void removeBall() {
		ballRemoveYet = true;
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_ALPACA, handler);
	}

	// interface
	@Override
	public boolean isRemove() {
		// Uses the scaled height, so removal triggers when the drawn bottom edge reaches
		// screenHeight.
		return ((y + alpaca.getHeight() * scaleY) >= screenHeight);
	}
	
	// interface
	@Override
	public void settingScaleRotate() {
		if (alpacaPath == 1) { // upward
			scaleBallWidth = (int) (alpaca.getWidth() * scaleX);
			scaleBallHeight = (int) (alpaca.getHeight() * scaleY);
			// Centers the scaled image horizontally: a 400-px bitmap at 0.125 is 50 px wide, so on
			// an 800-px screen x becomes 375.
			x = (screenWidth - scaleBallWidth) / 2;
		}
		scaleAlpaca = alpaca;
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
	 * onDraw still reads the bitmap, so call this only once the view is no longer drawn.
	 */
	public void recycle() {
		this.alpaca.recycle();
		this.rectF = null;
	}
}
