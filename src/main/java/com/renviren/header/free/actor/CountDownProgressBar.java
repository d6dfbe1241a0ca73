/*
 * Runs the 3-2-1-go countdown that comes before play, playing a sound on each step and then
 * telling a handler the game may start. The constructor opens the sound descriptors, prepares the
 * player, loads the digit bitmaps and starts a 4000 ms CountDownTimer that ticks every 900 ms.
 * Each tick lowers count, which selects the bitmap onDraw shows, and plays the next sound.
 * onFinish sends GAME_STATE_START. reset runs the same countdown again.
 */
package com.renviren.header.free.actor;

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

import com.renviren.header.free.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.PreferenceUtil;

import java.io.IOException;

public class CountDownProgressBar extends View{
	DeviceBean device;
	Handler handler;
	/**
	 * The index matches count: 3, 2 and 1 show digits, and 0 shows "go".
	 */
	Bitmap[] countDownNum = new Bitmap[4];
	Bitmap progressbar;
	MyCount counter;
	int count; //remaining countdown steps
	float x,y;
	Resources res;
	
	//sound
	MediaPlayer mp;
	AssetFileDescriptor[] fdList = new AssetFileDescriptor[4];
	AssetFileDescriptor fdList0,fdList1;
	int mpIndex;
	
	public CountDownProgressBar(Context context, Handler handler) {
		super(context);
		this.handler = handler;
		res = getResources();
		// The descriptors must be opened before settingSound copies them into fdList; in the other
		// order, fdList would hold nulls.
		initSoundAssetFileDescriptor();
		settingSound();
		this.setId(HeaderConsts.GAME_ID_PROGRESSBAR);
		device = DeviceBean.getInstance();
		countDownNum[0] = BitmapFactory.decodeResource(res, R.drawable.go);
		countDownNum[1] = BitmapFactory.decodeResource(res, R.drawable.ball_num1);
		countDownNum[2] = BitmapFactory.decodeResource(res, R.drawable.ball_num2);
		countDownNum[3] = BitmapFactory.decodeResource(res, R.drawable.ball_num3);
		progressbar = BitmapFactory.decodeResource(res, R.drawable.progressbar);

		count = 4;
		// The width subtraction and halving are int arithmetic, done before the result is stored
		// as a float. For example, (480-101)/2 gives 189. y lines up the digit's bottom with the
		// progress bar bitmap's height.
		x = (device.getCanUseScreenWidth()-countDownNum[3].getWidth())/2;	
		y = (progressbar.getHeight()-countDownNum[3].getHeight());
		counter = new MyCount(4000,900);
		counter.start();
	}
	/**
	 * mpIndex is reset so the sounds start again from the first step, and count is restored so the
	 * digits start again from 3.
	 */
	public void reset(){
		count = 4;
		mpIndex = 0;
		counter.start();
		this.setVisibility(VISIBLE);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// count starts at 4, which has no bitmap, so it is clamped to the last entry and the "3"
		// shows before the first tick.
		if(count>=countDownNum.length){
			x = (device.getCanUseScreenWidth()-countDownNum[countDownNum.length-1].getWidth())/2;
			canvas.drawBitmap(countDownNum[countDownNum.length-1], x, y, null);
		}else{
			x = (device.getCanUseScreenWidth()-countDownNum[count].getWidth())/2;
			canvas.drawBitmap(countDownNum[count], x, y, null);
		}
		// Invalidating from onDraw asks for the next frame at once, so the view keeps redrawing
		// while it is visible.
		this.invalidate();
	}
	
    public class MyCount extends CountDownTimer{
        public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture,countDownInterval);
		}
		@Override
        public void onFinish() {
			counter.cancel();
			//Message
        	sendMsg(HeaderConsts.GAME_STATE_START,handler); 
        }
        @Override
        public void onTick(long millisUntilFinished) {
        	// The guard keeps count at 0 once "go" is reached, even if more ticks arrive.
        	if(count>0){
            	count--;
            	try {
            		// If sound is off, mp is null and the call throws. The exception is caught,
            		// and because count was already lowered the countdown continues silently
            		// without advancing mpIndex.
            		mp.reset();
            		// mpIndex picks the sound for this step, and it only advances after playback
            		// starts.
            		mp.setDataSource(fdList[mpIndex].getFileDescriptor(), fdList[mpIndex].getStartOffset(), fdList[mpIndex].getLength());
					mp.prepare();
	        		mp.start();
	        		mpIndex++;
            	} catch (Exception e) {
				}
        	}
        }
    }
    /**
     * A null handler makes this a no-op.
     */
    public static void sendMsg(int what,Handler notifyHandler){
		if(notifyHandler!=null){
			Message m = new Message();
			m.what = what;
			notifyHandler.sendMessage(m);
		}
	}
    /**
     * Frees the bitmaps, the player and the sound descriptors and stops the timer; the view must
     * not draw after this.
     */
    public void recycle(){
    	for(Bitmap num:countDownNum){
    		num.recycle();
    	}
    	progressbar.recycle();
    	counter.cancel();
    	if(mp!=null)mp.release();
    	try {
    		fdList0.close();
    		fdList1.close();
    	} catch (IOException e) {
    	}
    }

    //sound
	public void settingSound(){
		if(PreferenceUtil.isSound(getContext())){
			if(mp==null)mp = new MediaPlayer();
			// The entries only point at the two opened descriptors: the three digit ticks share
			// countdown0, and the fourth step uses countdown1.
			fdList[0] = fdList0;
			fdList[1] = fdList0;
			fdList[2] = fdList0;
			fdList[3] = fdList1;
			
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Returning the player to the idle state after each sound lets the next tick
					// set a new data source.
					mp.reset();
				}
			});
		}
	}
	public void initSoundAssetFileDescriptor(){
    	fdList0 = res.openRawResourceFd(R.raw.countdown0);
    	fdList1 = res.openRawResourceFd(R.raw.countdown1);
    }
}
