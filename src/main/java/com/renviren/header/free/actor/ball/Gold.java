/*
 * Animates a coin-like item that grows as it travels and notifies a Handler when it reaches the
 * bottom of the screen. It also keeps a count that callers raise or set. reset restores the small
 * starting scale, chooses a random path and zeroes the count. onDraw then steps the scale and
 * position every countDownInterval through settingNextMotion. From scale 0.5 upward,
 * settingNextMotion also places a hit rectangle that getRectF returns.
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

public class Gold extends Ball {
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
     * Path value returned by BallPath; it selects the motion in choosePath, and the value 1 makes
     * settingScaleRotate recenter the item horizontally.
     */
    int overPath;

    Context context;

    /**
     * Changed through addGoldCount and setGoldCount; reset sets it back to zero on each reuse.
     */
    int goldCount;
    boolean isHit;

    /**
     * Creates a new Gold item that reports its removal to the given handler.
     */
    public Gold(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        setId(HeaderConsts.BALL_ID_GOLD);
        imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_gold);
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
        // The stored context goes to the base reset, which takes a Context rather than this
        // Handler.
        super.reset(context);
        this.handler = handler;
        // Zeroing the rectangle keeps a reused item from reporting its old hit area.
        rectF.set(0, 0, 0, 0);
        beforeTime = 0;
        scaleX = 0.125f;
        scaleY = 0.125f;
        ballRemoveYet = false;
        // Truncating Math.random() times the size gives an index from 0 to size minus one.
        overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
        goldCount = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The flag ensures a single removal message, though the bottom test stays true on later
        // frames.
        if (isRemove() && !ballRemoveYet) removeBall();
        // Pivoting on (x, y) leaves the top-left corner in place: a 320-pixel bitmap at 0.125 is
        // drawn 40 pixels wide.
        canvas.scale(scaleX, scaleY, x, y);
        canvas.drawBitmap(imageSrc, x, y, null);
        long afterTime = SystemClock.uptimeMillis() - beforeTime;
        // The first draw after reset measures from zero, so it normally steps at once.
        if (afterTime > countDownInterval) {
            beforeTime = SystemClock.uptimeMillis();
            scaleX += 0.065f;
            scaleY += 0.065f;
            settingNextMotion();
        }
        // Triggers the next onDraw, keeping the animation loop going.
        invalidate();
    }

    @Override
    public void settingNextMotion() {
        settingScaleRotate();
        choosePath(overPath);
        // With a 100-pixel-square bitmap, the rectangle spans x+30 to x+60 and y+50 to y+60,
        // computed in integers.
        left = x + scaleImg.getWidth() * 3 / 10;
        top = y + +scaleImg.getHeight() / 2;
        right = x + scaleImg.getWidth() * 6 / 10;
        bottom = y + scaleImg.getHeight() * 6 / 10;
        // 0.125 + 6 × 0.065 = 0.515, so hits begin on the sixth step.
        if (scaleX > 0.5) {
            rectF.set(left, top, right, bottom);
            setRectF(rectF);
        }
    }

    @Override
    public void removeBall() {
        ballRemoveYet = true;
        sendMsg(HeaderConsts.BALL_STATE_REMOVE_GOLD, handler);
    }

    @Override
    public void settingScaleRotate() {
        if (overPath == 1) {
            scaleBallWidth = (int) (imageSrc.getWidth() * scaleX);
            scaleBallHeight = (int) (imageSrc.getHeight() * scaleY);
            // The scaled width is subtracted before halving: 1080 minus 280 gives x = 400.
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
        // After this call the object must not be drawn or reset.
        imageSrc.recycle();
        rectF = null;
    }

    @Override
    public boolean isRemove() {
        boolean isRemove = false;
        // The bottom edge uses the scaled height, so a larger scale reaches the screen bottom
        // sooner.
        if (y + imageSrc.getHeight() * scaleY
                >= screenHeight) isRemove = true;
        return isRemove;
    }

    public void addGoldCount() {
        goldCount++;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getGoldCount() {
        return goldCount;
    }
}
