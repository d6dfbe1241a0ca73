/*
 * Shows the main menu, keeps the screen bright through a wake lock held from creation to
 * destruction, and records display size and device identity into the shared DeviceBean singleton
 * before anything reads them. onCreate must run initiationDevice before it picks the y-point value
 * on the GameParameterBean singleton, because that choice reads the usable height just stored.
 * Each menu button plays one shared flicker animation whose listener launches the target activity,
 * and the isClick flag lets only the first tap through until onResume clears it. onResume also
 * slides the title in and may show a rating prompt until the player answers it.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import com.renviren.header.R;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.bean.GameParameterBean;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.MyAnimationUtils;
import com.renviren.header.tools.PreferenceUtil;
import com.renviren.header.tools.StartActivityAfterAnimation;

public class MenuActivity extends Activity {

	private int screenWidth;
	private int screenHeight;
	DeviceBean deviceBean;
	GameParameterBean gameParameter;
	ImageView title;
	Animation mButtonFlickerAnimation;
	AlertDialog.Builder buyAlert;
	
	/**
	 * Set by the first menu tap and cleared in onResume, so a second tap during the flicker cannot
	 * swap the shared animation's listener and start a second activity.
	 */
	boolean isClick;
	private PowerManager.WakeLock mWakeLock;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.main_menu);
		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// Acquired here and released only in onDestroy, so the display stays bright for this
		// activity's whole life, including while activities launched from it are in front.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "GAME START");
		mWakeLock.acquire();
		
		// Must come before the height check below, because deviceBean is assigned and filled only
		// inside initiationDevice; without this call deviceBean would still be null at that check.
		initiationDevice();
		
		gameParameter = GameParameterBean.getInstance();
		
		// Only a usable height strictly above the normal-size constant selects the large y-point
		// value; a height equal to it counts as normal.
		if(deviceBean.getCanUseScreenHeight() > HeaderConsts.SCREEN_HEIGHT_NORMAL_SIZE){
			gameParameter.setyPointRealNumber(HeaderConsts.LARGE_Y_POINT_REALNUMBER);
		}else{
			gameParameter.setyPointRealNumber(HeaderConsts.NORMAL_Y_POINT_REALNUMBER);
		}

		// One Animation instance serves all four buttons, and each click replaces its listener
		// before starting it, which is why the isClick guard is needed.
		mButtonFlickerAnimation = MyAnimationUtils.getInstance(this).getFlickerAnimation();
		
		title = (ImageView)findViewById(R.id.IV_title);
		ImageView meunGameBtn = (ImageView)findViewById(R.id.IV_mode_main_game);
		ImageView quickStartBtn = (ImageView)findViewById(R.id.IV_mode_quick_game);
		ImageView billboardBtn = (ImageView)findViewById(R.id.IV_billboard);
		ImageView settingBtn = (ImageView)findViewById(R.id.IV_setting);
		ImageView mode_buy_full_version = (ImageView)findViewById(R.id.IV_buy_full_version);
		// On devices whose language is "zh" each button gets its "_c" background; every other
		// language keeps the layout's default images.
		if("zh".equals(deviceBean.getLanguage())){
			quickStartBtn.setBackgroundResource(R.drawable.menu_playgame_c);
			billboardBtn.setBackgroundResource(R.drawable.menu_billboard_c);
			settingBtn.setBackgroundResource(R.drawable.menu_setting_c);
			meunGameBtn.setBackgroundResource(R.drawable.menu_main_c);
			mode_buy_full_version.setBackgroundResource(R.drawable.memu_full_version_c);
		}
		
		// Hidden from the start, so the click listener set on it further down only matters if its
		// visibility is changed.
		mode_buy_full_version.setVisibility(View.GONE);
		
		meunGameBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				 
				if(!isClick){
					isClick = true;
					// The listener is set before startAnimation, so StartActivityAfterAnimation
					// receives this animation's events and is handed the target class and the
					// tapped view.
					mButtonFlickerAnimation.setAnimationListener(new StartActivityAfterAnimation(MenuActivity.this, MainGameActivity.class, v));
					v.startAnimation(mButtonFlickerAnimation);
				}
			}
		});
		
		quickStartBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				if(!isClick){
					isClick = true;
					mButtonFlickerAnimation.setAnimationListener(new StartActivityAfterAnimation(MenuActivity.this, QuickGameActivity.class, v));
					v.startAnimation(mButtonFlickerAnimation);
				}
			}
		});
		
		billboardBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				if(!isClick){
					isClick = true;
					mButtonFlickerAnimation.setAnimationListener(new StartActivityAfterAnimation(MenuActivity.this, ScoreBoardActivity.class, v));
					v.startAnimation(mButtonFlickerAnimation);
				}
			}
		});
		
		settingBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				if(!isClick){
					isClick = true;
					mButtonFlickerAnimation.setAnimationListener(new StartActivityAfterAnimation(MenuActivity.this, SettingActivity.class, v));
					v.startAnimation(mButtonFlickerAnimation);
				}
			}
		});
		
		mode_buy_full_version.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
				String uri = "market://details?id=com.renviren.header";
				// For "zh" devices the details-page URI is replaced with a market search URI.
				if("zh".equals(deviceBean.getLanguage())){
					uri="market://search?q=%E9%A0%82%E7%90%83";
				}
				
				IntentTools.launchWeb(MenuActivity.this, uri);
				
			}
		});
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reset on every return to the menu so the buttons accept a tap again after the launched
		// activity closes.
		isClick = false;
		Animation mTranslate = AnimationUtils.loadAnimation(this,R.anim.menu_translate);
		title.startAnimation(mTranslate);
		
		// Shown only after more than five recorded plays (six or more) and while no rating answer
		// is saved; both buttons save that state, so the prompt stops appearing once either is
		// pressed.
		if(PreferenceUtil.getPlayTime(this) > 5 && !PreferenceUtil.getRatingState(this)){
			AlertDialog.Builder ratingAlert = new AlertDialog.Builder(this);
			ratingAlert.setMessage(R.string.rating_msg);
			ratingAlert.setPositiveButton(R.string.rating_yes,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {;
				PreferenceUtil.saveRatingState(MenuActivity.this);
				String uri = "market://details?id=com.renviren.header";
				IntentTools.launchWeb(MenuActivity.this, uri);
				}
			});
			ratingAlert.setNegativeButton(R.string.rating_no,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					PreferenceUtil.saveRatingState(MenuActivity.this);
				}
			});
			
			ratingAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
	            @Override
	            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	                // The back key is consumed, so the dialog can be left only through one of its
	                // two buttons, each of which records the rating state.
	                if (keyCode == KeyEvent.KEYCODE_BACK) {
	                    return true;
	                }
	                return false;
	            }
	        }).show();
		}
		
		
	}
	
	/**
	 * Reads the default display's pixel width and height and the build's device code and model
	 * into the DeviceBean singleton; the "passion" device code also sets the NEXUS device id, and
	 * both branches store the same width.
	 */
	private void initiationDevice() {
		deviceBean = DeviceBean.getInstance();
		WindowManager wManager = getWindowManager();
		screenWidth = wManager.getDefaultDisplay().getWidth();
		screenHeight = wManager.getDefaultDisplay().getHeight();
		String deviceModel = Build.MODEL;
		String deviceCode = Build.DEVICE;
		
		if (deviceCode.equals("passion")) {
			deviceBean.setDeviceId(HeaderConsts.NEXUS);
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
		// Pairs with the acquire in onCreate; the lock is held until the activity is destroyed.
		mWakeLock.release();
	}
	
	/**
	 * Only prepares a purchase dialog builder with icon, title, message and an OK button whose
	 * handler does nothing; the builder is kept in buyAlert and is not shown here.
	 */
	public void createBuyAlert(){
		buyAlert = new AlertDialog.Builder(this);
		buyAlert.setIcon(R.drawable.soccer_icon);
		buyAlert.setTitle(R.string.buy_title);
		buyAlert.setMessage(R.string.buy_message);
		
		buyAlert.setPositiveButton(R.string.alert_dialog_ok,
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {;
				
			}
		});
		
		 
		
	}
}
