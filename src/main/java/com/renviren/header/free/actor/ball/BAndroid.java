/*
 * Item ball identical in behaviour to the other grow-and-fall items, using the item_bandroid
 * image. It starts at one eighth scale, and on each draw it scales the canvas around (x, y), draws
 * itself, and every countDownInterval ms grows by 0.065 and moves one step along its chosen path.
 * Past scale 0.5 it exposes a hit rectangle. When its scaled bottom touches the screen height it
 * sends BALL_STATE_REMOVE_BANDROID to the handler, once per reset.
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

public class BAndroid extends Ball {
    Bitmap imageSrc, scaleImg;
    Handler handler;
    /**
     * Set by removeBall and cleared by reset, so the removal message goes out once per life.
     */
    boolean ballRemoveYet;
    Context context;
    float left, top, right, bottom;
    float scaleX, scaleY;
    RectF rectF;
    /**
     * Path number from BallPath. It is 0 after construction, which choosePath ignores, and is
     * chosen on each reset.
     */
    int overPath;

    String ballType;
    long countDownInterval, beforeTime;
    Paint paint;

    public BAndroid(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;

        // Granting a unique ID to the ball object
        setId(HeaderConsts.BALL_ID_BANDROID);

        // BAndroid image
        imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_bandroid);
        path = BallPath.getInstance();
        ballPaths = path.getBallPaths();

        // Growth is linear: 0.125 + 0.065 per step, so the hit box first appears after the sixth
        // step, at 0.515.
        scaleX = 0.125f;
        scaleY = 0.125f;

        rectF = new RectF();
        countDownInterval = myCountBean.getCountDownInterval();
        beforeTime = 0;
        paint = new Paint();

        // Black paint
        paint.setColor(Color.BLACK);
    }

    public void reset(Handler handler) {
        super.reset(context);

        this.handler = handler;

        // An empty box keeps the reused item unhittable until it grows past 0.5 again.
        rectF.set(0, 0, 0, 0);
        beforeTime = 0;
        scaleX = 0.125f;
        scaleY = 0.125f;
        ballRemoveYet = false;

        // Picks a random entry of the shared path list each reset.
        overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // if the item hits the bottom, it is deleted
        if (isRemove() && !ballRemoveYet) {
            removeBall();
        }

        // Balls are changed in size and move from above the screen
        canvas.scale(scaleX, scaleY, x, y);
        // The canvas was scaled around (x, y), so the image keeps its top-left at (x, y) and is
        // drawn at the current scale.
        canvas.drawBitmap(imageSrc, x, y, null);

        // Calculate time
        long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
        // Motion advances by elapsed time, not per frame; frames in between redraw the same state.
        if (elapsedTime > countDownInterval) {
            //set the time next
            beforeTime = SystemClock.uptimeMillis();
            scaleX += 0.065f;
            scaleY += 0.065f;
            settingNextMotion();
        }
        // Keeps requesting frames, so the item animates without any outside timer.
        invalidate();
    }

    // Calculate and set the path and size of the next ball used in the ball move method
    public void settingNextMotion() {
        // Must run before choosePath so scaleImg is set and path 1 is recentred before the
        // vertical move.
        settingScaleRotate();
        choosePath(overPath);

        // The box is a band of the unscaled image: 30% to 60% across and 50% to 60% down from (x,
        // y).
        left = x + scaleImg.getWidth() * 3 / 10;
        top = y + scaleImg.getHeight() / 2;
        right = x + scaleImg.getWidth() * 6 / 10;
        bottom = y + scaleImg.getHeight() * 6 / 10;

        // Hit area once the ball is large enough
        if (scaleX > 0.5) {
            rectF.set(left, top, right, bottom);
            setRectF(rectF);
        }
    }

    public void removeBall() {
        ballRemoveYet = true;
        sendMsg(HeaderConsts.BALL_STATE_REMOVE_BANDROID, handler); // Item touches the floor
    }

    // Ball's judgement for removal
    public boolean isRemove() {
        // The bottom edge is the scaled height added to y, so larger scales reach the floor
        // sooner.
        return (y + (imageSrc.getHeight() * scaleY) >= screenHeight);
    }

    @Override
    public void settingScaleRotate() {
        // Path 1 centres the scaled width: 1080 px of width with a 200 px scaled image gives x =
        // 440.
        if (overPath == 1) {
            scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
            scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);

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

    /**
     * Frees the bitmap and drops the box; nothing may draw or reset this item afterwards.
     */
    public void recycle() {
        imageSrc.recycle();
        rectF = null;
    }
}
