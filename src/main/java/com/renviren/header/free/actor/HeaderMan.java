/*
 * A tilting head character on a SurfaceView that heads a falling soccer ball for points and loses
 * points when it touches other falling objects. setDegrees turns accelerometer input into a
 * clamped angle. A render thread calls onDraw about every 50 ms. Each frame draws the background,
 * then derives the head's hit box from the angle. It then checks that box against every visible
 * ball that BallBean finds on the stage, and draws the head rotated, or shows a one-frame hit pose
 * after a score. Hits update Marker, play one of ten tones or vibrate, depending on preferences.
 * Surface callbacks start and stop the thread, and setRecycle(true) makes the next frame release
 * bitmaps, player and descriptors.
 */
package com.renviren.header.free.actor;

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
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.renviren.header.free.R;
import com.renviren.header.free.actor.ball.Alpaca;
import com.renviren.header.free.actor.ball.BAndroid;
import com.renviren.header.free.actor.ball.Ball;
import com.renviren.header.free.actor.ball.Bullet;
import com.renviren.header.free.actor.ball.CorpseWater;
import com.renviren.header.free.actor.ball.Crab;
import com.renviren.header.free.actor.ball.Fire;
import com.renviren.header.free.actor.ball.Ghost;
import com.renviren.header.free.actor.ball.Gold;
import com.renviren.header.free.actor.ball.Hammer;
import com.renviren.header.free.actor.ball.Knife;
import com.renviren.header.free.actor.ball.RAndroid;
import com.renviren.header.free.actor.ball.Sand;
import com.renviren.header.free.actor.ball.Shit;
import com.renviren.header.free.actor.ball.Shoes;
import com.renviren.header.free.actor.ball.Soccer;
import com.renviren.header.free.actor.ball.Sun;
import com.renviren.header.free.actor.ball.Urchin;
import com.renviren.header.free.bean.BallBean;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.free.tools.CollisionDetectionSprite;
import com.renviren.header.free.tools.PreferenceUtil;
import com.renviren.header.free.tools.StringUtils;

public class HeaderMan extends SurfaceView implements SurfaceHolder.Callback{
	/**
	 * Top-left corner of the head bitmap before rotation; the constructor places it at the bottom
	 * centre of the usable screen.
	 */
	private float x=50;
	private float y=50; 
	Bitmap headerMan; 
	Bitmap flashlight;
	Bitmap hitHeaderMan; 
	Bitmap hitHeaderMan_L;
	Bitmap hitHeaderMan_R;
	Bitmap hitHeaderMan_N; 
	Bitmap background;
	/**
	 * Read at the start of each frame; when true, that frame frees all resources, and the render
	 * loop then ends.
	 */
	boolean recycle;
	HeaderManThread thread;
	Soccer soccer;
	/**
	 * Tilt in degrees, kept within -30..30 by setDegrees; it picks both the rotation and the
	 * collision-box pose.
	 */
	float degrees;
	RectF headerManRectF;
	Paint paint;
	Handler handler;
	Resources res;
	Context context;
	Marker marker;
	RelativeLayout stage;
	BallRobot robot;
	BallBean ballBean;
	DeviceBean device;
	int screenWidth;
	int screenHeight;  
	
	/**
	 * Edges of the collision box as last computed by settingCollisionArea.
	 */
	float left ;
	float top  ;
	float right;
	float bottom;
	 
	MediaPlayer mp;
	/**
	 * Opened only when sound is enabled and copied into fdList by settingSound; slot i plays after
	 * a score whose addScore is i+1.
	 */
	AssetFileDescriptor fdList0, fdList1, fdList2, fdList3, fdList4, fdList5, fdList6, fdList7, fdList8, fdList9;
	AssetFileDescriptor[] fdList = new AssetFileDescriptor[10];
	int mediaPlayNum;
	
	 
	/**
	 * Rectangle of the ball most recently tested for a hit.
	 */
	RectF rectF;
	Vibrator vibrator; 
	/**
	 * Order matters here: descriptors must be opened before settingSound copies them into fdList,
	 * and settingPicture must run before x and y, which use the head bitmap's size. The thread is
	 * only created here; surfaceCreated starts it.
	 */
	public HeaderMan(Context context, Handler handler, RelativeLayout stage,
			int playBgResourceId, String ruleText) {
		super(context);
		marker = Marker.getInstance(getContext());
		setRecycle(false);
		
		this.stage = stage;
		this.handler = handler;
		res = getResources();	
		this.context = getContext();
		
		robot = BallRobot.getInstance(context);
		
		ballBean = BallBean.getInstance();
		device = DeviceBean.getInstance();
		screenWidth = device.getCanUseScreenWidth();
		screenHeight = device.getCanUseScreenHeight(); 	
		
		initSoundAssetFileDescriptor();
		settingSound();
		settingVibrator();
		settingPicture(playBgResourceId, ruleText);

		// With a usable width of 480 and a 120-pixel-wide head, x = (480 - 120) / 2 = 180.
		x=(screenWidth - headerMan.getWidth()) / 2;
		y=screenHeight - headerMan.getHeight(); 
		degrees=0;
		headerManRectF = new RectF();
		paint = new Paint();
		paint.setColor(Color.GREEN);
				
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		thread=new HeaderManThread(holder);
	} 

	//畫面 
	@Override
	protected void onDraw(Canvas canvas) { 
		super.onDraw(canvas); 		
		// Runs on the render thread before any drawing, so bitmaps are never freed halfway through
		// a frame.
		if(isRecycle())
			recycle();
		
		// After recycle() the background is null, so the else branch stops the render loop.
		if(background!=null && !background.isRecycled()) { 
			if(headerMan!=null) {   
				float tempX, tempY;
				canvas.drawBitmap(background, 0, 0, null);
				
				
				// Offsets the bitmap inside the rotated frame. On an 800x480 screen, -30 degrees
				// gives tempX = -30*5600/800 = -210 and tempY = 90, while 30 degrees gives tempX =
				// 180 and tempY = -120.
				if(degrees<0) {
					tempX=(degrees*(screenWidth*7)/800);
					tempY=-(degrees*(screenHeight*3)/480);
				}
				else {
					tempX=(degrees*(screenWidth*6)/800);
					tempY=-(degrees*(screenHeight*4)/480);					
				}

				
				//////////////start  //碰撞處理				
				settingCollisionArea(headerMan, canvas);								
				// The collision checks use the box that settingCollisionArea set just above, so
				// that call must come first.
				collisionFunction(headerMan, canvas);					
				//////////////////end
				
				/////// 旋轉圖片  start //
				canvas.save();
				// Rotation is about the head's top-left corner, since the canvas is first moved
				// there.
				canvas.translate(x, y);
				canvas.rotate(degrees);
				
				// After a score, the hit pose is drawn once, unrotated, at bottom centre, and then
				// cleared. Later frames in which the soccer ball is still marked scored draw the
				// normal head. restore comes first in that branch to keep save and restore paired.
				if(soccer!=null && soccer.isScore()) { 
					if(hitHeaderMan!=null) { 
						canvas.restore();
						float tmpX=(screenWidth - hitHeaderMan.getWidth()) / 2;
						float tmpY=screenHeight - hitHeaderMan.getHeight(); 
						canvas.drawBitmap(hitHeaderMan, tmpX, tmpY, paint);
						hitHeaderMan=null;
					}
					else {
						canvas.drawBitmap(headerMan, tempX, tempY, paint);
						canvas.restore();
					}
				}
				else { 					
					canvas.drawBitmap(headerMan, tempX, tempY, paint);
					canvas.restore();
				}  
				/////// 旋轉圖片  end //
			} 
		} 
		else  
			thread.setRunner(false);
	}
	
	//碰撞處理
	public void collisionFunction(Bitmap rotateHeaderMan, Canvas canvas) { 
		// Only the bitmap width is used, to centre the score text.
		int tmpScaleWidth=rotateHeaderMan.getWidth();		
		// Refreshes BallBean from the stage's children; any getter below may return null when that
		// object is absent.
		ballBean.findBall(stage);		 
		
		// Stored in the field because onDraw reads it to decide whether to show the hit pose.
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
		
		//分數顯示 and 聲音
		int vibratorSec = 300;		
		// Score text goes over the head's centre and just above it; screenHeight / 45 is integer
		// division, so 480 gives an offset of 10.
		float numX = x + tmpScaleWidth / 2;
		float numY = y - screenHeight / 45;

		//足球
		if(soccer!=null && !soccer.isScore() && soccer.getRectF() != null && soccer.getVisibility()== View.VISIBLE) {	
			collisionLogicSoccer(canvas, numX, numY);
		}
		
		//水鬼
		if(corpseWater != null && corpseWater.getRectF() != null && corpseWater.getVisibility() == View.VISIBLE) {			
			collisionLogicCorpseWater(canvas, numX, numY, corpseWater);
		}
		
		//黃金
		if(gold != null && gold.getRectF() != null && gold.getVisibility() == View.VISIBLE) {
			collisionLogicGold(canvas, numX, numY, gold);
		}
		
		//鐵鎚
		if(hammer != null && hammer.getRectF() != null && hammer.getVisibility() == View.VISIBLE) { 
			// The assignments inside these calls change vibratorSec only when their branch is
			// entered. So the calls from shoes onward get the value of the last such branch, for
			// example 400 when alpaca was the last present.
			collisionLogicNormal(canvas, numX, numY, hammer, -3, vibratorSec = 300);
		}
		
		//羊駝
		if(alpaca != null && alpaca.getRectF() != null && alpaca.getVisibility() == View.VISIBLE) { 
			collisionLogicNormal(canvas, numX, numY, alpaca, -5, vibratorSec = 400);
		}
		
		//海膽
		if(urchin != null && urchin.getRectF() != null && urchin.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, urchin, -3, vibratorSec = 300);
		} 		
		
		//梭子蟹
		if(crab != null && crab.getRectF() != null && crab.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, crab, -5, vibratorSec = 300);
		} 		
		
		//高跟鞋
		if(shoes != null && shoes.getRectF() != null && shoes.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, shoes, -3, vibratorSec);
		}		
		
		//刀子
		if(knife != null && knife.getRectF() != null && knife.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, knife, -6, vibratorSec);
		}		

		//暗器
		if(sand != null && sand.getRectF() != null && sand.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, sand, -5, vibratorSec);
		}		
					
		//子彈
		if(bullet != null && bullet.getRectF() != null && bullet.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, bullet, -7, vibratorSec);
		}		
		
		//大便
		if(shit != null && shit.getRectF() != null && shit.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, shit, -10, vibratorSec);
		}		

		//舊的屍骨
		if(ghost != null && ghost.getRectF() != null && ghost.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, ghost, -10, vibratorSec);
		}		
		
		//太陽
		if(sun != null && sun.getRectF() != null && sun.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, sun, -12, vibratorSec);
		}		
		
		//火
		if(fire != null && fire.getRectF() != null && fire.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, fire, -8, vibratorSec);
			
			
		}	
		
		//新的屍骨
		if(gandroid != null && gandroid.getRectF() != null && gandroid.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, gandroid, -7, vibratorSec);
		}
		
		//外星人
		if(bandroid != null && bandroid.getRectF() != null && bandroid.getVisibility() == View.VISIBLE) {
			collisionLogicNormal(canvas, numX, numY, bandroid, -15, vibratorSec);
		}		
	}
	

	
	//設定頭部碰撞區域
	public void settingCollisionArea(Bitmap rotateHeaderMan, Canvas canvas) {
		// The box is a sub-rectangle of the unrotated bitmap bounds, chosen per tilt band, with
		// integer division throughout.
		int tmpScaleWidth=rotateHeaderMan.getWidth(); 
		int tmpScaleHeight=rotateHeaderMan.getHeight(); 
		
		// Angles from 12 up take the right pose's area, and from -12 down the left one's.
		if(degrees > -12 && degrees < 12) {
			// With a 100x150 head at (200, 300), the upright box is left 240, top 320, right 260,
			// bottom 350.
			left = x + tmpScaleWidth * 10 / 25;
			top = y + tmpScaleHeight * 4 / 30;
			right = x + tmpScaleWidth * 15 / 25;
			bottom = y + tmpScaleHeight * 10 / 30;	
		}
		else if(degrees >= 12) {
			// The right pose shifts past the bitmap's right edge: a 100-wide head gives left x+82
			// and right x+106.
			left = x + tmpScaleWidth * 18 / 25 + tmpScaleWidth / 10;
			top = y + tmpScaleHeight * 4 / 30;
			right = x + tmpScaleWidth * 24 / 25 + tmpScaleWidth / 10;
			bottom = y + tmpScaleHeight * 8 / 30;
		}
		else if(degrees <= -12) {
			left = x + tmpScaleWidth * 2 / 25 - tmpScaleWidth / 10;
			top = y + tmpScaleHeight * 4 / 30;
			right = x + tmpScaleWidth * 7 / 25 - tmpScaleWidth / 10;
			bottom = y + tmpScaleHeight * 16 / 30;
		}
		// This same RectF object is returned by getHeaderManRectF, so callers see each frame's
		// update.
		headerManRectF.set(left, top, right, bottom);
	}
	
	
	//設定角度 
	public void setDegrees(float accelerometerX) {				
		// The cast truncates toward zero: 1.27 gives 25.4, then 25; 2.0 gives 40, which is clamped
		// to 30; -0.04 gives 0.
		int tempDegrees=(int)(accelerometerX * 20);
		if(tempDegrees >= 30) {
			this.degrees = 30;
		} 
		else if (tempDegrees <= -30) { 
			this.degrees = -30;
		}
		else {
			this.degrees = tempDegrees;
		}		
	} 
	
	
	//soccer 的碰撞功能 ---start 
	public void collisionLogicSoccer(Canvas canvas, float numX, float numY) {
		// Uses the soccer field that collisionFunction set this frame.
		rectF = soccer.getRectF();
		if(CollisionDetectionSprite.intersects(headerManRectF, rectF)) {
			CollisionDetectionSprite.disable();
			
			 
			
			// Marking the score stops further soccer checks and makes onDraw show the hit pose.
			soccer.setIsScore(true);
			// The flash is centred on the collision box, not on the bitmap.
			float flashX = headerManRectF.centerX() - flashlight.getWidth() / 2;
			float flashY = headerManRectF.centerY() - flashlight.getHeight() / 2;
			
			canvas.drawBitmap(flashlight, flashX, flashY , paint);
			
			hitHeaderMan = null;
			// The pose uses the same plus-or-minus-12 bands as settingCollisionArea.
			if(degrees > -12 && degrees < 12) {
				hitHeaderMan=hitHeaderMan_N;
			}
			else if(degrees >= 12) {
				hitHeaderMan=hitHeaderMan_R;
			}
			else if(degrees <= -12) {
				hitHeaderMan=hitHeaderMan_L; 
			}
			
			//計分		
			marker.addScore(canvas, numX, numY);
			
			//音階
			if(PreferenceUtil.isSound(getContext())) {
				// An addScore of 1..10 maps to slots 0..9. An index out of range, or a null slot
				// when sound was off at construction, throws inside the try below and the tone is
				// skipped.
				mediaPlayNum = marker.getAddScore()-1; // <- start at 0
				try { 
					// reset returns the player to idle, which setDataSource requires even if the
					// last tone is still playing.
					mp.reset(); 
					mp.setDataSource(fdList[mediaPlayNum].getFileDescriptor(), fdList[mediaPlayNum].getStartOffset(), fdList[mediaPlayNum].getLength());
					mp.prepare(); 
					mp.start();
				}
				catch(Exception e) {
					
				}						 
					
			}					
			
			if(soccer != null) {
			}			 
		} 
		
	}	
	//soccer 的碰撞功能 ---end
	

	//一般的碰撞功能 ---start
	public void collisionLogicNormal(Canvas canvas, float numX, float numY, Ball ball, int decScore, int vibratorSec) {
		// On a hit, the ball is taken off the stage and decScore is passed the given amount, which
		// is negative at every call site.
		rectF = ball.getRectF();
		if(CollisionDetectionSprite.intersects(headerManRectF, rectF)) {
			CollisionDetectionSprite.disable();
			ball.removeBall();
			marker.decScore(canvas, numX, numY, decScore);
			// The vibrator is obtained only if vibration was enabled at construction.
			if(PreferenceUtil.isVibratior(getContext())) {
				vibrator.vibrate(vibratorSec);
			}
			
		} 
		
	}
	//一般的碰撞功能 ---end
	
	//海綿寶寶 屍體水母的碰撞功能 ---start
	public void collisionLogicCorpseWater(Canvas canvas, float numX, float numY, CorpseWater corpseWater) {
		// Like collisionLogicNormal but with a fixed -5 and 400 ms, and it bumps the object's
		// touch count before removing it.
		rectF = corpseWater.getRectF();
		if(CollisionDetectionSprite.intersects(headerManRectF, rectF)) { 
			CollisionDetectionSprite.disable();
			corpseWater.addCorpseWaterTouchCount();
			corpseWater.removeBall();
			marker.decScore(canvas, numX, numY, -5);
			if(PreferenceUtil.isVibratior(getContext())) {
				vibrator.vibrate(400);
			}
			
		} 
		
	}
	//海綿寶寶 屍體水母的碰撞功能 ---end	
	
	//黃金的碰撞功能 ---start
	public void collisionLogicGold(Canvas canvas, float numX, float numY, Gold gold) {
		// Same as the corpse-water case, except the gold count is bumped.
		rectF = gold.getRectF();
		if(CollisionDetectionSprite.intersects(headerManRectF, rectF)) { 
			CollisionDetectionSprite.disable();
			gold.addGoldCount();
			gold.removeBall();
			marker.decScore(canvas, numX, numY, -5);
			if(PreferenceUtil.isVibratior(getContext())) {
				vibrator.vibrate(400);
			}
			
		} 
		
	}
	//黃金的碰撞功能 ---end	
	
	
	//執行緒
	class HeaderManThread extends Thread {
		/**
		 * Volatile because surface callbacks on another thread clear it while run() polls it.
		 */
		private volatile boolean runner=false;
		private final SurfaceHolder mSurfaceHolder;
		
		//constructor
		public HeaderManThread(SurfaceHolder surfaceHolder) {
			mSurfaceHolder=surfaceHolder;
		}
		
		@Override
		public void run() {
			Canvas c;
			while (runner) { 
				c=null;
				try {
					// lockCanvas may return null, for example while the surface is not ready; such
					// passes draw nothing.
					c=mSurfaceHolder.lockCanvas(null);
					synchronized (mSurfaceHolder) {
						if(c!=null) {
							// The 50 ms sleep paces the loop at about 20 frames per second, and it
							// runs while holding the holder lock.
							sleep(50);
							onDraw(c);
						}
					}
				}
				catch(InterruptedException e){
					
				}
				finally {
					// Posting in finally releases the canvas even when the sleep is interrupted;
					// the loop then goes on while runner stays true.
					if (c!=null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				} 
			} 	
		} 	
		public void setRunner(boolean runner) {			
			this.runner=runner;
		} 
	} 
	
	//清除 
	public void recycle() {
		
		// Matches settingVibrator, which creates the vibrator only when this preference is set.
		if(PreferenceUtil.isVibratior(getContext())) {
			vibrator.cancel();
		}
		
		if(mp != null) {
			mp.release();
		}
		
		if(headerMan!=null) 
			headerMan.recycle();
		if(flashlight!=null) 
			flashlight.recycle();
		if(hitHeaderMan_N!=null) 
			hitHeaderMan_N.recycle();
		if(hitHeaderMan_R!=null) 
			hitHeaderMan_R.recycle();
		if(hitHeaderMan_L!=null) 
			hitHeaderMan_L.recycle();
		if(background!=null) 
			background.recycle();	
		// Closes the ten tone descriptors; a slot left empty (sound off) throws and is skipped.
		for(int i=0; i<fdList.length; i++) {
			try {
				fdList[i].close();
			}
			catch(Exception e) {
				
			}
			fdList[i]=null;
		}
		// Nulling the background is what makes the next onDraw stop the thread.
		headerManRectF=null;
		headerMan=null;
		flashlight=null;
		hitHeaderMan_N=null;
		hitHeaderMan_R=null;
		hitHeaderMan_L=null;
		background=null;
	}
	
	//設定 recycle
	public void setRecycle(boolean recycle) {
		// Only sets the flag; the actual release happens on the render thread at the next frame.
		this.recycle=recycle;
	} 
	
	//取得 recycle
	public boolean isRecycle() {
		return recycle;
	}
	 
	/**
	 * Size changes are ignored; all positions come from DeviceBean's usable screen size.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Thread.start can be called only once, so a surface created again gets a new thread.
		if(thread.getState() != Thread.State.NEW) {
			thread=new HeaderManThread(holder);
		}
		thread.setRunner(true);
		thread.start();
	} 	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		thread.setRunner(false);
		// Waits for the thread, so it no longer draws on the surface once it is released.
		try {
			thread.join();
		}
		catch(InterruptedException e) {
			
		}
	}

	//取得人物範圍
	public RectF getHeaderManRectF() {
		// This is the live rectangle, rewritten every frame and null after recycle.
		return this.headerManRectF;
	} 
	
	//音樂設定
	public void settingSound() {
		// When sound is off, mp stays null and every fdList slot stays empty.
		if(PreferenceUtil.isSound(getContext())) {
			if(mp==null)
				mp = new MediaPlayer(); 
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
			// Resetting on completion returns the player to idle for the next tone; the parameter
			// shadows the mp field.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			    {
			        @Override
			        public void onCompletion(MediaPlayer mp)
			        {
			            mp.reset();			
			        } 
			    });
		}
	}
	
	//設定音res 10聲調讀取的res
	public void initSoundAssetFileDescriptor() {
		// Ten tone descriptors, opened once per view and closed in recycle.
		if(PreferenceUtil.isSound(getContext())) {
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
	
	//設定震動
	public void settingVibrator() {
		if(PreferenceUtil.isVibratior(getContext())) {
			// Left null when vibration is disabled, which is why every vibrate and cancel call is
			// guarded by the same preference.
			vibrator = (Vibrator)getContext().getSystemService(Service.VIBRATOR_SERVICE);
		}
		
	}
	
	//設定圖片
	public void settingPicture(int playBgResourceId, String ruleText) {
		// A playBgResourceId of 0 picks the default background, and any other value is decoded as
		// given.
		flashlight=BitmapFactory.decodeResource(res, R.drawable.flash);
		if(playBgResourceId == 0) {
			background=BitmapFactory.decodeResource(res, R.drawable.bg);
		}
		else {
			background=BitmapFactory.decodeResource(res, playBgResourceId);
		}
		// Scaling to the usable screen lets onDraw draw it at 0,0 as a full backdrop.
		background=Bitmap.createScaledBitmap(background, device.getCanUseScreenWidth(), device.getCanUseScreenHeight(), false);
		
		// A non-blank ruleText selects the alternate head set; the hit poses are right, left and
		// upright.
		if(!StringUtils.isBlankorNull(ruleText)) {
			headerMan=BitmapFactory.decodeResource(res, R.drawable.header_adv);
			hitHeaderMan_R=BitmapFactory.decodeResource(res, R.drawable.header_adv_r);
			hitHeaderMan_L=BitmapFactory.decodeResource(res, R.drawable.header_adv_l); 
			hitHeaderMan_N=BitmapFactory.decodeResource(res, R.drawable.header_adv_u);  		
		}
		else {
			headerMan=BitmapFactory.decodeResource(res, R.drawable.header);
			hitHeaderMan_R=BitmapFactory.decodeResource(res, R.drawable.header_r);
			hitHeaderMan_L=BitmapFactory.decodeResource(res, R.drawable.header_l); 
			hitHeaderMan_N=BitmapFactory.decodeResource(res, R.drawable.header_u);  	
		}
	}	 
}
