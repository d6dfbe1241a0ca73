/*
 * Singleton View that draws the in-game overlay: the running total in the top right, and in the
 * top left either a countdown or the number of balls left, depending on the game mode. All digit
 * bitmaps are decoded once in the constructor, and the draw positions come from the device's
 * usable screen size. The constructor also starts a MyCount timer whose ticks invalidate the view,
 * so onDraw repaints with the current values. Callers use addScore and decScore to draw a +N or -N
 * popup at a given point and update the total. The countdown value is written by setCountDown,
 * countDownStart or gameScoreReset, and locationReset must run after the screen size changes
 * because the positions are cached.
 */
package com.renviren.header.free.actor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.view.View;

import com.renviren.header.free.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.consts.HeaderConsts;

/**
 * Marker for Score, Xs, and so on...
 */
public class Marker extends View {

    /**
     * The index is the digit drawn, so numbers[d] is the glyph for d; index 10 is only reached by
     * the capped +10 popup in displayScore.
     */
    private final Bitmap[] numbers = new Bitmap[11]; // 0 ~ 10
    private final Bitmap[] decNumbers = new Bitmap[6];
    /**
     * Glyphs for the countdown and remaining-ball readouts, indexed by digit value.
     */
    private final Bitmap[] ballNumbers = new Bitmap[10]; // 0 ~ 9

    private final Resources res = getResources();
    private static Marker instance;

    // After it is initialized, use it repeatedly
    private final DeviceBean device = DeviceBean.getInstance();

    // numbersSrcList number resource list
    private final int[] numberSrcList = new int[]{
            R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3, R.drawable.num4,
            R.drawable.num5, R.drawable.num6, R.drawable.num7, R.drawable.num8, R.drawable.num9,
            R.drawable.num10,
    };
    private final int[] decNumberSrcList = new int[]{
            R.drawable.numd3, R.drawable.numd3, R.drawable.numd3, R.drawable.numd3,
            R.drawable.numd3, R.drawable.numd5
    };
    private final int[] ballNumberSrcList = new int[]{
            R.drawable.ball_num0, R.drawable.ball_num1, R.drawable.ball_num2,
            R.drawable.ball_num3, R.drawable.ball_num4, R.drawable.ball_num5,
            R.drawable.ball_num6, R.drawable.ball_num7, R.drawable.ball_num8,
            R.drawable.ball_num9
    };
    /**
     * Drawn between the units digit and the tenths digit of the countdown.
     */
    private final Bitmap dot;
    private final Bitmap addSrc;
    private final Bitmap decSrc;

    // Score, Remain Ball's X and Y location;
    private float scoreX, scoreY, remainBallX, remainBallY;
    /**
     * Seconds left, which drawCountDown shows to one decimal place.
     */
    private float countDown;
    int screenWidth, screenHeight; // Screen's width, height
    int gameMode;
    /**
     * score is the bonus of the latest hit: it grows on each consecutive addScore until decScore
     * sets it back to zero. total is the sum that is shown and returned by getScore.
     */
    private int score, total; // Added score, total score
    public int remainBall; // Remain ball
    public MyCount counter; // ForCountDown UI Display

    private Marker(Context context) {
        super(context);
        int i;

        // Each array has the same length as its resource list, so index i always pairs with
        // resource i.
        for (i = 0; i < numbers.length; i++) {
            numbers[i] = BitmapFactory.decodeResource(res, numberSrcList[i]);
        }
        for (i = 0; i < decNumbers.length; i++) {
            decNumbers[i] = BitmapFactory.decodeResource(res, decNumberSrcList[i]);
        }
        for (i = 0; i < ballNumbers.length; i++) {
            ballNumbers[i] = BitmapFactory.decodeResource(res, ballNumberSrcList[i]);
        }
        dot = BitmapFactory.decodeResource(getResources(), R.drawable.ball_numdot);
        addSrc = BitmapFactory.decodeResource(getResources(), R.drawable.add);
        decSrc = BitmapFactory.decodeResource(getResources(), R.drawable.dec);

        screenWidth = device.getCanUseScreenWidth();
        screenHeight = device.getCanUseScreenHeight();
        // The maths is done in ints before widening to float: on a 1080x1920 area scoreX is 945,
        // scoreY 120, remainBallX 67 and remainBallY 120.
        scoreX = screenWidth * 7 / 8;
        scoreY = screenHeight / 16;
        remainBallX = screenWidth / 16;
        remainBallY = screenHeight / 16;
        countDown = HeaderConsts.COUNT_DOWN_SEC;

        // The counter is started only here; gameScoreReset cancels it and nothing in this class
        // starts it again.
        counter = new MyCount(HeaderConsts.MARKER_TOTAL_TIME, HeaderConsts.MARKER_TIME);
        counter.start();
    }

    /**
     * The context is used only by the first call, and later calls return the same view whatever
     * context they pass. Synchronizing the method keeps two threads from each building one.
     */
    public static synchronized Marker getInstance(Context context) {
        if (instance == null) {
            instance = new Marker(context);
        }
        return instance;
    }

    public void setRemainBall(int remainBall) {
        this.remainBall = remainBall;
    }


    /**
     * Add the score.
     *
     * @param canvas draw canvas
     * @param x      score's x location
     * @param y      score's y location
     */

    public void addScore(Canvas canvas, float x, float y) {
        // For added score, decreased score
        if (score >= 10) {
            // The bonus is capped at 10, so once the chain reaches 10 every further hit adds 10.
            score = 10;
        } else {
            // Modes 14 to 18 step the bonus by 2 (2, 4, 6, 8, 10) and other modes by 1. Since the
            // total grows by the new bonus, three hits in a row in a 1-step mode add 1+2+3 = 6.
            if (getGameMode() > 13 && getGameMode() <= 18) {
                score = score + 2;
            } else {
                score++;
            }
        }
        displayScore(canvas, x, y, true, score);
        total = total + score;
    }


    /**
     * Decrease the score.
     *
     * @param canvas          draw canvas
     * @param x               score's x location
     * @param y               score's y location
     * @param score           decreased score (negative)
     */

    public void decScore(Canvas canvas, float x, float y, int score) {
        // A wrong hit breaks the chain, so the next addScore starts again from the smallest bonus.
        scoreReset();
        displayScore(canvas, x, y, false, score);

        // The total never goes below zero: a total of 3 with -5 becomes 0, and a total of 8 with
        // -5 becomes 3.
        if (total + score <= 0) {
            total = 0;
        } else {
            total = total + score;
        }
    }

    // Reset score
    public void scoreReset() {
        this.score = 0;
    }
    // Reset total score
    public void scoreTotalReset() {
        this.total = 0;
    }

    // Count Down ended, reset game when back gameSurface
    public void gameScoreReset() {
        scoreReset();
        scoreTotalReset();
        setCountDown(0);
        // Once cancelled, no more tick-driven invalidates happen.
        counter.cancel();
    }

    // Decrease Remain Ball
    public void decBall() {
        // Stays at zero instead of going negative.
        if (this.remainBall <= 0) {
            remainBall = 0;
        } else {
            remainBall--;
        }
    }

    // UI displays the score when the ball burst
    public void displayScore(Canvas canvas, float x, float y, boolean addFlag, int score) {

        Bitmap decScoreUnitSrc, decScoreTenSrc, scoreSrc;
        float decSrcWidth;
        int scoreTen, scoreUnit;

        // The add branch draws the sign and one glyph, so score must be 0 to 10 to index numbers.
        if (addFlag) {  // true : add Score
            decSrcWidth = addSrc.getWidth();
            scoreSrc = numbers[score];

            canvas.drawBitmap(addSrc, x, y, null);
            canvas.drawBitmap(scoreSrc, x + decSrcWidth, y, null);

        } else {  // false : decrement Score
            decSrcWidth = decSrc.getWidth();

            // Two-digit penalties are split into digits: -12 gives ten 1 and unit 2, drawn as
            // sign, 1, 2, each placed right after the previous glyph's width. A magnitude above 99
            // shows only its last two digits.
            if (-score > 9) {
                scoreUnit = digit(-score, 0);
                scoreTen = digit(-score, 1);

                decScoreUnitSrc = numbers[scoreUnit];
                decScoreTenSrc = numbers[scoreTen];

                canvas.drawBitmap(decSrc, x, y, null);
                canvas.drawBitmap(decScoreTenSrc, x + decSrcWidth, y, null);
                canvas.drawBitmap(decScoreUnitSrc, x + decSrcWidth + decScoreTenSrc.getWidth(), y, null);
            } else {
                scoreSrc = numbers[-score];
                canvas.drawBitmap(decSrc, x, y, null);
                canvas.drawBitmap(scoreSrc, x + decSrcWidth, y, null);
            }
        }
    }


    // When device rotate, sizes of screen is changed. resource location is needed to re-set
    public void locationReset() {
        // The positions are cached in fields, so they go stale after a rotation until this runs.
        screenWidth = device.getCanUseScreenWidth();
        screenHeight = device.getCanUseScreenHeight();
        scoreX = screenWidth * 7 / 8;
        scoreY = screenHeight / 16;
        remainBallX = screenWidth / 16;
        remainBallY = screenHeight / 16;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Time mode and every mode from MODE_CHALLENGE_0 upward show the countdown; the others
        // show the remaining balls.
        if (gameMode == HeaderConsts.MODE_TIME || gameMode >= HeaderConsts.MODE_CHALLENGE_0) {
            drawCountDown(canvas);
        } else {
            drawRemainBall(canvas);
        }
        drawScore(canvas);
    }


    public int getRemainBall() {
        return remainBall;
    }

    /**
     * Returns the running total; the per-hit bonus comes from getAddScore.
     */
    public int getScore() {
        return total;
    }

    /**
     * digitFloat with spot -1 divides by 0.1, which moves the tenths into the units place. The
     * readout runs tens, units, dot, tenths from remainBallX, and values of 100 or more lose their
     * hundreds.
     */
    public void drawCountDown(Canvas canvas) {
        float numberTenWidth = 0, numberUnitWidth = 0;

        // 소수점 첫째 자리
        int afterDot = digitFloat(countDown, -1);
        // 일의 자리
        int countUnit = digitFloat(countDown, 0);
        // 십의 자리
        int countTen = digitFloat(countDown, 1);

        numberTenWidth = ballNumbers[countTen].getWidth();
        numberUnitWidth = ballNumbers[countUnit].getWidth();

        canvas.drawBitmap(ballNumbers[countTen],
                remainBallX, remainBallY, null);
        canvas.drawBitmap(ballNumbers[countUnit],
                remainBallX + numberTenWidth, remainBallY, null);
        canvas.drawBitmap(dot,
                remainBallX + numberTenWidth + numberUnitWidth, remainBallY, null);
        canvas.drawBitmap(ballNumbers[afterDot],
                remainBallX + numberTenWidth + numberUnitWidth + dot.getWidth(), remainBallY, null);
    }

    public void drawRemainBall(Canvas canvas) {
        // 일의 자리
        int countUnit = digit(remainBall, 0);
        // 십의 자리
        int countTen = digit(remainBall, 1);
        // 백의 자리
        int countCentesimal = digit(remainBall, 2);

        float numCentesimalWidth = ballNumbers[countCentesimal].getWidth();

        canvas.drawBitmap(ballNumbers[countCentesimal],
                remainBallX, remainBallY, null);
        canvas.drawBitmap(ballNumbers[countTen],
                remainBallX + numCentesimalWidth, remainBallY, null);
        canvas.drawBitmap(ballNumbers[countUnit],
                remainBallX + numCentesimalWidth + ballNumbers[countTen].getWidth(), remainBallY, null);

    }

    public void drawScore(Canvas canvas) {
        // 일의 자리
        int countUnit = digit(total, 0);
        // 십의 자리
        int countTen = digit(total, 1);
        // 백의 자리
        int countCentesimal = digit(total, 2);

        float numberWidth = numbers[countUnit].getWidth();

        canvas.drawBitmap(numbers[countUnit],
                scoreX, scoreY, null);
        canvas.drawBitmap(numbers[countTen],
                scoreX - numberWidth, scoreY, null);
        canvas.drawBitmap(numbers[countCentesimal],
                scoreX - (numbers[countTen].getWidth() + numberWidth), scoreY, null);
    }

    public int digit(int number, int spot) {
        // The cast applies before the modulo: digit(345, 1) is (int) 34.5 % 10 = 4, and digit(345,
        // 2) is 3.
        return (int) (number / Math.pow(10, spot)) % 10;
    }
    public int digitFloat(float number, int spot) {
        return (int) (number / Math.pow(10, spot)) % 10;
    }


    /**
     * Count down.
     * Busy-waits for 60 seconds, updating the count down value.
     */

    public void countDownStart(){
        // Blocks the calling thread for the full 60 s. countDown is left unchanged for the first
        // second, then tracks what remains; for example, 2.5 s elapsed gives 25 tenths and a value
        // of 57.5.
        long referenceTime = System.currentTimeMillis();
        while (System.currentTimeMillis() - referenceTime < 60*1000) {
            long elapsedMillis =  System.currentTimeMillis() - referenceTime;
            long elapsedTenths = elapsedMillis / 100;
            if(elapsedTenths >= 10) {
                long remainingTenths = 600 - elapsedTenths;
                // remainingTenths / 10f is the seconds left, to a tenth.
                countDown = remainingTenths / 10f;
            }
        }
        countDown = 0;
    }

    public float getCountDown(){
        return countDown;
    }
    public void setCountDown(float count){
        countDown = count;
    }

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public int getAddScore() {
        return score;
    }


    /**
     * Ticks at intervals of 200 ms.
     * Invalidate occurs every time.
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick only requests a redraw. onFinish does nothing, so these redraws stop after
            // MARKER_TOTAL_TIME.
            invalidate();
        }

        @Override
        public void onFinish() {
        }
    }
}
