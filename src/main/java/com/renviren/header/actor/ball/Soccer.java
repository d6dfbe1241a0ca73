/*
 * Draws the soccer ball, the one item with a scored state, as a view that grows in timed steps
 * along a randomly chosen ball path. onDraw handles removal itself. When the ball leaves the
 * bottom or has been marked scored through setIsScore, it sends BALL_STATE_REMOVE_SOCCER once. If
 * the ball was not scored, it first calls scoreReset on the Marker singleton. On each step,
 * settingNextMotion recentres path 1, moves the ball only while it is unscored and recomputes the
 * hit box.
 */
package com.renviren.header.actor.ball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;

import com.renviren.header.R;
import com.renviren.header.actor.BallPath;
import com.renviren.header.actor.Marker;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.consts.HeaderConsts;

/**
 * 进球物品
 */
public class Soccer extends Ball{
	int soccerPath;// 球形物品的路径编号
	Bitmap soccer;
	Bitmap scaleSoccer;
	
	String ballType;
	Handler handler;
	
	int xPath;// 球形物品横向的路径编号
	
	float scaleX, scaleY;
	
	int scaleSoccerWidth;
	int scaleSoccerHeight;
	
	/**
	 * Set from outside through setIsScore; while it is true the ball stops following its path and
	 * is removed on the next frame.
	 */
	boolean isScore;
	
	boolean ballRemoveYet;
	
	DeviceBean device;
	float oppoSiteYLimit;
	float oppoSiteXLimit;
	float oppoSiteXOver;
	
	float left,top,bottom,right;
	
	RectF rectF;
	Paint paint;
	
	long countDownInterval;
	long beforeTime;
	
	Context context;

	public Soccer(Context context, Handler handler) {
		super(context);
		
		this.setId(HeaderConsts.BALL_ID_SOCCER);
		soccer = BitmapFactory.decodeResource(res, R.drawable.item_soccer);
		this.context = context;
		this.handler = handler;
		scaleX = 0.125f;// 0.2f*0.625f = 0.125
		scaleY = 0.125f;
		
		device = DeviceBean.getInstance();
		// 绘制球形物体距离上方的距离
		oppoSiteYLimit = device.getCanUseScreenHeight()/24.0f;
		oppoSiteXLimit = device.getCanUseScreenWidth()/5;
		oppoSiteXOver = device.getCanUseScreenWidth()* 2/3;
	
		path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		
		rectF = new RectF();
		paint = new Paint();
		paint.setColor(Color.RED);
		
		countDownInterval = myCountBean.getCountDownInterval();
		beforeTime = 0;
		
		this.invalidate();
	}
	
	@Override
	public void reset(Handler handler){
		super.reset(context);
		this.handler = handler;

		rectF.set(0, 0, 0, 0);
		beforeTime = 0;
		scaleX = 0.125f;
		scaleY = 0.125f;
		ballRemoveYet = false;
		// Clearing the flag lets a reused ball move again, and makes a later exit at the bottom
		// reset the score.
		isScore = false;
		
		soccerPath = path.getBallPath((int)(Math.random() * ballPaths.size()));
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(isRemove() && !ballRemoveYet){
			// Only a ball that leaves without having been scored calls scoreReset; a scored ball
			// is removed without it.
			if(!isScore){
				Marker.getInstance(getContext()).scoreReset();
			}
			ballRemoveYet = true;
			sendMsg(HeaderConsts.BALL_STATE_REMOVE_SOCCER,handler);
		}

		canvas.scale(scaleX, scaleY, x, y);
		canvas.drawBitmap(soccer, x, y, null);
		
		long afterTime = SystemClock.uptimeMillis() - beforeTime;
		if(afterTime>countDownInterval){
			
			beforeTime = SystemClock.uptimeMillis();
			
			scaleX += 0.065f;
			scaleY += 0.065f;
			
			settingNextMotion();
		}
	
		invalidate();
	}
	
	@Override
	public void settingNextMotion() {
		// 設定放大的圖像图像
		settingScaleRotate();
		
		if(!isScore){
			this.choosePath(this.soccerPath);// 球路徑
		}
		
		// 碰撞处理
		collisionFunction();
	}
	
	public int getSoccerPath(){
		return this.soccerPath;
	}
	
	public void collisionFunction(){
		// choose rect or our true bitmap
		if(scaleX>0.5){
			left = x + scaleSoccer.getWidth() * 3/10;
			top = y + scaleSoccer.getHeight()/2;
			right = x + scaleSoccer.getWidth() * 6 /10;
			bottom = y + scaleSoccer.getHeight() * 6/10;
			
			rectF.set(left, top, right, bottom);		
		}else{
			rectF.set(0,0,0,0);
		}
		
		this.setRectF(rectF);
	}

	@Override
	public void settingScaleRotate() {
		
		if(soccerPath==1){
			scaleBallWidth = (int)(soccer.getWidth() * scaleX);
			scaleBallHeight = (int)(soccer.getHeight() * scaleY);
			x = (screenWidth - scaleBallWidth)/2;
		}
		scaleSoccer = soccer;
	}

	@Override
	public boolean isRemove() {
		boolean remove = false;
		if(this.y + soccer.getHeight() * scaleY >= screenHeight){// out of screen of Y
			remove = true;
		}
		
		// a scored ball is always removed
		if(isScore){
			remove = true;
		}

		return remove;
	}
	
	public boolean isScore(){
		return isScore;
	}
	
	public void setIsScore(boolean isScore){
		this.isScore = isScore;
	}
	
	public void setOppositeXPath(int xPath){
		this.xPath = xPath;
	}

	@Override
	public void removeBall() {}

	@Override
	public void setRectF(RectF rectF) {
		this.rectF = rectF;
	}

	@Override
	public RectF getRectF() {
		return this.rectF;
	}

	public void recycle(){
		// After recycling, drawing the ball or calling reset would fail, since the bitmap is freed
		// and rectF is null.
		soccer.recycle();
		this.rectF = null;
	}
}
