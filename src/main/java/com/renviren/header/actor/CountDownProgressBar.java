/*
 * Shows a 3-2-1-go countdown with a sound for each step, then tells the game to start. The
 * constructor loads the digit bitmaps and sound descriptors and starts a CountDownTimer. Each tick
 * lowers count and plays the next clip, onDraw picks the bitmap from count, and onFinish sends
 * GAME_STATE_START to the handler given at construction. reset replays the sequence, and recycle
 * frees the bitmaps, the player and the descriptors.
 */
package com.renviren.header.actor;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renviren.header.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.PreferenceUtil;

import java.io.IOException;

public class CountDownProgressBar extends View {

    /**
     * Index i holds the image for count i: 0 is go, and 1 to 3 are the digits.
     */
    Bitmap[] countDownNum = new Bitmap[4];;
    float x,y;
    int count;

    MyCount counter;

    Bitmap progressbar ;
    Resources res;
    /**
     * Per-step sound list. settingSound fills it from the two descriptors, so steps 0 to 2 play
     * countdown0 and step 3 plays countdown1.
     */
    AssetFileDescriptor[] fdList = new AssetFileDescriptor[4]; 
    AssetFileDescriptor fdList0; 
    AssetFileDescriptor fdList1; 
    MediaPlayer mp;
    DeviceBean device;
    int mpIndex;
    Handler handler;
    
    public CountDownProgressBar(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        res = this.getResources();
        // The descriptors must be opened before settingSound copies them into fdList.
        initSoundAssetFileDescriptor();
        settingSound();
        this.setId(HeaderConsts.GAME_ID_PROGRESSBAR);
        device = DeviceBean.getInstance();
        
        countDownNum[0] = BitmapFactory.decodeResource(res, R.drawable.go);
        countDownNum[1] = BitmapFactory.decodeResource(res, R.drawable.ball_num1);
        countDownNum[2] = BitmapFactory.decodeResource(res, R.drawable.ball_num2);
        countDownNum[3] = BitmapFactory.decodeResource(res, R.drawable.ball_num3);
        
        progressbar=BitmapFactory.decodeResource(res, R.drawable.progressbar);
        count = 4;
        
        x=(device.getCanUseScreenWidth()-countDownNum[3].getWidth())/2;
        // Places the digit so its bottom lines up with the progress bar's height.
        y=progressbar.getHeight()-countDownNum[3].getHeight();
        
        // 4000 ms in total, with a tick every 900 ms.
        counter = new MyCount(4000, 900);
        counter.start();
    }
    public void reset() {
        count = 4;
        mpIndex = 0;
        counter.start();
        
        this.setVisibility(VISIBLE);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // count starts at 4, which is past the last index, so the 3 is shown until the first tick.
        // After that, counts 3, 2 and 1 show their digits and 0 picks the go image.
        if(count >= countDownNum.length){
            x=(device.getCanUseScreenWidth()-countDownNum[countDownNum.length-1].getWidth())/2;
            canvas.drawBitmap(countDownNum[countDownNum.length-1], x, y, null);
        }else {
            x=(device.getCanUseScreenWidth()-countDownNum[count].getWidth())/2;
            canvas.drawBitmap(countDownNum[count], x, y, null);
        }
        // Requests another frame straight away, so a change of count made by the timer appears on
        // the next draw.
        invalidate();        
    }
    
    public class MyCount extends CountDownTimer{

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            counter.cancel();
            sendMsg(HeaderConsts.GAME_STATE_START, handler);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Trace: going from 4 to 3 plays fdList[0], 2 and 1 play fdList[1] and fdList[2], and
            // 0 plays fdList[3]. Once count reaches 0, further ticks do nothing.
            if(count>0) {
                count--;
                // When sound is off, mp and fdList stay null. The call then throws, the catch
                // absorbs it, and the countdown runs silently.
                try {
                    mp.reset();
                    mp.setDataSource(fdList[mpIndex].getFileDescriptor(), 
                            fdList[mpIndex].getStartOffset(), 
                            fdList[mpIndex].getLength());  
                    mp.prepare();
                    mp.start(); 
                    mpIndex++;
                }catch (Exception e) {
                }
            }
        }
        
    }
    
    public static void sendMsg(int what, Handler notifyHandler) {
        // With a null handler nothing is sent, and no one is told.
        if (notifyHandler != null) {
            Message m = new Message();
            m.what = what;
            notifyHandler.sendMessage(m);
        }
    }
    
    public void recycle() {
    	for(Bitmap num: countDownNum) {
    		num.recycle();
    	}
        progressbar.recycle();
        counter.cancel();
        if (mp != null) {
            mp.release();
        }
        try {
            fdList0.close();
            fdList1.close();
        }catch (IOException e) {
        }
    }
    
    public void settingSound() {
        if(PreferenceUtil.isSound(getContext())) {
        	// A player is created only when sound is on; otherwise mp stays null.
        	if (mp == null) mp = new MediaPlayer();
            fdList[0] = fdList0;
            fdList[1] = fdList0;
            fdList[2] = fdList0;
            fdList[3] = fdList1;

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resets the player after each clip so it can accept a new data source.
                    mp.reset();                 
                }  
            });
        }
    }
    public void initSoundAssetFileDescriptor() {
        fdList0 = res.openRawResourceFd(R.raw.countdown0);
        fdList1 = res.openRawResourceFd(R.raw.countdown1);
    }
    
}
