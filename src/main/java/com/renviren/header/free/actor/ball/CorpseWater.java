/*
 * Animates an item bitmap that grows as it moves, and sends a message to a Handler once the bitmap
 * reaches the bottom of the screen. Each onDraw draws the bitmap scaled about (x, y). Whenever
 * countDownInterval milliseconds have passed, onDraw grows the scale by 0.065 and calls
 * settingNextMotion, which steps along the path picked in reset. Once the scale passes 0.5,
 * settingNextMotion publishes a hit rectangle through getRectF. A touch counter is kept apart from
 * this cycle.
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

public class CorpseWater extends Ball {
    Handler handler;
    Bitmap scaleImg;
    Bitmap imageSrc;
    Paint paint;
    float scaleX, scaleY;
    RectF rectF;
    long countDownInterval;
    long beforeTime;
    /**
     * Raised by addCorpseWaterTouchCount; reset leaves it as it is, so only
     * resetCorpseWaterTouchCount clears it.
     */
    int corpseWaterTouchCount;
    float left, top, right, bottom;

    /**
     * True if bitmap has already remove from handler.
     */
    boolean ballRemoveYet;

    String ballType;

    /**
     * Drawn from BallPath in reset and passed to choosePath on every step; the value 1 also makes
     * settingScaleRotate recenter x.
     */
    int overPath;

    Context context;

    /**
     * Creates a new CorpseWater item that reports its removal to the given handler.
     */
    public CorpseWater(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        setId(HeaderConsts.BALL_ID_CORPSEWATER);
        imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_corpsewater);
        path = BallPath.getInstance();
        ballPaths = path.getBallPaths();
        scaleX = 0.125f;
        scaleY = 0.125f;
        rectF = new RectF();
        // Read once here, so reset keeps this interval for the object's whole life.
        countDownInterval = myCountBean.getCountDownInterval();
        beforeTime = 0;
        paint = new Paint();
        paint.setColor(Color.BLACK);
    }

    @Override
    public void reset(Handler handler) {
        // Passes the stored context, because the base reset takes a Context, not the Handler given
        // here.
        super.reset(context);
        this.handler = handler;
        // Zeroes the hit rectangle, so the item has no hit area until it has grown again.
        rectF.set(0, 0, 0, 0);
        beforeTime = 0;
        scaleX = 0.125f;
        scaleY = 0.125f;
        ballRemoveYet = false;
        // Math.random() times the list size, truncated, gives an index from 0 to size minus one.
        overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The flag limits the removal message to one per lifetime, because isRemove stays true on
        // every later frame.
        if (isRemove() && !ballRemoveYet) removeBall();
        // Scaling about (x, y) keeps the bitmap's top-left corner at (x, y) and shrinks its drawn
        // size, e.g. a 400-pixel-wide image at 0.125 draws 50 wide.
        canvas.scale(scaleX, scaleY, x, y);
        canvas.drawBitmap(imageSrc, x, y, null);
        long afterTime = SystemClock.uptimeMillis() - beforeTime;
        if (afterTime > countDownInterval) {
            beforeTime = SystemClock.uptimeMillis();
            // From 0.125, five steps reach 0.45 and the sixth reaches 0.515, the first value above
            // the 0.5 hit threshold.
            scaleX += 0.065f;
            scaleY += 0.065f;
            settingNextMotion();
        }
        // Requests another draw, so onDraw keeps running as the animation clock.
        invalidate();
    }

    @Override
    public void settingNextMotion() {
        settingScaleRotate();
        choosePath(overPath);
        // Uses integer arithmetic on the unscaled bitmap: a 200 by 200 image gives left x+60, top
        // y+100, right x+120 and bottom y+120.
        left = x + scaleImg.getWidth() * 3 / 10;
        top = y + +scaleImg.getHeight() / 2;
        right = x + scaleImg.getWidth() * 6 / 10;
        bottom = y + scaleImg.getHeight() * 6 / 10;
        if (scaleX > 0.5) {
            rectF.set(left, top, right, bottom);
            setRectF(rectF);
        }
    }

    @Override
    public void removeBall() {
        ballRemoveYet = true;
        sendMsg(HeaderConsts.BALL_STATE_REMOVE_CORPSEWATER, handler);
    }

    @Override
    public void settingScaleRotate() {
        if (overPath == 1) {
            scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
            scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
            // Centers the scaled width: 400 pixels at scale 0.5 is 200, so on a 1080-wide screen x
            // becomes 440.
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
        // After this call the object must not be drawn or reset, because both use the bitmap or
        // the rectangle.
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

    public int getCorpseWaterTouchCount() {
        return corpseWaterTouchCount;
    }

    public void addCorpseWaterTouchCount() {
        corpseWaterTouchCount++;
    }

    public void resetCorpseWaterTouchCount() {
        corpseWaterTouchCount = 0;
    }

}
