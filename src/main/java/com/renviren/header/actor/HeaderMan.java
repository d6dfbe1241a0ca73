/*
 * A SurfaceView that runs its own render thread to draw a tilting player figure over a full-screen
 * background and, on every frame, test the figure's head area against each ball on the stage. The
 * constructor loads the tones, the vibrator, the bitmaps and the start position, but the thread
 * only starts in surfaceCreated. From outside, setDegrees feeds in the accelerometer tilt, which
 * picks the draw offset, the hit box and the hit pose. Each frame, onDraw sets the hit box, runs
 * collisionFunction (which scores through the shared Marker, plays a tone or vibrates) and then
 * draws the figure. After setRecycle(true), the next frame frees every resource and the thread
 * stops itself.
 */
package com.renviren.header.actor;

import android.app.Service;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.renviren.header.R;
import com.renviren.header.actor.ball.Alpaca;
import com.renviren.header.actor.ball.BAndroid;
import com.renviren.header.actor.ball.Ball;
import com.renviren.header.actor.ball.Bullet;
import com.renviren.header.actor.ball.CorpseWater;
import com.renviren.header.actor.ball.Crab;
import com.renviren.header.actor.ball.Fire;
import com.renviren.header.actor.ball.Ghost;
import com.renviren.header.actor.ball.Gold;
import com.renviren.header.actor.ball.Hammer;
import com.renviren.header.actor.ball.Knife;
import com.renviren.header.actor.ball.RAndroid;
import com.renviren.header.actor.ball.Sand;
import com.renviren.header.actor.ball.Shit;
import com.renviren.header.actor.ball.Shoes;
import com.renviren.header.actor.ball.Soccer;
import com.renviren.header.actor.ball.Sun;
import com.renviren.header.actor.ball.Urchin;
import com.renviren.header.bean.BallBean;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.CollisionDetectionSprite;
import com.renviren.header.tools.PreferenceUtil;
import com.renviren.header.tools.StringUtils;

public class HeaderMan extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Top-left corner of the figure. The constructor overwrites it so the figure sits centred on
	 * the bottom edge.
	 */
	private float x = 50;
	private float y = 50;
	HeaderManThread thread;
	Bitmap headerMan;
	Bitmap hitHeaderMan;
	Bitmap hitHeaderMan_R;
	Bitmap hitHeaderMan_L;
	Bitmap hitHeaderMan_N;
	Bitmap background;
	Bitmap flashlight;
	Soccer soccer;
	/**
	 * Tilt in degrees, kept within -30 to 30 by setDegrees. It drives the rotation, the draw
	 * offset, the hit box and the choice of hit pose.
	 */
	float degrees;
	/**
	 * Head hit box, rebuilt each frame by settingCollisionArea from the unrotated x and y. It is
	 * null after recycle.
	 */
	RectF headerManRectF;
	RectF rectF;
	Paint paint;
	Context context;
	Resources res;
	/**
	 * Tone slots indexed by marker.getAddScore() - 1, so an added score of 3 plays fdList[2].
	 * Slots stay null unless sound is enabled.
	 */
	AssetFileDescriptor[] fdList = new AssetFileDescriptor[10];

	MediaPlayer mp;
	/**
	 * Opened by initSoundAssetFileDescriptor and copied into fdList by settingSound, so that call
	 * order must hold.
	 */
	AssetFileDescriptor fdList0, fdList1, fdList2, fdList3, fdList4, fdList5,
			fdList6, fdList7, fdList8, fdList9;
	int mediaPlayNum;
	/**
	 * Field initialisers run after super(context), so getContext() already returns the context
	 * here.
	 */
	Marker marker = Marker.getInstance(getContext());
	Vibrator vibrator;
	RelativeLayout stage;
	float left, top, right, bottom;
	Handler handler;
	boolean recycle;
	BallRobot robot;
	BallBean ballBean;
	DeviceBean device;
	int screenWidth, screenHeight;

	/**
	 * The call order matters: the descriptors must be opened before settingSound copies them, and
	 * settingPicture must run before x and y read the figure's size. For example, on a 480-wide
	 * screen a 100-wide figure gets x = 190. The thread is only created here and is started by
	 * surfaceCreated.
	 */
	public HeaderMan(Context context, Handler handler, RelativeLayout stage, int playBgResourceId, String rule) {
		super(context);
		this.setRecycle(false);
		this.stage = stage;
		this.handler = handler;
		res = this.getResources();
		this.context = this.getContext();
		robot = BallRobot.getInstance(context);
		ballBean = BallBean.getInstance();
		device = DeviceBean.getInstance();
		screenWidth = device.getCanUseScreenWidth();
		screenHeight = device.getCanUseScreenHeight();
		initSoundAssetFileDescriptor();
		settingSound();
		settingVibrator();
		settingPicture(playBgResourceId, rule);
		x = (screenWidth - headerMan.getWidth()) / 2;
		y = screenHeight - headerMan.getHeight();
		degrees = 0;
		headerManRectF = new RectF();
		paint = new Paint();
		paint.setColor(Color.GREEN);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		thread = new HeaderManThread(holder);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The recycle flag is checked on the render thread, so resources are freed between frames
		// and not while a frame is being drawn.
		if (isRecycle()) {
			recycle();
		}
		// Once recycle has nulled the background, the thread is told to stop, and its loop ends
		// after this frame.
		if (background == null || background.isRecycled()) {
			thread.setRunner(false);
		} else if (headerMan != null) {
			canvas.drawBitmap(background, 0, 0, null);
			float tempX;
			float tempY;
			// The offset shifts the bitmap inside the rotated frame so the figure leans toward the
			// tilt. On an 800x480 area, degrees 30 gives tempX 180 and tempY -120, while -30 gives
			// tempX -210 and tempY 90.
			if (degrees < 0) {
				tempX = degrees * (screenWidth * 7) / 800F;
				tempY = -degrees * (screenHeight * 3) / 480F;
			} else {
				tempX = degrees * (screenWidth * 6) / 800F;
				tempY = -degrees * (screenHeight * 4) / 480F;
			}
			// Both calls run before translate and rotate, so the hit box, flash and score text use
			// screen coordinates and the figure is drawn over them.
			settingCollisionArea(headerMan, canvas);
			collisionFunction(headerMan, canvas);
			canvas.save();
			canvas.translate(x, y);
			canvas.rotate(degrees);
			// hitHeaderMan is set only by a soccer hit. It is drawn once, unrotated and centred at
			// the bottom, and then cleared, so later frames go back to the normal pose.
			if (soccer != null && soccer.isScore()) {
				if (this.hitHeaderMan != null) {
					// The restore undoes the translate and rotate before the hit pose is drawn in
					// screen coordinates. Each branch restores exactly once to balance the save.
					canvas.restore();
					float tmpX = (screenWidth - hitHeaderMan.getWidth()) / 2;
					float tmpY = screenHeight - hitHeaderMan.getHeight();
					canvas.drawBitmap(hitHeaderMan, tmpX, tmpY, paint);
					hitHeaderMan = null;
				} else {
					canvas.drawBitmap(headerMan, tempX, tempY, paint);
					canvas.restore();
				}
			} else {
				canvas.drawBitmap(headerMan, tempX, tempY, paint);
				canvas.restore();
			}
		}
	}

	/**
	 * The stage is refreshed on every frame and the soccer field is stored for onDraw's pose
	 * check. Each ball is tested only when it exists, has a rect and is visible. The balls are
	 * checked in this fixed order, so several hits in one frame are scored in this order.
	 */
	public void collisionFunction(Bitmap rotateHeaderMan, Canvas canvas) {
		int tmpScaleWidth = rotateHeaderMan.getWidth();
		ballBean.findBall(stage);
		soccer = ballBean.getSoccer();
		Hammer hammer = ballBean.getHammer();
		Alpaca alpaca = ballBean.getAlpaca();
		CorpseWater corpseWater = ballBean.getCorpseWater();
		Urchin urchin = ballBean.getUrchin();
		Crab crab = ballBean.getCrab();
		Shoes shoes = ballBean.getShoes();
		Knife knife = ballBean.getKnife();
		Sand sand = ballBean.getSand();
		Bullet bullet = ballBean.getBullet();
		Shit shit = ballBean.getShit();
		Ghost ghost = ballBean.getGhost();
		Gold gold = ballBean.getGold();
		Sun sun = ballBean.getSun();
		Fire fire = ballBean.getFire();
		RAndroid gandroid = ballBean.getGandroid();
		BAndroid bandroid = ballBean.getBandroid();
		int vibratorSec = 300;
		// 碰撞後，分數出現的位置
		float numX = x + tmpScaleWidth / 2;
		float numY = y - screenHeight / 45;
		// 如果與足球碰到
		if (soccer != null && !soccer.isScore() && soccer.getRectF() != null
				&& soccer.getVisibility() == View.VISIBLE) {
			collisionLogicSoccer(canvas, numX, numY);
		}
		if (corpseWater != null && corpseWater.getRectF() != null
				&& corpseWater.getVisibility() == View.VISIBLE) {
			collisionLogicCorpseWater(canvas, numX, numY, corpseWater);
		}
		if (gold != null && gold.getRectF() != null
				&& gold.getVisibility() == View.VISIBLE) {
			collisionLogicGold(canvas, numX, numY, gold);
		}
		if (hammer != null && hammer.getRectF() != null
				&& hammer.getVisibility() == View.VISIBLE) {
			// The last argument is the vibration length in milliseconds, and the number before it
			// is the penalty given to Marker.decScore.
			collisionLogicNormal(canvas, numX, numY, hammer, -3, vibratorSec);
		}
		// 震動時間會沿用到後面的球
		if (alpaca != null && alpaca.getRectF() != null
				&& alpaca.getVisibility() == View.VISIBLE) {
			vibratorSec = 400;
			collisionLogicNormal(canvas, numX, numY, alpaca, -5, vibratorSec);
		}
		if (urchin != null && urchin.getRectF() != null
				&& urchin.getVisibility() == View.VISIBLE) {
			vibratorSec = 300;
			collisionLogicNormal(canvas, numX, numY, urchin, -3, vibratorSec);
		}
		if (crab != null && crab.getRectF() != null
				&& crab.getVisibility() == View.VISIBLE) {
			vibratorSec = 300;
			collisionLogicNormal(canvas, numX, numY, crab, -5, vibratorSec);
		}
		if (shoes != null && shoes.getRectF() != null
				&& shoes.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, shoes, -3, vibratorSec);
		}
		if (knife != null && knife.getRectF() != null
				&& knife.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, knife, -6, vibratorSec);
		}
		if (sand != null && sand.getRectF() != null
				&& sand.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, sand, -5, vibratorSec);
		}
		if (bullet != null && bullet.getRectF() != null
				&& bullet.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, bullet, -7, vibratorSec);
		}
		if (shit != null && shit.getRectF() != null
				&& shit.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, shit, -10, vibratorSec);
		}
		if (ghost != null && ghost.getRectF() != null
				&& ghost.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, ghost, -10, vibratorSec);
		}
		if (sun != null && sun.getRectF() != null
				&& sun.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, sun, -12, vibratorSec);
		}
		if (fire != null && fire.getRectF() != null
				&& fire.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, fire, -8, vibratorSec);
		}
		if (gandroid != null && gandroid.getRectF() != null
				&& gandroid.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, gandroid, -7, vibratorSec);
		}
		if (bandroid != null && bandroid.getRectF() != null
				&& bandroid.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, bandroid, -15, vibratorSec);
		}
	}

	/**
	 * Width and height are ints, so the fractions use integer division. For a 100x300 figure in
	 * the neutral pose, the box runs from x+40 to x+60 and from y+40 to y+100. The tilted poses
	 * shift the box sideways by a tenth of the width.
	 */
	public void settingCollisionArea(Bitmap rotateHeaderMan, Canvas canvas) {
		// 取得頭球男的圖像大小
		int tmpScaleWidth = rotateHeaderMan.getWidth();
		int tmpScaleHeight = rotateHeaderMan.getHeight();
		// Angles from 12 up take the right pose's area and from -12 down the left one's.
		if (degrees > -12 && degrees < 12) {
			left = x + tmpScaleWidth * 10 / 25;
			top = y + tmpScaleHeight * 4 / 30;
			right = x + tmpScaleWidth * 15 / 25;
			bottom = y + tmpScaleHeight * 10 / 30;
		} else if (degrees >= 12) {
			left = x + tmpScaleWidth * 18 / 25 + tmpScaleWidth / 10;
			top = y + tmpScaleHeight * 4 / 30;
			right = x + tmpScaleWidth * 24 / 25 + tmpScaleWidth / 10;
			bottom = y + tmpScaleHeight * 8 / 30;
		} else if (degrees <= -12) {
			left = x + tmpScaleWidth * 2 / 25 - tmpScaleWidth / 10;
			top = y + tmpScaleHeight * 4 / 30;
			right = x + tmpScaleWidth * 7 / 25 - tmpScaleWidth / 10;
			bottom = y + tmpScaleHeight * 16 / 30;
		}
		// headerManRectF is updated in place rather than replaced, so whoever holds it through
		// getHeaderManRectF sees the new box.
		headerManRectF.set(left, top, right, bottom);
	}

	// 根據加速度計X值計算頭球男的角度
	public void setDegrees(float accelerometerX) {
		// The cast truncates toward zero. An X value of 0.74 gives 14, which takes the right pose.
		// A value of 1.6 gives 32, which is clamped to 30.
		int tempDegrees = (int) (20 * accelerometerX);
		if (tempDegrees >= 30) {
			degrees = 30;
		} else if (tempDegrees <= -30) {
			degrees = -30;
		} else {
			degrees = tempDegrees;
		}
	}

	// 碰到足球
	public void collisionLogicSoccer(Canvas canvas, float numX, float numY) {
		// rectF is a shared field that every collision method overwrites with the ball it is
		// testing.
		rectF = soccer.getRectF();
		// 檢查頭球男與球的位置是否有交集，有的話，進入第一個if
		if (CollisionDetectionSprite.intersects(headerManRectF, rectF)) {
			CollisionDetectionSprite.disable();
			// Marking the ball as scored stops later frames from scoring it again and makes onDraw
			// show the hit pose.
			soccer.setIsScore(true);
			// 取得螢光燈效果(碰到球)
			float flashX = headerManRectF.centerX() - flashlight.getWidth()
					/ 2;
			float flashY = headerManRectF.centerY() - flashlight.getHeight()
					/ 2;
			canvas.drawBitmap(flashlight, flashX, flashY, paint);
			// 取得對應的運動效果
			hitHeaderMan = null;
			// These are the same angle ranges settingCollisionArea uses, so the hit pose matches
			// the hit box in use.
			if (degrees > -12 && degrees < 12) {
				hitHeaderMan = hitHeaderMan_N;
			} else if (degrees >= 12) {
				hitHeaderMan = hitHeaderMan_R;
			} else if (degrees <= -12) {
				hitHeaderMan = hitHeaderMan_L;
			}
			// 動作結束後，分數出現
			marker.addScore(canvas, numX, numY);
			if (PreferenceUtil.isSound(getContext())) {
				// 根據相應分數下，決定音效
				mediaPlayNum = marker.getAddScore() - 1;
				try {
					// setDataSource needs the player to be idle, so it is reset first. Any failure
					// in these calls is caught, and the frame goes on without sound.
					mp.reset();
					mp.setDataSource(fdList[mediaPlayNum].getFileDescriptor(),
							fdList[mediaPlayNum].getStartOffset(),
							fdList[mediaPlayNum].getLength());
					mp.prepare();
					mp.start();
				} catch (Exception e) {
					// do nothing...
				}
			}
			if (soccer != null) {
			}
		}
	}

	// 碰到一般球
	public void collisionLogicNormal(Canvas canvas, float numX, float numY,
			Ball ball, int decScore, int vibratorSec) {
		// On a hit the ball is removed, the negative decScore is applied, and the device vibrates
		// if that preference is set.
		rectF = ball.getRectF();
		if (CollisionDetectionSprite.intersects(headerManRectF, rectF)) {
			CollisionDetectionSprite.disable();
			ball.removeBall();
			// 減分
			marker.decScore(canvas, numX, numY, decScore);
			// 震動是否有勾選
			if (PreferenceUtil.isVibratior(getContext())) {
				vibrator.vibrate(vibratorSec);
			}
		}
	}

	// 碰到水裡屍體
	public void collisionLogicCorpseWater(Canvas canvas, float numX,
			float numY, CorpseWater corpseWater) {
		rectF = corpseWater.getRectF();
		// 檢查頭球男與球的位置是否有交集，有的話，進入第一個if
		if (CollisionDetectionSprite.intersects(headerManRectF, rectF)) {
			CollisionDetectionSprite.disable();
			// 碰到水裡屍體計數+1
			corpseWater.addCorpseWaterTouchCount();
			corpseWater.removeBall();
			// 減分
			marker.decScore(canvas, numX, numY, -5);
			// 震動是否有勾選
			if (PreferenceUtil.isVibratior(getContext())) {
				vibrator.vibrate(400);
			}
		}
	}

	// 碰到金牌
	public void collisionLogicGold(Canvas canvas, float numX, float numY,
			Gold gold) {
		rectF = gold.getRectF();
		// 檢查頭球男與球的位置是否有交集，有的話，進入第一個if
		if (CollisionDetectionSprite.intersects(headerManRectF, rectF)) {
			CollisionDetectionSprite.disable();
			// 碰到金牌，金牌計算器+1
			gold.addGoldCount();
			gold.removeBall();
			// 減分
			marker.decScore(canvas, numX, numY, -5);
			// 震動是否有勾選
			if (PreferenceUtil.isVibratior(getContext())) {
				vibrator.vibrate(400);
			}
		}
	}

	// 釋放
	public void recycle() {
		// The vibrator is obtained only under this same preference, so this check keeps a null
		// vibrator from being used.
		if (PreferenceUtil.isVibratior(getContext())) {
			vibrator.cancel();
		}
		if (mp != null) {
			mp.release();
		}
		// Every non-null bitmap is recycled here. The fields are set to null further down so that
		// onDraw stops drawing and halts the thread.
		if (headerMan != null) {
			headerMan.recycle();
		}
		if (flashlight != null) {
			flashlight.recycle();
		}
		if (hitHeaderMan_N != null) {
			hitHeaderMan_N.recycle();
		}
		if (hitHeaderMan_R != null) {
			hitHeaderMan_R.recycle();
		}
		if (hitHeaderMan_L != null) {
			hitHeaderMan_L.recycle();
		}
		if (background != null) {
			background.recycle();
		}
		// Closes the ten tone descriptors; a slot left empty (sound off) throws and is skipped.
		for (int i = 0; i < fdList.length; i++) {
			try {
				fdList[i].close();
			} catch (Exception e) {
				// do nothing...
			}
			fdList[i] = null;
		}
		headerManRectF = null;
		headerMan = null;
		flashlight = null;
		hitHeaderMan_N = null;
		hitHeaderMan_R = null;
		hitHeaderMan_L = null;
		background = null;
	}

	public void setRecycle(boolean recycle) {
		this.recycle = recycle;
	}

	public boolean isRecycle() {
		return recycle;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so a surface created again gets a new thread.
		if (thread.getState() != Thread.State.NEW) {
			thread = new HeaderManThread(holder);
		}
		thread.setRunner(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag ends the loop after the current frame; waiting for the thread keeps it
		// from drawing on the surface once it is released.
		thread.setRunner(false);
		try {
			thread.join();
		} catch (InterruptedException e) {
			// do nothing...
		}
	}

	class HeaderManThread extends Thread {
		/**
		 * The field is volatile so that a setRunner call from the UI thread is seen by the render
		 * loop.
		 */
		private volatile boolean runner = false;
		private final SurfaceHolder mSurfaceHolder;

		public HeaderManThread(SurfaceHolder surfaceHolder) {
			mSurfaceHolder = surfaceHolder;
		}

		@Override
		public void run() {
			while (runner) {
				Canvas c = null;
				try {
					// The canvas is locked over the whole surface. The sleep of 50 milliseconds
					// inside the lock sets the frame pace, so each frame takes about that long
					// plus the draw time.
					c = mSurfaceHolder.lockCanvas(null);
					synchronized (mSurfaceHolder) {
						if (c != null) {
							// An interrupted sleep is caught, and the loop keeps running while
							// runner is true.
							sleep(50);
							onDraw(c);
						}
					}
				} catch (InterruptedException e) {
					// do nothing...
				} finally {
					// Because the unlock is in a finally block, the locked canvas is posted back
					// even if drawing throws.
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		public void setRunner(boolean runner) {
			this.runner = runner;
		}
	}

	public void settingSound() {
		if (PreferenceUtil.isSound(getContext())) {
			// An existing player is reused. The slots are filled from the fields opened by
			// initSoundAssetFileDescriptor.
			if (mp == null) {
				mp = new MediaPlayer();
			}
			fdList[0] = fdList0;
			fdList[1] = fdList1;
			fdList[2] = fdList2;
			fdList[3] = fdList3;
			fdList[4] = fdList4;
			fdList[5] = fdList5;
			fdList[6] = fdList6;
			fdList[7] = fdList7;
			fdList[8] = fdList8;
			fdList[9] = fdList9;
			// Resetting the player after each tone returns it to the idle state, ready for the
			// next hit.
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.reset();
				}
			});
		}
	}

	public void initSoundAssetFileDescriptor() {
		// When sound is off, all ten fields stay null, and so do the fdList slots copied from
		// them.
		if (PreferenceUtil.isSound(getContext())) {
			fdList0 = res.openRawResourceFd(R.raw.do_01);
			fdList1 = res.openRawResourceFd(R.raw.re_02);
			fdList2 = res.openRawResourceFd(R.raw.mi_03);
			fdList3 = res.openRawResourceFd(R.raw.fa_04);
			fdList4 = res.openRawResourceFd(R.raw.sol_05);
			fdList5 = res.openRawResourceFd(R.raw.la_06);
			fdList6 = res.openRawResourceFd(R.raw.si_07);
			fdList7 = res.openRawResourceFd(R.raw.do_08);
			fdList8 = res.openRawResourceFd(R.raw.re_09);
			fdList9 = res.openRawResourceFd(R.raw.mi_10);
		}
	}

	public void settingVibrator() {
		// Vibrator
		if (PreferenceUtil.isVibratior(getContext())) {
			vibrator = (Vibrator) getContext().getSystemService(
					Service.VIBRATOR_SERVICE);
		}
	}

	public void settingPicture(int playBgResourceId, String rule) {
		// 取得螢光燈效果
		flashlight = BitmapFactory.decodeResource(res, R.drawable.flash);

		// 取得背景圖片
		if (playBgResourceId == 0) {
			background = BitmapFactory.decodeResource(res, R.drawable.bg);
		} else {
			background = BitmapFactory.decodeResource(res, playBgResourceId);
		}
		// The background is scaled to the usable screen size, so drawing it at 0,0 fills the view.
		background = Bitmap.createScaledBitmap(background,
						device.getCanUseScreenWidth(),
						device.getCanUseScreenHeight(), false);

		// 取得相對應的人物運動動作(隨事件)
		if (!StringUtils.isBlankorNull(rule)) {
			headerMan = BitmapFactory.decodeResource(res, R.drawable.header_adv);
			hitHeaderMan_R = BitmapFactory.decodeResource(res,
					R.drawable.header_adv_r);
			hitHeaderMan_L = BitmapFactory.decodeResource(res,
					R.drawable.header_adv_l);
			hitHeaderMan_N = BitmapFactory.decodeResource(res,
					R.drawable.header_adv_u);
		} else {
			headerMan = BitmapFactory.decodeResource(res, R.drawable.header);
			hitHeaderMan_R = BitmapFactory.decodeResource(res,
					R.drawable.header_r);
			hitHeaderMan_L = BitmapFactory.decodeResource(res,
					R.drawable.header_l);
			hitHeaderMan_N = BitmapFactory.decodeResource(res,
					R.drawable.header_u);
		}
	}

	/**
	 * Returns null after recycle has run.
	 */
	public RectF getHeaderManRectF() {
		return headerManRectF;
	}
}
