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
 * scale 0.5. Instances are reused through reset(). Unlike the other items, its paint is set to
 * green.
 */
public class Hammer extends Ball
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
     * hammer : 이미지 소스
     * onDraw(Canvas canvas) : 공 아이템들이 그려지는 메서드
     * settingNextMotion() : settingScaleRotate() 호출 후 객체가 움직이는 경로와 hit area 를 결정하는 메서드
     * settingScaleRotate() : 경로에 따라 아이템의 길이, 넓이를 다시 setting 함
     * removeBall() : 객체가 화면 아래로 벗어났음을 handler msg 를 통해 activity 에 알림
     * 생성자 Hammer(Context context, Handler handler) : ID, 이미지, 경로 정보를 setting 함
    */

    RectF rectF;
    Context context; 
    Handler handler;
    float left, top, right, bottom;
    String ballType;
    long beforeTime;
    long countDownInterval;
    float scaleX, scaleY;
    int hammerPath;
    Bitmap hammer;
    Bitmap scaleHammer;
    boolean ballRemoveYet;
    Paint p; 

    // constructor
    public Hammer(Context context, Handler handler)
    {	
        super(context);
        this.context = context;
        this.handler = handler;
        this.setId(HeaderConsts.BALL_ID_HAMMER);

        // The bitmap stays unscaled. Growth happens only through canvas.scale, so size math
        // multiplies by scaleX/scaleY.
        this.hammer = BitmapFactory.decodeResource(res, R.drawable.item_hammer);
        this.path = BallPath.getInstance();
        ballPaths = path.getBallPaths();
        this.scaleX = 0.125f;
        this.scaleY = 0.125f;
        this.countDownInterval = myCountBean.getCountDownInterval();
        this.rectF = new RectF();
        this.beforeTime = 0;
        this.p = new Paint();
        p.setColor(Color.GREEN);
    }

    // Activity 의 핸들러 setting 과 변수들을 초기화하는 설정
    @Override
    public void reset(Handler handler)
    {
        // reset is passed the stored context, not the argument. Only the handler is replaced.
        super.reset(context);
        this.handler = handler;
        // Clears the previous hit area so a reused hammer is not hittable before it grows past 0.5
        // again.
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
        hammerPath = path.getBallPath((int) (Math.random() * ballPaths.size()));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The flag keeps the removal message to one per reuse, although onDraw keeps running off
        // screen.
        if(isRemove() && !ballRemoveYet) {removeBall();}

        // The pivot is the draw point, so the top-left corner stays fixed and the image grows
        // right and down.
        canvas.scale(scaleX, scaleY, this.x , this.y); 							
        canvas.drawBitmap(hammer, x, y, null);	

        // Starting from 0.125, scale runs 0.19, 0.255, ... and reaches 0.515 after six intervals.
        long elapsedTime = SystemClock.uptimeMillis() - beforeTime;
        /*
    	 *  beforeTime 이후 countDownInterval 이 지나면 다음 동작을 수행
    	 *  0.065 씩 확대하고 settingNextMotion 을 통해 경로 좌표와 hit area 를 setting
    	 */
        if(elapsedTime > countDownInterval)
        {
            beforeTime = SystemClock.uptimeMillis();

            scaleX += 0.065f;
            scaleY += 0.065f; 
            settingNextMotion();
        }
        // Requests the next frame, so the hammer keeps animating on its own.
        this.invalidate();
    }

    @Override
    public void settingNextMotion()
    {
        /*
    	 * 크기를 결정한 뒤 choosePath 로 좌표를 정하고,
    	 * scaleX 가 0.5 를 넘으면 hit area 를 setting 한다.
    	 */
        settingScaleRotate();
        // Sizes are already set for the new scale when the path position is chosen.
        choosePath(hammerPath);
        // Offsets come from the unscaled bitmap: 30%-60% of width, 50%-60% of height. For 200x200
        // that is x+60..x+120, y+100..y+120. Integer division rounds each offset down.
        left = x + scaleHammer.getWidth() * 3 / 10;
        top = y + scaleHammer.getHeight() / 2;
        right = x + scaleHammer.getWidth() * 6 / 10;
        bottom = y + scaleHammer.getHeight() * 6 / 10;

        // First true at the sixth step (0.515). Until then the rect keeps its last value, which is
        // empty after reset.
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
        // Removal code for the hammer is 23.
        sendMsg(HeaderConsts.BALL_STATE_REMOVE_HAMMER, handler);		
    }

    @Override
    public boolean isRemove(){return (y + hammer.getHeight() * scaleY >= screenHeight);}

    @Override
    public void settingScaleRotate()
    {	
        // Only path 1 centers horizontally. For example, screenWidth 480 and scaled width 100 give
        // x = 190.
        if(hammerPath == 1)
        {	
            this.scaleBallWidth = (int) (hammer.getWidth() * this.scaleX); /*미리 계산해 놓기 */
            this.scaleBallHeight = (int) (hammer.getHeight() * this.scaleY); 
            this.x = (screenWidth - this.scaleBallWidth) / 2;
        }

        this.scaleHammer = this.hammer;
    }

    @Override
    public void setRectF(RectF rectF){this.rectF = rectF;}

    @Override
    public RectF getRectF(){return this.rectF;}

    /**
     * Leaves rectF null and the bitmap unusable. The hammer must not be reset or drawn afterwards.
     */
    public void recycle() 
    {
        hammer.recycle();
        rectF = null;

    }
}
