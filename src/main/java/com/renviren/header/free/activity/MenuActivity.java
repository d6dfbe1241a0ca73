/*
 * Runs the main menu screen. On creation it keeps the screen bright with a wake lock until
 * onDestroy, and it stores the display size and device identity in the shared DeviceBean
 * singleton. It then picks a vertical scale value in the GameParameterBean singleton from the
 * usable height. Four image buttons share one flicker animation; StartActivityAfterAnimation opens
 * the chosen screen when the animation ends, and the isClick flag ignores further taps until
 * onResume clears it. onResume also replays the title animation and, once enough plays are
 * recorded, asks for a rating until the player answers.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renviren.header.free.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.bean.GameParameterBean;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.MyAnimationUtils;
import com.renviren.header.free.tools.PreferenceUtil;
import com.renviren.header.free.tools.StartActivityAfterAnimation;

public class MenuActivity extends Activity {
	
	/**
	 * One Animation object serves every button, and each tap replaces its listener. The screen
	 * launched is therefore the one named by the most recent tap.
	 */
	Animation mButtonFlickerAnimation;
	AlertDialog.Builder buyAlert;
	ImageView title;
	
	/**
	 * The first button tap sets this, and onResume clears it. While it is set, the other button
	 * handlers do nothing, so a second tap during the flicker cannot start another screen.
	 */
	boolean isClick;
	private PowerManager.WakeLock mWakeLock;
	GameParameterBean gameParameter;
	DeviceBean deviceBean;
	private int screenWidth;
	private int screenHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// A SCREEN_BRIGHT_WAKE_LOCK keeps the display on while this activity exists, including
		// while other screens run on top of it.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "GAME START");
		mWakeLock.acquire();
		// This call must come before the height check below, because it fills deviceBean and sets
		// the usable screen height.
		initiationDevice();
		gameParameter = GameParameterBean.getInstance();
		// Only a height strictly greater than SCREEN_HEIGHT_NORMAL_SIZE takes the large value. A
		// height equal to it takes the normal value.
		if(deviceBean.getCanUseScreenHeight() > HeaderConsts.SCREEN_HEIGHT_NORMAL_SIZE){
			gameParameter.setyPointRealNumber(HeaderConsts.LARGE_Y_POINT_REALNUMBER);		
		}else{
			gameParameter.setyPointRealNumber(HeaderConsts.NORMAL_Y_POINT_REALNUMBER);			
		}
		mButtonFlickerAnimation = MyAnimationUtils.getInstance(this).getFlickerAnimation();
		
		title = (ImageView) findViewById(R.id.IV_title);
		ImageView meunGameBtn = (ImageView) findViewById(R.id.IV_mode_main_game);
		ImageView quickStartBtn = (ImageView) findViewById(R.id.IV_mode_quick_game);
		ImageView billboardBtn = (ImageView) findViewById(R.id.IV_billboard);
		ImageView settingBtn = (ImageView) findViewById(R.id.IV_setting);
		ImageView mode_buy_full_version = (ImageView) findViewById(R.id.IV_buy_full_version);
		
		// The literal is compared with equals, so a null language keeps the default artwork
		// instead of throwing.
		if("zh".equals(deviceBean.getLanguage())){
			quickStartBtn.setBackgroundResource(R.drawable.menu_playgame_c);
			billboardBtn.setBackgroundResource(R.drawable.menu_billboard_c);
			settingBtn.setBackgroundResource(R.drawable.menu_setting_c);
			meunGameBtn.setBackgroundResource(R.drawable.menu_main_c);
			mode_buy_full_version.setBackgroundResource(R.drawable.memu_full_version_c);			
		}
		
		mode_buy_full_version.setVisibility( View.GONE );
		meunGameBtn.setOnClickListener ( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(!isClick){
					isClick = true;
					// The listener is attached before the animation starts, so the end of this
					// flicker launches MainGameActivity for the tapped view.
					mButtonFlickerAnimation.setAnimationListener( new StartActivityAfterAnimation ( MenuActivity.this, MainGameActivity.class, v ) );
					v.startAnimation( mButtonFlickerAnimation );
				}
			}
		});
	
		quickStartBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isClick){
					isClick = true;
					mButtonFlickerAnimation.setAnimationListener( new StartActivityAfterAnimation ( MenuActivity.this, QuickGameActivity.class, v ) );
					v.startAnimation( mButtonFlickerAnimation );
				}
			}
		});
				
		billboardBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isClick){
					isClick = true;
					mButtonFlickerAnimation.setAnimationListener( new StartActivityAfterAnimation ( MenuActivity.this, ScoreBoardActivity.class, v ) );
					v.startAnimation( mButtonFlickerAnimation );
				}
			}
		});
		
		settingBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isClick){
					isClick = true;
					mButtonFlickerAnimation.setAnimationListener( new StartActivityAfterAnimation ( MenuActivity.this, SettingActivity.class, v ) );
					v.startAnimation( mButtonFlickerAnimation );
				}
			}
		});

		
		mode_buy_full_version.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url;
				// The store query depends on the device language. The two strings are used exactly
				// as written.
				if("zh".equals(deviceBean.getLanguage())){
					url = "market://search?q=%E9%A0%82%E7%90%83";
				} else {
					url = "market://details?id=com.renviren.header";					
				}
				IntentTools.launchWeb(MenuActivity.this, url);
			}
		});
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the flag here lets the buttons respond again when the player returns from a
		// screen opened from this menu.
		isClick = false;
		title.startAnimation( AnimationUtils.loadAnimation(this,
						R.anim.menu_translate));
		
		// The prompt needs a play count above 5, so 6 or more. It also needs getRatingState to be
		// false, meaning the player has not answered before.
		if(PreferenceUtil.getPlayTime(this) > 5){
			if(!PreferenceUtil.getRatingState(this)){
				AlertDialog.Builder ratingAlert = new AlertDialog.Builder(this);
				ratingAlert.setMessage(R.string.rating_msg);
				ratingAlert.setPositiveButton(R.string.rating_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both the positive and negative buttons save the rating state. Either
						// answer stops the dialog from appearing on later resumes.
						PreferenceUtil.saveRatingState(MenuActivity.this);
						String url = "market://details?id=com.renviren.header.free";
						IntentTools.launchWeb(MenuActivity.this, url);
					}
				});
				ratingAlert.setNegativeButton(R.string.rating_no, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PreferenceUtil.saveRatingState(MenuActivity.this);
					}
				});
				ratingAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {  
			        // Any key other than Back returns false and gets the dialog's normal handling.
			        @Override  
			        public boolean onKey(DialogInterface dialog, int keyCode,  
			                KeyEvent event) {  
			            // 防止按返回鍵取消對話框  
			            return keyCode == KeyEvent.KEYCODE_BACK;  
			        }
			    }).show();
			}
		}
	}

	/**
	 * Reads the width and height of the default display and stores them, with Build.MODEL and
	 * Build.DEVICE, in the DeviceBean singleton. Both branches store the width; only the device
	 * code "passion" also sets the device id.
	 */
	private void initiationDevice(){
		deviceBean = DeviceBean.getInstance();
		WindowManager wManager = this.getWindowManager();
		screenWidth = wManager.getDefaultDisplay().getWidth();
		screenHeight = wManager.getDefaultDisplay().getHeight();
		String deviceModel = android.os.Build.MODEL;
		String deviceCode = android.os.Build.DEVICE;
		if( deviceCode.equals("passion") ){
			deviceBean.setDeviceId( HeaderConsts.NEXUS );
			deviceBean.setCanUseScreenWidth(screenWidth);
		}else{
			deviceBean.setCanUseScreenWidth(screenWidth);
		}
		deviceBean.setCanUseScreenHeight(screenHeight);
		deviceBean.setDeviceCode(deviceCode);
		deviceBean.setDeviceModel(deviceModel);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the wake lock acquired in onCreate. Each activity instance holds exactly one
		// lock.
		mWakeLock.release();
	}
	
	/**
	 * Builds the dialog but does not show it; buyAlert keeps the builder until show() is called on
	 * it.
	 */
	public void createBuyAlert(){
		buyAlert = new AlertDialog.Builder( this );
		buyAlert.setIcon(R.drawable.soccer_icon);
		buyAlert.setTitle(R.string.buy_title);
		buyAlert.setMessage(R.string.buy_message );
		buyAlert.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
			}
		});
	}
}
