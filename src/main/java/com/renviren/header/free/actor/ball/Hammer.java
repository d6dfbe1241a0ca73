/*
 * Animates a growing item that follows a randomly chosen path on an Android view and sends a
 * removal message to a Handler once its scaled bottom passes the screen's bottom. The hammer
 * bitmap is decoded once and reused across resets. onDraw steps the scale by 0.065 each
 * countDownInterval and calls settingNextMotion, which moves the item along hammerPath and, past
 * scale 0.5, sets the hit rectangle that getRectF exposes. reset must run before the first draw so
 * that hammerPath and the handler are set.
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

public class Hammer extends Ball {
    Handler handler;
    Bitmap hammer;
    Bitmap scaleHammer;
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

    Context context;

    /**
     * Chosen by reset from BallPath; choosePath uses it each step, and the value 1 also triggers
     * horizontal centering.
     */
    int hammerPath;

    /**
     * Creates a new Hammer item that reports its removal to the given handler.
     */
    public Hammer(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        setId(HeaderConsts.BALL_ID_HAMMER);
        hammer = BitmapFactory.decodeResource(res, R.drawable.item_hammer);
        path = BallPath.getInstance();
        ballPaths = path.getBallPaths();
        scaleX = 0.125f;
        scaleY = 0.125f;
        // Copied once, so reset keeps this step interval.
        countDownInterval = myCountBean.getCountDownInterval();
        rectF = new RectF();
        beforeTime = 0;
        paint = new Paint();
        paint.setColor(Color.GREEN);
    }

    /**
     * Resets the item state so it can be reused.
     */
    @Override
    public void reset(Handler handler) {
        // The base reset receives the saved context, not the Handler argument.
        super.reset(context);
        this.handler = handler;
        // Removes any hit area until the item has grown past 0.5 again.
        rectF.set(0, 0, 0, 0);
        beforeTime = 0;
        scaleX = 0.125f;
        scaleY = 0.125f;
        ballRemoveYet = false;
        // The index ranges from 0 to size minus one, because the random product is truncated.
        hammerPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once sent, the message is not repeated on later frames, because of ballRemoveYet.
        if (isRemove() && !ballRemoveYet) removeBall();
        // The scale pivots on (x, y), so the top-left corner stays fixed while the drawn size
        // shrinks or grows.
        canvas.scale(scaleX, scaleY, x, y);
        canvas.drawBitmap(hammer, x, y, null);
        long afterTime = SystemClock.uptimeMillis() - beforeTime;
        // A reset start time of zero makes the first elapsed time the whole uptime, so stepping
        // normally begins on the first draw.
        if (afterTime > countDownInterval) {
            beforeTime = SystemClock.uptimeMillis();
            scaleX += 0.065f;
            scaleY += 0.065f;
            settingNextMotion();
        }
        // Requests the next frame, which sustains the animation.
        invalidate();
    }

    @Override
    public void settingNextMotion() {
        settingScaleRotate();
        choosePath(hammerPath);
        // A 250-pixel-wide bitmap gives left x+75 and right x+150 by integer math on its unscaled
        // size.
        left = x + scaleHammer.getWidth() * 3 / 10;
        top = y + +scaleHammer.getHeight() / 2;
        right = x + scaleHammer.getWidth() * 6 / 10;
        bottom = y + scaleHammer.getHeight() * 6 / 10;
        // The rectangle first appears at 0.515, after six steps; earlier steps reach at most 0.45.
        if (scaleX > 0.5) {
            rectF.set(left, top, right, bottom);
            setRectF(rectF);
        }

    }

    @Override
    public void settingScaleRotate() {
        if (hammerPath == 1) {
            scaleBallWidth = (int) (hammer.getWidth() * scaleX);
            scaleBallHeight = (int) (hammer.getHeight() * scaleY);
            // A scaled width of 180 on a 1080-wide screen sets x to 450.
            x = (screenWidth - scaleBallWidth) / 2;
        }
        scaleHammer = hammer;
    }

    @Override
    public void removeBall() {
        ballRemoveYet = true;
        sendMsg(HeaderConsts.BALL_STATE_REMOVE_HAMMER, handler);
    }

    @Override
    public boolean isRemove() {
        boolean isRemove = false;
        // Example: a 500-pixel bitmap at 0.5 adds 250, so y 830 reaches a 1080-high screen.
        if (y + hammer.getHeight() * scaleY
                >= screenHeight) isRemove = true;
        return isRemove;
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
        // Drawing or resetting after this call would use the recycled bitmap or the null
        // rectangle.
        hammer.recycle();
        rectF = null;
    }
}
