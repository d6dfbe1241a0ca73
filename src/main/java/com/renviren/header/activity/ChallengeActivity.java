/*
 * Shows the challenge-mode screen: a gallery of six challenge images, a large preview, a rating
 * bar, and the top player's name and score for the selected challenge. Top records live in
 * preferences as "name,score,country" strings keyed by challenge type. When launched with
 * "challengeupdate", it first fetches them from the network and writes them through the handler,
 * and only then attaches the gallery listeners. Otherwise the listeners are attached at once and
 * the stored records are shown as they are. Clicking an item records the selection, sets
 * BallRobot's play mode and opens StageActivity.
 */
package com.renviren.header.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.renviren.header.R;
import com.renviren.header.adapter.BillBoardAdapter;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.IntentTools;
import com.renviren.header.tools.NetManager;
import com.renviren.header.tools.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeActivity extends Activity implements
										   ViewSwitcher.ViewFactory,
										   AdapterView.OnItemSelectedListener,
										   AdapterView.OnItemClickListener{
	
	private RatingBar ratingBar;
	private TextView top1Desc;
	private TextView top1Score;
	
	private BallRobot ballRobot;
	private ImageView challengeImg;
	/**
	 * Static so the static nested ChallengeView can draw it; assigned in onCreate.
	 */
	private static Drawable lockImg;
	private Gallery challengeGallery;
	
	/**
	 * Static so ChallengeView.settingImage can read the screen mode. onCreate must assign it
	 * before any gallery view is built.
	 */
	private static DeviceBean deviceBean;
	
	private ProgressDialog loadDialog;
	
	
	private final Integer[] mImageIds = {
			  R.drawable.level_3,
			  R.drawable.level_4,
			  R.drawable.level_5,
			  R.drawable.level_6,
			  R.drawable.level_7,
			  R.drawable.level_8
			  };
	
	/**
	 * Drawables for mImageIds, matched index for index; loaded once in onCreate and handed to the
	 * gallery views.
	 */
	private final Drawable[] images = new Drawable[6];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.challenge);

		challengeImg	= (ImageView) 	findViewById(R.id.IV_challenge_img);
		ratingBar 		= (RatingBar) 	findViewById(R.id.RB_challenge_ratingbar);
		top1Desc		= (TextView) 	findViewById(R.id.TV_challenge_top1_desc);
		top1Score		= (TextView)	findViewById(R.id.TV_challenge_score_desc);
		
		
		deviceBean		= DeviceBean.getInstance();
		lockImg 		= getResources().getDrawable(R.drawable.locked_gallery);	
		Resources res = getResources();
		for(int i = 0; i < images.length; i ++){
			images[i] 	= res.getDrawable(mImageIds[i]);
		}
		
		// ads (hidden)
		GoogleAdView ad = (GoogleAdView) findViewById(R.id.adview);
		AdSenseSpec adSenseSpec = new AdSenseSpec("YOUR_ADSENSE_CLIENT_ID")
		   .setCompanyName("ExampleStudio")
		   .setAppName("Header Lite")
		   .setKeywords("soccer")			   
		   .setAdType(AdSenseSpec.AdType.TEXT_IMAGE)
		   .setAdTestEnabled(false);
		ad.setVisibility(View.GONE);
		
		ballRobot 		= BallRobot.getInstance(this);
		challengeGallery 		= (Gallery) findViewById(R.id.G_challenge_gallery);
		challengeGallery.setAdapter(new ImageAdapter(this));
		
		//new or resume
		boolean create 	= getIntent().getBooleanExtra("challengecreate", false);
		// Without "challengecreate" the gallery resumes at the saved selection. With it, the
		// gallery keeps its default selection.
		if(!create){
			int position = PreferenceUtil.getChallengeCurrentSelectPoint(this);			
			challengeGallery.setSelection(position);
		}
		//update data
		boolean update 	= getIntent().getBooleanExtra("challengeupdate", false);
		if(update){
			loadDialog = new ProgressDialog(this);
			loadDialog.setMessage(getString(R.string.alert_dialog_loading));
			loadDialog.setIndeterminate(true);
			loadDialog.setCancelable(true);
			loadDialog.show();
			// Returning true consumes every key, so the back key cannot cancel the dialog while
			// the query runs.
			loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					return true;
				}
			});
			// The reply arrives as a message to handler, which stores the records, attaches the
			// listeners and dismisses this dialog.
			NetManager.getInstance().queryChallengeData(handler);
		}
		else{
			challengeGallery.setOnItemSelectedListener(this);
			challengeGallery.setOnItemClickListener(this);
		}
		
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		// Detaches each cached drawable from the view it was last set on, so the drawables stop
		// referencing this activity's views.
		for(int i = 0; i < images.length; i ++){
			images[i].setCallback(null);
		}
	}


	public class ImageAdapter extends BaseAdapter {
		private final  Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {
			return mImageIds.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView can only be a ChallengeView that this adapter returned earlier, so the
			// cast holds.
			ChallengeView i = (ChallengeView) convertView;
			// The view is created only when convertView is null; a recycled one is reused.
			if(convertView == null){
				i = new ChallengeView(mContext);
				i.setAdjustViewBounds(true);
				i.setBackgroundResource(R.drawable.picture_frame);
			}
			Drawable img = images[position];
			// Passed as false, so settingImage sets no lock bounds and onDraw draws no lock
			// overlay.
			boolean isLocked = false;
			i.settingImage(img, isLocked);
			return i;
		}
	}
	
	
	 public static class ChallengeView extends ImageView {
		
	    Drawable bg;
	    boolean isLocked;
	    
	    
	    public ChallengeView(Context context) {
	        super(context);
	    }

	    public ChallengeView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }
	    
	    /**
	     * Sizes the view by screen mode: 100 by 70 on small screens, 150 by 100 otherwise. When
	     * locked, lockImg gets the same bounds, so the overlay covers the whole frame.
	     * postInvalidate schedules a redraw, and onDraw then applies bg as the background.
	     */
	    public void settingImage(Drawable img, boolean isLocked){
	    	this.isLocked 	= isLocked;
	    	bg 				= img;
	    	int width = bg.getIntrinsicWidth();
			int height = bg.getIntrinsicHeight();
			Gallery.LayoutParams params =null;
			if(deviceBean.getDeviceScreenMode() == HeaderConsts.DEVICE_SCREEN_SMALL)
				params = new Gallery.LayoutParams(100, 70);
			else		
				params = new Gallery.LayoutParams(150, 100);
	    	setLayoutParams(params);

	    	if(this.isLocked){
	    		if(deviceBean.getDeviceScreenMode() == HeaderConsts.DEVICE_SCREEN_SMALL)
	    			lockImg.setBounds(0, 0, 100, 70);
	    		else
	    			lockImg.setBounds(0, 0, 150, 100);
	    	}
	    	postInvalidate();
	    }
    	    
	    @Override
	    protected void onDraw(Canvas canvas) {
	    	super.onDraw(canvas);
	    	setBackgroundDrawable(bg);
	    	if(isLocked)
	    		lockImg.draw(canvas);
	    }
	 }


	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// Positions 0 to 5 map directly to 0 to 5 stars.
		ratingBar.setRating(position);
		challengeImg.setBackgroundResource(mImageIds[position]);
		// Records are keyed by the challenge mode number as a string; position 2, for example,
		// reads the key for MODE_CHALLENGE_0 + 2.
		String challengeType =  "" + (position + HeaderConsts.MODE_CHALLENGE_0);
		// The stored value must contain at least one comma, or reading index 1 throws.
		String[] challengeInfo = PreferenceUtil.getChallengeData(this, challengeType).split(",");
		String name = challengeInfo[0];
		String score= challengeInfo[1];
		top1Desc.setText(name);
		top1Score.setText(score);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	
	}

	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(0xff000000);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}

	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		boolean isLocked = false;
		if(!isLocked){
			PreferenceUtil.saveChallengeCurrentSelectPoint(this, position);
			// Uses the same position-to-mode offset as the record key in onItemSelected, so the
			// mode matches the record that was shown.
			ballRobot.settingPlayMode(position + HeaderConsts.MODE_CHALLENGE_0);
			Intent intent = new Intent();
			// StageActivity receives the image resource id as its background, plus the challenge
			// flag.
			intent.putExtra("bg", mImageIds[position]);
			intent.putExtra("challenge", true);
			IntentTools.launchActivity(this,
					Intent.FLAG_ACTIVITY_CLEAR_TOP,
					StageActivity.class,0,0,intent);
		}
	}

 	protected Handler handler = new Handler(){
 		public void handleMessage(Message msg) {
 			super.handleMessage(msg);
 			switch(msg.what){
				case HeaderConsts.NET_GET_CHALLENGEDATA_SUCCESS:
					try{
						// Each element is itself an array whose first object is the entry that
						// gets stored, giving one record per billBoardType. A JSONException stops
						// the loop but keeps any records already written.
						JSONArray challengeDatas = BillBoardAdapter.getInstance().getBillBoardData();
						for(int i = 0; i < challengeDatas.length(); i ++){
							JSONArray challengeData = (JSONArray) challengeDatas.get(i);
							JSONObject challenge = (JSONObject) challengeData.get(0);
							String userName = challenge.getString("userName");
							String score = challenge.getString("score");
							String country = challenge.getString("country");
							String type = challenge.getString("billBoardType");
							String data = userName + "," + score + "," + country;
							PreferenceUtil.updateChallengeData(ChallengeActivity.this, type, data);
						}
					}
					catch(JSONException e){	}
					
					// The first display after loading uses the record stored under type "50"
					// together with the first image, before any selection event fires.
					String challengeType =  "50";
					String[] challengeInfo = PreferenceUtil.getChallengeData(ChallengeActivity.this, challengeType).split(",");
					String name 			= challengeInfo[0];
					String score 			= challengeInfo[1];
					top1Desc.setText(name);
					top1Score.setText(score);
					challengeImg.setBackgroundResource(mImageIds[0]);
					// Listeners are attached only here, on success. The fail case below only
					// closes the dialog, so the gallery then has no listeners.
					challengeGallery.setOnItemSelectedListener(ChallengeActivity.this);
					challengeGallery.setOnItemClickListener(ChallengeActivity.this);
					if(loadDialog.isShowing()){	loadDialog.dismiss(); }
				break;
				case HeaderConsts.NET_GET_CHALLENGEDATA_FAIL:
					if(loadDialog.isShowing()){ loadDialog.dismiss();}
					break;
			}
		}
	};
	
}
