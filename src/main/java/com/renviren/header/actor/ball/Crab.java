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
 * One falling item drawn as a View. It grows on a timer from 1/8 scale and gets a hit area past
 * scale 0.5. Instances are reused through reset().
 */
public class Crab extends Ball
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
	 * 생성자 Crab(Context context, Handler handler) : ID, 이미지, 경로 정보를 setting 함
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
	Paint p;
	
	// constructor
	public Crab(Context context, Handler handler)
	{	
		super(context);
		this.context = context;
		this.handler = handler;
		this.setId(HeaderConsts.BALL_ID_CRAB);

		this.imageSrc = BitmapFactory.decodeResource(res, R.drawable.item_crab);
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
		// reset is passed the stored context. Only the handler is replaced.
		super.reset(context);
		this.handler = handler;
		// Clears the previous hit area so a reused item is not hittable before it grows again.
		rectF.set(0, 0, 0, 0);
		// Zero lets the first onDraw after reuse take a growth step immediately, once uptime
		// exceeds the interval.
		beforeTime = 0;
		scaleX = 0.125f;
		scaleY = 0.125f;
		// Re-arms the one-shot removal message.
		ballRemoveYet = false;
		// Random index 0..size-1. The path value it maps to is what settingScaleRotate compares
		// with 1.
		this.overPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
	}	
	
	@Override 
	protected void onDraw(Canvas canvas)
	{	
		super.onDraw(canvas);
		
		// The flag keeps the removal message to one per reuse, though drawing continues.
		if(isRemove() && !ballRemoveYet) {removeBall();}
		
		// The pivot is (x, y), so the image grows right and down from its top-left corner.
		canvas.scale(scaleX, scaleY, this.x , this.y); 							
		canvas.drawBitmap(imageSrc, x, y, null);	
		
		long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
		// Time-based growth: +0.065 per interval, reaching 0.515 after six steps.
		if(elapsedTime > countDownInterval)
		{
			beforeTime = SystemClock.uptimeMillis();
			scaleX += 0.065f;
			scaleY += 0.065f; 
			settingNextMotion();
		}
		// Schedules the next frame, keeping the animation running.
		this.invalidate();
	}
	
	@Override
	public void settingNextMotion()
	{
		settingScaleRotate();
		choosePath(overPath);
		// Offsets come from the unscaled bitmap: 30%-60% of width, 50%-60% of height. For 200x200
		// that is x+60..x+120, y+100..y+120.
		left = x + scaleImg.getWidth() * 3 / 10;
		top = y + scaleImg.getHeight() / 2;
		right = x + scaleImg.getWidth() * 6 / 10;
		bottom = y + scaleImg.getHeight() * 6 / 10;
			
		// First true at the sixth step (0.515).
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
		// Removal code for this item type is 10.
		sendMsg(HeaderConsts.BALL_STATE_REMOVE_CRAB, handler);		
	}
	
	@Override
	public boolean isRemove(){return (y + imageSrc.getHeight() * scaleY >= screenHeight);}

	@Override
	public void settingScaleRotate()
	{	
		// Only path 1 centers horizontally. For example, (480 - 100) / 2 = 190.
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
	 * Leaves rectF null and the bitmap unusable. The item must not be reset or drawn afterwards.
	 */
	public void recycle() 
	{
		imageSrc.recycle();
		rectF = null;
	}

}
