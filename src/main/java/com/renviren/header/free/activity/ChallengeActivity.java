/*
 * Challenge mode screen: a Gallery of six challenge levels whose selected item drives a preview
 * image, a star rating and the top player's name and score read from preferences. When opened with
 * challengeupdate, a loading dialog stays up while NetManager fetches leaderboard data. The
 * handler writes each entry into preferences and only then attaches the gallery listeners.
 * Clicking a level sets the BallRobot play mode and starts StageActivity. The static deviceBean
 * and lockImg set in onCreate are shared with the static ChallengeView, so onCreate must run
 * before any ChallengeView is filled.
 */
package com.renviren.header.free.activity;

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
import com.renviren.header.free.R;
import com.renviren.header.free.adapter.BillBoardAdapter;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.NetManager;
import com.renviren.header.free.tools.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeActivity extends Activity implements ViewSwitcher.ViewFactory,AdapterView.OnItemSelectedListener,AdapterView.OnItemClickListener
{
	private Gallery challengeGallery;
	private ImageView challengeImg;
	private RatingBar ratingBar;
	private BallRobot ballRobot;
	private TextView top1Desc;
	private TextView top1Score;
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
	 * Drawables loaded once in onCreate, index-aligned with mImageIds, and reused by ImageAdapter
	 * for every gallery cell.
	 */
	private final Drawable[] images = new Drawable[6];
	private static DeviceBean deviceBean;
	private static Drawable lockImg;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.challenge);
		
		challengeImg = (ImageView)findViewById(R.id.IV_challenge_img);
		ratingBar = (RatingBar)findViewById(R.id.RB_challenge_ratingbar);
		top1Desc = (TextView)findViewById(R.id.TV_challenge_top1_desc);
		top1Score = (TextView)findViewById(R.id.TV_challenge_score_desc);
		deviceBean = DeviceBean.getInstance();
		lockImg = getResources().getDrawable(R.drawable.locked_gallery);
		
		Resources res = getResources();
        for (int i=0;i<images.length;i++) {
        	images[i] = res.getDrawable(mImageIds[i]);
        }
        
        GoogleAdView ad = (GoogleAdView)findViewById(R.id.adview);
		AdSenseSpec adSenseSpec = new AdSenseSpec("YOUR_ADSENSE_CLIENT_ID")
		        .setCompanyName("Example Studio")
		        .setAppName("Header Lite")
		        .setKeywords("soccer")
		        .setAdType(AdSenseSpec.AdType.TEXT_IMAGE)
		        .setAdTestEnabled(false);
		ad.showAds(adSenseSpec);
		
		ballRobot   = BallRobot.getInstance(this);
		challengeGallery = (Gallery) findViewById(R.id.G_challenge_gallery);
	    challengeGallery.setAdapter(new ImageAdapter(this));
	    
	    boolean isCreate = getIntent().getBooleanExtra("challengecreate", false);
	    // Without challengecreate the last clicked level is restored; MainGameActivity sets the
	    // flag, so entering from the menu keeps the gallery's default selection.
	    if(!isCreate)
	    {
	    	int position = PreferenceUtil.getChallengeCurrentSelectPoint(this);
	    	challengeGallery.setSelection(position);
	    }

	    boolean updateChallenge = getIntent().getBooleanExtra("challengeupdate",false);
	    if(updateChallenge)
	    {
	    	loadDialog = new ProgressDialog(this);
	    	loadDialog.setMessage(getString(R.string.alert_dialog_loading));
	    	loadDialog.setIndeterminate(true);
	    	loadDialog.setCancelable(true);
	    	loadDialog.show();
	    	// Consuming every key, back included, keeps the dialog up until the handler dismisses
	    	// it.
	    	loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					return true;
				}
	    	});
	    	
			//Checkout latest information, and write into preference.
	    	NetManager.getInstance().queryChallengeData(handler);
	    }
	    else
	    {
	    	// With no refresh requested the listeners are attached at once; on the refresh path
	    	// the handler attaches them after a successful query.
	    	challengeGallery.setOnItemSelectedListener(this);
		    challengeGallery.setOnItemClickListener(this);
	    }
	    
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		for (int i=0;i<images.length;i++) {
        	// Clearing the callback detaches each cached drawable from the view it last drew into,
        	// so the drawables stop referencing this activity's views.
        	images[i].setCallback(null);
        }
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		
		// The rating equals the position, from 0 stars for the first level to 5 for the sixth.
		ratingBar.setRating(position);
		challengeImg.setBackgroundResource(mImageIds[position]);
		
		// Preference keys are the level's play-mode number as a string: position plus
		// MODE_CHALLENGE_0, the same value onItemClick passes to BallRobot.
		String challengeType = (position+HeaderConsts.MODE_CHALLENGE_0)+"";
		// The stored value has the form name,score,country as written by the handler; only the
		// first two fields are shown.
		String[] challengeInfo = PreferenceUtil.getChallengeData(this, challengeType).split(",");
		String name = challengeInfo[0];
		String score = challengeInfo[1];
		
		top1Desc.setText(name);
		top1Score.setText(score);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		
		boolean isLocked = false;
		
		if (!isLocked) 
		{
			PreferenceUtil.saveChallengeCurrentSelectPoint(this, position);
			// The play mode is set before launch so StageActivity starts in this level's mode; bg
			// carries the level's image resource.
			ballRobot.settingPlayMode(position+HeaderConsts.MODE_CHALLENGE_0);
			
			Intent intent = new Intent();
			intent.putExtra("bg", mImageIds[position]);
			intent.putExtra("challenge", true);
			IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class, 0, 0, intent);
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
	    // Opaque black background with a centred image filling the parent frame, as the
	    // ViewSwitcher.ViewFactory contract asks for a fresh view.
	    i.setBackgroundColor(0xFF000000);
	    i.setScaleType(ImageView.ScaleType.FIT_CENTER);
	    i.setLayoutParams(new FrameLayout.LayoutParams(
	            FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}
	

	public class ImageAdapter extends BaseAdapter 
    {

		private final Context mContext;
	 
	    public ImageAdapter(Context c) {
	        mContext = c;
	    }
	 
	    public int getCount() {
	        return mImageIds.length;
	    }
	 
	    public Object getItem(int position) {
	        return position;
	    }
	 
	    public long getItemId(int position) {
	        return position;
	    }

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
		      // Recycled views are cast back to ChallengeView because this adapter creates only
		      // that type; the frame background is set only when a view is first created.
		      ChallengeView i = null;
		      if (convertView == null) {
		            i = new ChallengeView(mContext);
		            i.setAdjustViewBounds(true);
		            i.setBackgroundResource(R.drawable.picture_frame);
		      } else {
		            i = (ChallengeView) convertView;
		      }
		      
		      Drawable img = images[position];
			  boolean isLocked = false;
			  i.settingImage(img, isLocked);
		      return i;
		}
	}
    
    public static class ChallengeView extends ImageView
    {

		Drawable bg;
		boolean isLocked;
		
		
    	public ChallengeView(Context context) {
			super(context);
		}
    	public ChallengeView(Context context,AttributeSet attr) {
			super(context,attr);
		}
    	
    	public void settingImage(Drawable img,boolean isLocked)
    	{
    		this.isLocked = isLocked;
    		bg = img;
    		bg.getIntrinsicWidth();
    		bg.getIntrinsicHeight();
    		Gallery.LayoutParams params;
    		
    		// Cells are 100 by 70 pixels on small screens and 150 by 100 otherwise; the lock
    		// overlay below gets the same bounds so it covers the whole cell.
    		if(deviceBean.getDeviceScreenMode() == HeaderConsts.DEVICE_SCREEN_SMALL)
    		{
    			params= new Gallery.LayoutParams(100, 70);
    		}
    		else
    		{
    			params= new Gallery.LayoutParams(150, 100);
    		}
    		
    		setLayoutParams(params);
    		if(this.isLocked)
    		{
    			if(deviceBean.getDeviceScreenMode() == HeaderConsts.DEVICE_SCREEN_SMALL)
        		{
    				lockImg.setBounds(0, 0, 100, 70);
        		}
        		else
        		{
        			lockImg.setBounds(0, 0, 150, 100);
        		}
    		}
    		// Requests a redraw so onDraw picks up the new bg and lock state.
    		postInvalidate();
    	}
    	
    	@Override
		protected void onDraw(Canvas canvas)
		{
    		super.onDraw(canvas);
    		// The stored image is set as background on every draw, and the lock overlay, when set,
    		// is drawn over the content.
    		setBackgroundDrawable(bg);
    		if(isLocked)
    			lockImg.draw(canvas);
		}
    }
    
/**
 * Created on the UI thread with its default looper, so messages are handled there and may touch
 * views; it receives the outcome of queryChallengeData.
 */
protected Handler handler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			switch (msg.what) 
			{
			case HeaderConsts.NET_GET_CHALLENGEDATA_FAIL:  
			{
				
				// loadDialog exists only on the refresh path, which is also the only path that
				// starts the query producing these messages.
				if(loadDialog.isShowing())
	        	{
        	     	loadDialog.dismiss();
	        	}
			} 
			break;
			case HeaderConsts.NET_GET_CHALLENGEDATA_SUCCESS:  
			{
				//parsing result.
				try
				{
					// Each element is an array whose first object holds one leaderboard entry,
					// stored under its billBoardType as name,score,country. A JSONException ends
					// the loop, entries already written stay stored, and the screen is still
					// updated below.
					JSONArray challengeDatas = BillBoardAdapter.getInstance().getBillBoardData();

					for(int i=0;i<challengeDatas.length();i++)
					{
						JSONObject challenge = (JSONObject)((JSONArray)challengeDatas.get(i)).get(0);
						String userName = challenge.getString("userName");
						String score = challenge.getString("score");
						String country = challenge.getString("country");
						String type = challenge.getString("billBoardType");
						
						String data = userName+","+score+","+country;
						PreferenceUtil.updateChallengeData(ChallengeActivity.this, type, data);
					}
				}
				catch(JSONException je)
				{
					
				}
				
				// Shows the entry under the fixed key 50 together with the first level image,
				// matching the gallery's first item.
				String challengeType = "50";
				String[] challengeInfo = PreferenceUtil.getChallengeData(ChallengeActivity.this, challengeType).split(",");
				String name = challengeInfo[0];
				String score = challengeInfo[1];
				
				top1Desc.setText(name);
				top1Score.setText(score);
				
				challengeImg.setBackgroundResource(mImageIds[0]);
				// Listeners are attached only now, so the gallery ignores selections and clicks
				// until the data has been stored.
				challengeGallery.setOnItemSelectedListener(ChallengeActivity.this);
			    challengeGallery.setOnItemClickListener(ChallengeActivity.this);
				
				if(loadDialog.isShowing())
	        	{
        	     	loadDialog.dismiss();
	        	}
			} 
			break;
			

			}
		}
	};
}
