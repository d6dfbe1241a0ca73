/*
 * Draws the in-game score display: the running total at the top right and, depending on game mode,
 * either a remaining-ball counter or a decimal countdown at the top left. One shared instance is
 * created on first request. Its constructor decodes every digit bitmap, places the display from
 * the usable screen size and starts a timer whose ticks invalidate the view, so onDraw keeps
 * repeating. Callers change state through addScore, decScore, decBall, setRemainBall and
 * setCountDown, and the next draw reads those values back. addScore and decScore also draw a "+n"
 * or "-n" popup onto a canvas the caller passes in.
 */
package com.renviren.header.actor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.view.View;

import com.renviren.header.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.consts.HeaderConsts;

public class Marker extends View {
	/**
	 * Entry i is decoded from the i-th entry of numberSrcList, so this array and that list must
	 * stay the same length (11); score digits 0-9 and the capped per-hit value 10 index into it.
	 */
	private final Bitmap[] numbers = new Bitmap[11]; // ex) +1, +2, +3...
	private final Bitmap[] decNumbers = new Bitmap[6]; // ex) -1, -2, -3...
	private final Bitmap[] ballNumbers = new Bitmap[10]; // ex) 0, 1, 2...
	private final Resources res = getResources();
	private final DeviceBean device = DeviceBean.getInstance();
	private final int[] numberSrcList = {R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3, R.drawable.num4, R.drawable.num5,
			R.drawable.num6, R.drawable.num7, R.drawable.num8, R.drawable.num9, R.drawable.num10};
	private final int[] decNumberSrcList = {R.drawable.numd3, R.drawable.numd3, R.drawable.numd3, R.drawable.numd3, R.drawable.numd3, R.drawable.numd5};
	private final int[] ballNumberSrcList = {R.drawable.ball_num0, R.drawable.ball_num1, R.drawable.ball_num2, R.drawable.ball_num3, R.drawable.ball_num4,
	R.drawable.ball_num5, R.drawable.ball_num6, R.drawable.ball_num7, R.drawable.ball_num8, R.drawable.ball_num9};
	private final Bitmap dot;
	private final Bitmap addSrc, decSrc;
	
	int screenWidth, screenHeight;
	private float scoreX, scoreY, remainBallX, remainBallY;
	private float countDown;
	private int score, total; // score
	private static Marker instance; 
	public MyCount counter; // count down
	public int remainBall;
	int gameMode;
	
	private Marker(Context context) {
		super(context);
		
		// create number bitmaps
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = BitmapFactory.decodeResource(res, numberSrcList[i]);
		}
		for (int i = 0; i < decNumbers.length; i++) {
			decNumbers[i] = BitmapFactory.decodeResource(res, decNumberSrcList[i]);
		}
		for (int i = 0; i < ballNumbers.length; i++) {
			ballNumbers[i] = BitmapFactory.decodeResource(res, ballNumberSrcList[i]);
		}
		
		dot = BitmapFactory.decodeResource(getResources(), R.drawable.ball_numdot);
		addSrc = BitmapFactory.decodeResource(getResources(), R.drawable.add);
		decSrc = BitmapFactory.decodeResource(getResources(), R.drawable.dec);
		
		screenWidth = device.getCanUseScreenWidth();
		screenHeight = device.getCanUseScreenHeight();
		// Integer arithmetic happens before conversion to float, so an 800 x 1280 usable area
		// gives scoreX 700, scoreY 80, remainBallX 50 and remainBallY 80.
		scoreX = screenWidth * 7 / 8;
		scoreY = screenHeight / 16;
		remainBallX = screenWidth / 16;
		remainBallY = screenHeight / 16;
		countDown = HeaderConsts.COUNT_DOWN_SEC;
		
		// The timer starts here, so ticks begin as soon as the instance exists; gameScoreReset is
		// the only place in this class that cancels it.
		counter = new MyCount(HeaderConsts.MARKER_TOTAL_TIME, HeaderConsts.MARKER_TIME); // estimate initial
		counter.start();
	}
	
	// create instance
	public static synchronized Marker getInstance(Context context) {
		if (instance == null) {
			instance = new Marker(context);
		}
		return instance;
	}
	
	public void setRemainBall(int remainBall) {
		this.remainBall = remainBall;
	}
	
	// for score
	public void addScore(Canvas canvas, float x, float y) {
		// The per-hit value rises with each addScore call that has no reset in between: 1, 2, 3
		// and so on up to 10, where it stays. Modes 14-18 add 2 instead. Total grows by the new
		// per-hit value, so three normal-mode calls add 1+2+3=6.
		if (score >= 10) {
			score = 10;
		} else if ((getGameMode() > 13) && (getGameMode() <= 18)) {
			score += 2; // special mode
		} else {
			score += 1;
		}
		displayScore(canvas, x, y, true, score);
		total += score;
	}
	
	/**
	 * The score passed in is shown as a minus value (-score). Resetting the per-hit value first
	 * makes the next addScore start again from 1. Total is clamped at 0, so a total of 5 with
	 * score -8 becomes 0, not -3.
	 */
	public void decScore(Canvas canvas, float x, float y, int score) {
		scoreReset();
		displayScore(canvas, x, y, false, score);
		if ((total + score) <= 0) {
			total = 0;
		} else {
			total += score;
		}
	}

	public void scoreReset() {
		score = 0;
	}
	
	public void scoreTotalReset() {
		total = 0;
	}
	
	/**
	 * Full reset: both scores and the countdown go to zero and the tick timer stops, so the timer
	 * no longer triggers redraws.
	 */
	public void gameScoreReset() {
		scoreReset();
		scoreTotalReset();
		setCountDown(0.0f);
		counter.cancel();
	}
	
	public void decBall() {
		// The count never goes below 0, even on repeated calls.
		if (remainBall <= 0) {
			remainBall = 0;
		} else {
			remainBall--;
		}
	}
	
	public void displayScore(Canvas canvas, float x, float y, boolean addFlag, int score) {
		Bitmap scoreSrc;
		// The sign bitmap is drawn at x, and the digits follow immediately to its right.
		if (addFlag) {
			int addSrcWidth = addSrc.getWidth();
			scoreSrc = numbers[score];
			canvas.drawBitmap(addSrc, x, y, null);
			canvas.drawBitmap(scoreSrc, addSrcWidth + x, y, null);
		} else {
			int decSrcWidth = decSrc.getWidth();
			// A penalty of two digits is split with digit(): -12 gives ten 1 and unit 2, drawn as
			// "-12".
			if ((-score) > 9) {
				int unit = digit(-score, 0);
				int ten = digit(-score, 1);
				Bitmap scoreUnit = numbers[unit];
				Bitmap scoreTen = numbers[ten];
				canvas.drawBitmap(decSrc, x, y, null);
				canvas.drawBitmap(scoreTen, decSrcWidth + x, y, null);
				canvas.drawBitmap(scoreUnit, decSrcWidth + x + scoreTen.getWidth(), y, null);
			} else {
				scoreSrc = numbers[-score];
				canvas.drawBitmap(decSrc, x, y, null);
				canvas.drawBitmap(scoreSrc, decSrcWidth + x, y, null);
			}
		}
	}
	
	public void locationReset() {
		// Recomputes the same positions as the constructor, for use after the usable screen size
		// changes.
		screenWidth = device.getCanUseScreenWidth();
		screenHeight = device.getCanUseScreenHeight();
		scoreX = screenWidth * 7 / 8;
		scoreY = screenHeight / 16;
		remainBallX = screenWidth / 16;
		remainBallY = screenHeight / 16;
	}
	
	// on draw (score, remain ball)
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Time mode and every mode at or above MODE_CHALLENGE_0 show the countdown in place of the
		// ball counter. The total score is drawn in every mode.
		if ((gameMode == HeaderConsts.MODE_TIME) || gameMode >= HeaderConsts.MODE_CHALLENGE_0) { // count down && game mode
			drawCountDown(canvas);
		} else {
			drawRemainBall(canvas);
		}
		drawScore(canvas);
	}
	
	// get remain ball
	public int getRemainBall() {
		return this.remainBall;
	}
	
	// get total score	
	public int getScore() {
		return this.total;
	}
	
	// draw remain count down
	public void drawCountDown(Canvas canvas) {
		// Spot -1 divides by 0.1, which picks the tenths digit. A countDown of 45.3 gives tenths
		// 3, second 5 and tens 4, drawn left to right as "45.3".
		int tenthofSecond = digitFloat(countDown, -1);
		int second = digitFloat(countDown, 0);
		int tenOfSecond = digitFloat(countDown, 1);
		
		float numberTenWidth = ballNumbers[tenOfSecond].getWidth();
		float numberUnitWidth = ballNumbers[second].getWidth();
		
		canvas.drawBitmap(ballNumbers[tenOfSecond], remainBallX, remainBallY, null);
		canvas.drawBitmap(ballNumbers[second], remainBallX + numberTenWidth, remainBallY, null);
		canvas.drawBitmap(dot, remainBallX + numberTenWidth + numberUnitWidth, remainBallY, null);
		canvas.drawBitmap(ballNumbers[tenthofSecond], remainBallX + numberTenWidth + numberUnitWidth + dot.getWidth(), remainBallY, null);
	}
	
	// draw remain ball
	public void drawRemainBall(Canvas canvas) {
		// The value is always drawn as three zero-padded digits, so 7 appears as "007" and only
		// the last three digits of larger values show.
		int unit = digit(remainBall, 0);
		int ten = digit(remainBall, 1);
		int centesimal = digit(remainBall, 2);
		
		float numCentesimalWidth = ballNumbers[centesimal].getWidth();
		
		canvas.drawBitmap(ballNumbers[centesimal], remainBallX, remainBallY, null);
		canvas.drawBitmap(ballNumbers[ten], remainBallX + numCentesimalWidth, remainBallY, null);
		canvas.drawBitmap(ballNumbers[unit], remainBallX + numCentesimalWidth + ballNumbers[ten].getWidth(), remainBallY, null);
	}
	
	// draw total score
	public void drawScore(Canvas canvas) {
		// get digit
		int unit = digit(total, 0);
		int ten = digit(total, 1);
		int centesimal = digit(total, 2);
		
		// The units digit sits at scoreX and the higher digits extend leftward, each shifted by
		// the width of the digit to its right: a total of 137 draws 7 at scoreX, 3 to its left and
		// 1 further left.
		float numberWidth = numbers[unit].getWidth();
		
		canvas.drawBitmap(numbers[unit], scoreX, scoreY, null);
		canvas.drawBitmap(numbers[ten], scoreX - numberWidth, scoreY, null);
		canvas.drawBitmap(numbers[centesimal], scoreX - (numberWidth + numbers[ten].getWidth()), scoreY, null);
	}
	
	// digit test
	public int digit(int number, int spot) {
		// The cast applies to the quotient before the modulo: 137 at spot 1 gives 13.7, then 13,
		// then 3.
		return (int) (number / Math.pow(10, spot)) % 10;
	}
	
	public int digitFloat(float number, int spot) {
		return (int) (number / Math.pow(10, spot)) % 10;
	}
	
	// count down test
	public void countDownStart() {
		long tenths;
		long start = System.currentTimeMillis();
		// This loop busy-waits on the calling thread for 60000 ms. countDown is left unchanged for
		// the first second, then set to (600 - tenths)/10; for example, 12.3 s elapsed gives
		// tenths 123 and a countDown of 47.7. It ends at 0.
		while (System.currentTimeMillis() - start < 60000) {
			tenths = (System.currentTimeMillis() - start) / 100;
			if (tenths >= 10) {
				tenths = 600 - tenths;
				countDown = tenths / 10f;
			}
		}
		countDown = 0.0f;
	}
	
	public float getCountDown() {
		return countDown;
	}
	
	public void setCountDown(float count) {
		countDown = count;
	}
	
	public int getGameMode() {
		return this.gameMode;
	}
	
	public void setGameMode(int gameMode) {
		this.gameMode = gameMode;
	}
	
	/**
	 * Returns the current per-hit value, not the total that getScore returns.
	 */
	public int getAddScore() {
		return this.score;
	}
	
	// inner class
	// count down MyCount, start() -> onTick(), onFinish()
	public class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick, every MARKER_TIME ms until MARKER_TOTAL_TIME runs out, asks for a redraw;
			// this is what refreshes the countdown and score on screen.
			invalidate();
		}
		
	}
	
}
