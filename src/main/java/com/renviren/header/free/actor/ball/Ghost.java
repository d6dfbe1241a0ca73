/*
 * Runs one item sprite through a timed grow-and-move animation and reports to a Handler when the
 * sprite reaches the foot of the screen. onDraw draws the sprite at its current scale. After each
 * countDownInterval, onDraw increases the scale and calls settingNextMotion, which advances the
 * position along the path picked in reset and sets the hit rectangle once the scale is above 0.5.
 * The removal message is sent once, guarded by ballRemoveYet until the next reset.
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

public class Ghost extends Ball {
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
     * The path handed to choosePath; a value of 1 also makes settingScaleRotate place the sprite
     * at the horizontal center.
     */
    int overPath;

    Context context;

    /**
     * Creates a new Ghost item that reports its removal to the given handler.
     */
    public Ghost(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        setId(HeaderConsts.BALL_ID_GHOST);
        imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_ghost);
        path = BallPath.getInstance();
        ballPaths = path.getBallPaths();
        scaleX = 0.125f;
        scaleY = 0.125f;
        rectF = new RectF();
        // The step interval is copied once, so reset keeps the value read here.
        countDownInterval = myCountBean.getCountDownInterval();
        beforeTime = 0;
        paint = new Paint();
        paint.setColor(Color.BLACK);
    }

    @Override
    public void reset(Handler handler) {
        // The base reset takes the context saved in the constructor, not the handler passed to
        // this method.
        super.reset(context);
        this.handler = handler;
        rectF.set(0, 0, 0, 0);
        beforeTime = 0;
        // Back to one eighth scale, six steps short of the hit threshold.
        scaleX = 0.125f;
        scaleY = 0.125f;
        ballRemoveYet = false;
        // Picks a random entry, index 0 to size minus one, so each reuse may follow a different
        // path.
        overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bottom test stays true after the message, and the flag keeps the message from
        // repeating.
        if (isRemove() && !ballRemoveYet) removeBall();
        canvas.scale(scaleX, scaleY, x, y);
        canvas.drawBitmap(imageSrc, x, y, null);
        long afterTime = SystemClock.uptimeMillis() - beforeTime;
        // Measures time since the last step, so a slow frame rate does not slow the growth.
        if (afterTime > countDownInterval) {
            beforeTime = SystemClock.uptimeMillis();
            scaleX += 0.065f;
            scaleY += 0.065f;
            settingNextMotion();
        }
        // Schedules the next frame, which keeps onDraw running as the animation loop.
        invalidate();
    }

    @Override
    public void settingNextMotion() {
        settingScaleRotate();
        choosePath(overPath);
        left = x + scaleImg.getWidth() * 3 / 10;
        // A 120-pixel-high bitmap gives top y+60 and bottom y+72; the values come from the
        // unscaled bitmap size.
        top = y + +scaleImg.getHeight() / 2;
        right = x + scaleImg.getWidth() * 6 / 10;
        bottom = y + scaleImg.getHeight() * 6 / 10;
        // First true at 0.515, on the sixth step; before that getRectF returns the zeroed
        // rectangle from reset.
        if (scaleX > 0.5) {
            rectF.set(left, top, right, bottom);
            setRectF(rectF);
        }
    }

    @Override
    public void removeBall() {
        ballRemoveYet = true;
        sendMsg(HeaderConsts.BALL_STATE_REMOVE_GHOST, handler);
    }

    @Override
    public void settingScaleRotate() {
        if (overPath == 1) {
            scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
            scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
            // A scaled width of 200 on a 1080-wide screen puts x at 440.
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
        imageSrc.recycle();
        rectF = null;
    }

    @Override
    public boolean isRemove() {
        boolean isRemove = false;
        // A 400-pixel bitmap at scale 0.5 has a height of 200, so a y of 880 meets a 1080-high
        // screen.
        if (y + imageSrc.getHeight() * scaleY
                >= screenHeight) isRemove = true;
        return isRemove;
    }
}
