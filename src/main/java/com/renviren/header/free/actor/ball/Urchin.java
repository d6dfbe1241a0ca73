/*
 * Moves the sea urchin piece the same way as Sun: it grows a little on each elapsed tick, advances
 * along a randomly chosen path, and gains a hit rectangle after passing half scale. When its
 * scaled bottom edge meets the screen height, it posts its own remove message to the handler once
 * per round. reset clears the per-round state and picks a new path before the piece is reused.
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

public class Urchin extends Ball {
	Context context;
	Handler handler;
	String ballType;
	int overPath;
	Bitmap imageSrc, scaleImg;
	boolean ballRemoveYet;
	long beforeTime, countDownInterval;
	float scaleX, scaleY;
	float left, top, right, bottom;
	RectF rectF;
	Paint paint;

	/**
	 * The countdown interval is copied once at construction; reset does not refresh it.
	 */
	public Urchin(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		setId(HeaderConsts.BALL_ID_SEAURCHIN);
		imageSrc = BitmapFactory.decodeResource(res,
				R.drawable.item_seaurchin);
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

	public void reset(Handler handler) {
		super.reset(context);
		this.handler = handler;
		rectF.set(0, 0, 0, 0);
		beforeTime = 0;
		scaleX = 0.125f;
		scaleY = 0.125f;
		ballRemoveYet = false;
		// The index is drawn uniformly from 0 to size-1 of the shared path list.
		overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Without the ballRemoveYet guard, every frame spent below the screen edge would post
		// another remove message.
		if (isRemove()) {
			if (!ballRemoveYet)
				removeBall();
		}
		canvas.scale(scaleX, scaleY, x, y);
		canvas.drawBitmap(imageSrc, x, y, null);
		long duration = SystemClock.uptimeMillis() - beforeTime;
		// uptimeMillis minus a beforeTime of 0 is always large, so a freshly reset urchin steps on
		// its first draw.
		if (duration > countDownInterval) {
			beforeTime = SystemClock.uptimeMillis();
			scaleX += 0.065f;
			scaleY += 0.065f;
			settingNextMotion();
		}
		// The redraw request here keeps onDraw running every frame, which drives both the growth
		// and the path movement.
		invalidate();
	}

	public void settingNextMotion() {
		settingScaleRotate();
		choosePath(overPath);
		// scaleImg is imageSrc, so these offsets come from the full-size bitmap, not the drawn
		// size.
		left = x + scaleImg.getWidth() * 3 / 10;
		top = y + scaleImg.getHeight() / 2;
		right = x + scaleImg.getWidth() * 6 / 10;
		bottom = y + scaleImg.getHeight() * 6 / 10;

		// the hit area only becomes active once the ball is close enough
		if (scaleX > 0.5) {
			// After six ticks the scale is 0.515; before that, getRectF returns the zeroed
			// rectangle set by reset.
			rectF.set(left, top, right, bottom);
			setRectF(rectF);
		}
	}

	public void removeBall() {
		ballRemoveYet = true;
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_SEAURCHIN, handler);
	}

	public boolean isRemove() {
		// The bottom edge is y plus the scaled height; for example, a 160-pixel image at scale 0.5
		// with y 700 reaches 780.
		if (y + imageSrc.getHeight() * scaleY >= screenHeight) {
			return true;
		} else {
			return false;
		}
	}

	public void settingScaleRotate() {
		if (overPath == 1) {
			scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
			scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
			// Centres the image horizontally on path 1 only; other paths leave x to choosePath.
			x = (screenWidth - scaleBallWidth) / 2;
		}
		scaleImg = imageSrc;
	}

	public void setRectF(RectF rectF) {
		this.rectF = rectF;
	}

	public RectF getRectF() {
		return rectF;
	}

	public void recycle() {
		imageSrc.recycle();
		rectF = null;
	}
	
}
