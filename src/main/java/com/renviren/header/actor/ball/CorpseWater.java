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
import com.renviren.header.consts.HeaderConsts;

/**
 * One falling item drawn as a View. It starts at 1/8 scale, grows by a fixed step on a timer, and
 * gets a hit area once it is large enough. Instances are reused through reset().
 */
public class CorpseWater extends Ball
{
	/*
	 * context : Activity 참조
	 * handler : Activity 와 메시지 전달을 위한 핸들러
	 * left : hit area 를 위한 좌표
	 * top :    hit area 를 위한 좌표
	 * right :  hit area 를 위한 좌표
	 * bottom : hit area 를 위한 좌표
	 * rectF : hit area 영역
	 * beforeTime : 이전 작업이 수행된 시간
	 * countDownInterval : 공 아이템의 크기가 커지는 간격을 조절하는 변수
	 * reset() : 공 아이템 객체를 재사용할 때 내부 변수들을 초기화 해주는 메서드
	 * scaleX : 확대 비율
	 * scaleY : 확대 비율
	 * imageSrc : 이미지 소스
	 * onDraw(Canvas canvas) : 공 아이템들이 그려지는 메서드
	 * settingNextMotion() : settingScaleRotate() 호출 후 객체가 움직이는 경로와 hit area 를 결정하는 메서드
	 * settingScaleRotate() : 경로에 따라 아이템의 길이, 넓이를 다시 setting 함
	 * removeBall() : 객체가 화면 아래로 벗어났음을 handler msg 를 통해 activity 에 알림
	 * 생성자 CorpseWater(Context context, Handler handler) : ID, 이미지, 경로 정보를 setting 함
	*/
	
	Context context; 
	Handler handler;
	float left, top, right, bottom;
	RectF rectF;
	String ballType;
	long beforeTime;
	long countDownInterval;
	float scaleX, scaleY;	 
	int overPath;
	Bitmap imageSrc;
	Bitmap scaleImg;
	boolean ballRemoveYet;
	int corpseWaterTouchCount;
	Paint p;
	
	// constructor
	public CorpseWater(Context context, Handler handler)
	{	
		super(context);
		this.context = context;
		this.handler = handler;
		this.setId(HeaderConsts.BALL_ID_CORPSEWATER);

		// The bitmap stays unscaled. Size changes only through canvas.scale in onDraw, so all size
		// math below multiplies by scaleX/scaleY.
		this.imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_corpsewater);
		this.path = BallPath.getInstance();
		ballPaths = path.getBallPaths();
		this.scaleX = 0.125f;
		this.scaleY = 0.125f;
		this.rectF = new RectF();
		this.countDownInterval = myCountBean.getCountDownInterval();
		this.beforeTime = 0;
		this.p = new Paint();
		p.setColor(Color.BLACK);
	}
	
	// Activity 의 핸들러 setting 과 변수들을 초기화하는 설정
	@Override
	public void reset(Handler handler)
	{
		// reset is passed the stored context, not the argument. The handler argument replaces the
		// one given to the constructor.
		super.reset(context);
		this.handler = handler;
		// Clears the previous hit area so a reused item cannot be hit before it grows past 0.5
		// again.
		rectF.set(0, 0, 0, 0);
		// Zero makes the first onDraw after reuse start a growth step at once, as long as uptime
		// already exceeds countDownInterval.
		beforeTime = 0;
		scaleX = 0.125f;
		scaleY = 0.125f;
		// Re-arms the one-shot removal message for this reuse.
		ballRemoveYet = false;
		// Picks a random index in 0..size-1 and stores the path value it maps to. That value, not
		// the index, is compared with 1 in settingScaleRotate.
		this.overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}	
	
	@Override 
	protected void onDraw(Canvas canvas)
	{	
		super.onDraw(canvas);
		
		// The flag makes the removal message go out once per reuse, even though onDraw keeps
		// running after the item leaves the screen.
		if(isRemove() && !ballRemoveYet) {removeBall();}
		
		// The pivot is the draw point, so the top-left corner stays at (x, y) and the image grows
		// right and down.
		canvas.scale(scaleX, scaleY, this.x , this.y); 							
		canvas.drawBitmap(imageSrc, x, y, null);	
		
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		// Growth is tied to elapsed time, not to frame count. Scale rises 0.065 per interval:
		// 0.125, 0.19, ... 0.515 after six steps.
		if(elapsedTime > countDownInterval)
		{
			beforeTime = SystemClock.uptimeMillis();

			scaleX += 0.065f;
			scaleY += 0.065f; 
			settingNextMotion();
		}
		// Requests the next frame, so the item keeps drawing without outside calls.
		this.invalidate();
	}

	@Override
	public void settingNextMotion()
	{
		// Sizes are computed before choosePath so they match the new scale.
		settingScaleRotate();
		choosePath(overPath);
		// Uses the unscaled bitmap. The area spans 30%-60% of its width and 50%-60% of its height.
		// For a 200x200 bitmap: x+60..x+120, y+100..y+120. Integer division rounds each offset
		// down.
		left = x + scaleImg.getWidth() * 3 / 10;
		top = y + scaleImg.getHeight() / 2;
		right = x + scaleImg.getWidth() * 6 / 10;
		bottom = y + scaleImg.getHeight() * 6 / 10;
			
		// Starting from 0.125, this is first true after the sixth step, at 0.515. Before that, the
		// rect stays as it was last set.
		if(scaleX > 0.5)
		{
			rectF.set(left, top, right, bottom);
			setRectF(rectF);
		}
	}
	
	@Override
	public void removeBall()
	{
		ballRemoveYet = true;
		// Each item type sends its own code. This one is 8.
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_CORPSEWATER, handler);		
	}
	
	@Override
	public boolean isRemove(){return (y + imageSrc.getHeight() * scaleY >= screenHeight);}

	@Override
	public void settingScaleRotate()
	{	
		// Only path 1 centers the item horizontally. For example, screenWidth 480 and scaled width
		// 100 give x = 190.
		if(overPath == 1)
		{	
			this.scaleBallWidth = (int) (imageSrc.getWidth() * this.scaleX); /*미리 계산해 놓기 */
			this.scaleBallHeight = (int) (imageSrc.getHeight() * this.scaleY); 
			this.x = (screenWidth - this.scaleBallWidth) / 2;
		}
		this.scaleImg = this.imageSrc;
	}
	
	@Override
	public void setRectF(RectF rectF){this.rectF = rectF;} 
	@Override
	public RectF getRectF() {return this.rectF;}

	/**
	 * After this, the bitmap can no longer be drawn and rectF is null. Do not reset or draw this
	 * item afterwards.
	 */
	public void recycle() 
	{
		imageSrc.recycle();
		rectF = null;
	}
	
	/**
	 * Not cleared by reset(). Only resetCorpseWaterTouchCount sets it back to 0.
	 */
	public int getCorpseWaterTouchCount(){ return this.corpseWaterTouchCount; }
	public void addCorpseWaterTouchCount(){ corpseWaterTouchCount += 1; }
	public void resetCorpseWaterTouchCount(){ corpseWaterTouchCount = 0; }

}
