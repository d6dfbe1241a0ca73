/*
 * Drives an item bitmap across the screen and grows it, frame by frame, until it reaches the
 * bottom edge. Then it posts a removal message to the Handler it was given. reset chooses a random
 * path and sets the scale back to one eighth. onDraw draws the bitmap and, once per
 * countDownInterval, enlarges it and calls settingNextMotion to move it and refresh the hit
 * rectangle that getRectF returns. The hit rectangle is only filled in once the scale exceeds 0.5.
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

public class Crab extends Ball {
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
     * Path value from BallPath; settingNextMotion hands it to choosePath, and settingScaleRotate
     * treats the value 1 as a cue to center x.
     */
    int overPath;

    Context context;

    /**
     * Creates a new Crab item that reports its removal to the given handler.
     */
    public Crab(Context context, Handler handler) {
        // The bitmap is decoded once here and reused across every reset.
        super(context);
        this.context = context;
        this.handler = handler;
        setId(HeaderConsts.BALL_ID_CRAB);
        imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_crab);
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

    /**
     * Resets the item state so it can be reused.
     */
    @Override
    public void reset(Handler handler) {
        super.reset(context);
        this.handler = handler;
        // Leaves no hit area until the scale passes 0.5 again.
        rectF.set(0, 0, 0, 0);
        // A zero start time makes the first elapsed time equal to the whole uptime, so the first
        // draw normally steps at once.
        beforeTime = 0;
        scaleX = 0.125f;
        scaleY = 0.125f;
        ballRemoveYet = false;
        overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ballRemoveYet stops a second message on later frames, where the bottom test still holds.
        if (isRemove() && !ballRemoveYet) removeBall();
        canvas.scale(scaleX, scaleY, x, y);
        canvas.drawBitmap(imageSrc, x, y, null);
        // Elapsed time is measured from the last step, not from the last frame, so the growth rate
        // does not depend on the frame rate.
        long afterTime = SystemClock.uptimeMillis() - beforeTime;
        if (afterTime > countDownInterval) {
            beforeTime = SystemClock.uptimeMillis();
            scaleX += 0.065f;
            scaleY += 0.065f;
            // The scale is raised before this call, so the position and the rectangle use the new
            // scale.
            settingNextMotion();
        }
        invalidate();
    }

    @Override
    public void settingNextMotion() {
        settingScaleRotate();
        choosePath(overPath);
        left = x + scaleImg.getWidth() * 3 / 10;
        // For a 300-pixel-high bitmap, top is y+150 and bottom is y+180; the values come from the
        // unscaled bitmap.
        top = y + +scaleImg.getHeight() / 2;
        right = x + scaleImg.getWidth() * 6 / 10;
        bottom = y + scaleImg.getHeight() * 6 / 10;
        // 0.125 plus six steps of 0.065 gives 0.515, so the rectangle first appears on the sixth
        // step.
        if (scaleX > 0.5) {
            rectF.set(left, top, right, bottom);
            setRectF(rectF);
        }
    }

    @Override
    public void removeBall() {
        ballRemoveYet = true;
        sendMsg(HeaderConsts.BALL_STATE_REMOVE_CRAB, handler);
    }

    @Override
    public void settingScaleRotate() {
        if (overPath == 1) {
            scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
            scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
            x = (screenWidth - scaleBallWidth) / 2;
        }
        scaleImg = imageSrc;
    }

    @Override
    public void setRectF(RectF rectF) {
        // Stores the reference; settingNextMotion passes in the same object, so the only change
        // comes from a caller that supplies a different RectF.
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
        // The scaled bottom edge: at y 800 with a 600-pixel image at scale 0.5, 800 + 300 = 1100
        // reaches a 1080-high screen.
        if (y + imageSrc.getHeight() * scaleY
                >= screenHeight) isRemove = true;
        return isRemove;
    }
}
