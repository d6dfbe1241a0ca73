/*
 * Moves and enlarges a single item sprite on an Android view, then tells a Handler when the
 * sprite's scaled bottom touches the screen's bottom edge. The scale starts at 0.125 and grows by
 * 0.065 on each timed step inside onDraw. Each step calls settingNextMotion, which recenters or
 * moves the sprite through choosePath and, past scale 0.5, exposes a collision rectangle through
 * getRectF. reset prepares a reused object with a new random path.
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

public class Fire extends Ball {
    Handler handler;
    Bitmap scaleImg;
    Bitmap imageSrc;
    Paint paint;
    float scaleX, scaleY;
    RectF rectF;
    long countDownInterval;
    long beforeTime;
    float left, top, right, bottom;

    /**
     * True if bitmap has already remove from handler.
     */
    boolean ballRemoveYet;

    String ballType;

    /**
     * Chosen in reset by a random index into ballPaths; the value 1 makes the sprite recenter
     * horizontally each step.
     */
    int overPath;

    Context context;

    /**
     * Creates a new Fire item that reports its removal to the given handler.
     */
    public Fire(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        setId(HeaderConsts.BALL_ID_FIRE);
        imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_fire);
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

    @Override
    public void reset(Handler handler) {
        // The base reset is called with the stored context, not with the handler argument.
        super.reset(context);
        this.handler = handler;
        // Clears the collision area so an item that has just been reused cannot be hit while
        // small.
        rectF.set(0, 0, 0, 0);
        beforeTime = 0;
        scaleX = 0.125f;
        scaleY = 0.125f;
        ballRemoveYet = false;
        // The random index runs from 0 to size minus one, because the product is truncated toward
        // zero.
        overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Removal is checked before drawing, so the frame on which the message is sent is still
        // drawn.
        if (isRemove() && !ballRemoveYet) removeBall();
        // The pivot at (x, y) keeps the top-left corner fixed; a 200-pixel bitmap at 0.125 covers
        // 25 pixels.
        canvas.scale(scaleX, scaleY, x, y);
        canvas.drawBitmap(imageSrc, x, y, null);
        long afterTime = SystemClock.uptimeMillis() - beforeTime;
        // Once the interval has passed, the clock restarts from the current uptime.
        if (afterTime > countDownInterval) {
            beforeTime = SystemClock.uptimeMillis();
            scaleX += 0.065f;
            scaleY += 0.065f;
            settingNextMotion();
        }
        // Asks the view to redraw, so the animation continues until the view is removed.
        invalidate();
    }

    @Override
    public void settingNextMotion() {
        settingScaleRotate();
        choosePath(overPath);
        // Example: with an 80-pixel-wide bitmap, left is x+24 and right is x+48, computed in
        // integers.
        left = x + scaleImg.getWidth() * 3 / 10;
        top = y + +scaleImg.getHeight() / 2;
        right = x + scaleImg.getWidth() * 6 / 10;
        bottom = y + scaleImg.getHeight() * 6 / 10;
        // The rectangle stays zeroed for the first five steps, which reach at most 0.45.
        if (scaleX > 0.5) {
            rectF.set(left, top, right, bottom);
            setRectF(rectF);
        }
    }

    @Override
    public void removeBall() {
        ballRemoveYet = true;
        sendMsg(HeaderConsts.BALL_STATE_REMOVE_FIRE, handler);
    }

    @Override
    public void settingScaleRotate() {
        if (overPath == 1) {
            scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
            scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
            // With a 1080-wide screen and a scaled width of 300, x is 390.
            x = (screenWidth - scaleBallWidth) / 2;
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

    public void recycle() {
        // Once recycled, the bitmap cannot be drawn, and reset would dereference the null
        // rectangle.
        imageSrc.recycle();
        rectF = null;
    }

    @Override
    public boolean isRemove() {
        boolean isRemove = false;
        if (y + imageSrc.getHeight() * scaleY
                >= screenHeight) isRemove = true;
        return isRemove;
    }
}
