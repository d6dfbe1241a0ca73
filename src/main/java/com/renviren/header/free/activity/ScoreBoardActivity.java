/*
 * Shows an online leaderboard for the challenge modes, where a gallery of six level images picks
 * the mode and the first board, for MODE_CHALLENGE_0, is requested in onCreate. Each request
 * passes the activity's handler to the network manager, and the handler acts on success or fail
 * messages. On success the rows are read from the JSON array held by the BillBoardAdapter
 * singleton, turned into maps in listData and bound to the list through BoardAdapter, which adds a
 * rank number. The screen background is dimmed in onResume and restored in onPause.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.renviren.header.free.R;
import com.renviren.header.free.adapter.BillBoardAdapter;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.NetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreBoardActivity extends Activity implements AdapterView.OnItemSelectedListener{

	/**
	 * Shown once, in onCreate, and dismissed by either handler outcome; later gallery queries do
	 * not show it again.
	 */
	ProgressDialog loadDialog;
	Gallery challengeGallery;
	ListView scoreBoardList;
	RelativeLayout layout;
	
	/**
	 * Rebuilt from scratch on each successful query, with one map per row keyed by the names in
	 * dataFrom.
	 */
	List<Map<String, Object>> listData;
	DeviceBean deviceBean;

	/**
	 * Parallel arrays for SimpleAdapter: the key at each index of dataFrom fills the view id at
	 * the same index of dataTo, so their order and length must match.
	 */
	String[] dataFrom = { "userName", "score", "country" };
	int[] dataTo = { R.id.TV_billboard_user, R.id.TV_billboard_score, R.id.TV_billboard_from };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.scorebillboard);
		
		scoreBoardList = (ListView)findViewById(R.id.LV_BillboardList);
		challengeGallery = (Gallery)findViewById(R.id.G_score_gallery);
		layout = (RelativeLayout)findViewById(R.id.RL_scoreboard);
		deviceBean = DeviceBean.getInstance();
		
		// Google ads
		GoogleAdView ad =(GoogleAdView)findViewById(R.id.adview);
		
    	AdSenseSpec adSenseSpec = new AdSenseSpec("ca-mb-app-pub-0000000000000000")
        .setCompanyName("Example Studio").setAppName("Header Lite")
        .setKeywords("soccer").setAdType(AdSenseSpec.AdType.TEXT_IMAGE)
        .setAdTestEnabled(false);

    	ad.showAds(adSenseSpec);
    	
		loadDialog = new ProgressDialog(this);
		loadDialog.setMessage(getString(R.string.alert_dialog_loading));
		loadDialog.setIndeterminate(true);
		loadDialog.setCancelable(true);
		loadDialog.show();
		
		// Returning true for every key swallows Back as well, so keys cannot cancel the dialog
		// while the first board loads.
		loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// consume every key while loading
				return true;
			}
		});
		
		NetManager manager = NetManager.getInstance();
		manager.queryBillboard(handler, HeaderConsts.MODE_CHALLENGE_0);	
	}
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
			// Gallery positions map onto consecutive mode constants: position 0 asks for
			// MODE_CHALLENGE_0 and position 3 for MODE_CHALLENGE_0 + 3, so the image order must
			// follow the order of those constants.
			int challengeType = HeaderConsts.MODE_CHALLENGE_0 + position;
			NetManager manager = NetManager.getInstance();
			manager.queryBillboard(handler, challengeType);
		}
	
	/**
	 * No query is made when the selection is cleared, so the last board stays shown.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		layout = (RelativeLayout)findViewById(R.id.RL_scoreboard);
		Drawable bg = layout.getBackground();
		// A multiplier of 0xffffffff with a zero add term leaves every colour channel unchanged,
		// undoing the dimming set in onResume.
		bg.setColorFilter(new LightingColorFilter(0xffffffff, 0x0));
		layout.setBackgroundDrawable(bg);
	}
	@Override
	protected void onResume() {
		super.onResume();	
		Drawable bg = layout.getBackground();
		// Multiplies each colour channel by 0x70/0xFF, about 0.44, so a channel of 200 becomes
		// about 87; the filter stays on the drawable until onPause resets it.
		bg.setColorFilter(new LightingColorFilter(0xFF707070, 0x0));
		layout.setBackgroundDrawable(bg);
		// The gallery adapter and listener are set here, so they are set again each time the
		// activity resumes.
		challengeGallery.setAdapter(new ImageAdapter(this));
		challengeGallery.setOnItemSelectedListener(this);
	}

    /**
     * Bound to the looper of the thread that constructs the activity, so the list and dialog
     * updates below run on that thread.
     */
    protected Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SimpleAdapter adapter;
			switch(msg.what) {
			case HeaderConsts.NET_GETBILLBOARD_SUCCESS:	
				// Must run first, because the new adapter is given the listData this call builds.
				makeBoardData();
				adapter = new BoardAdapter(ScoreBoardActivity.this, listData, R.layout.billboarditem, dataFrom, dataTo);
				scoreBoardList.setAdapter(adapter);
				scoreBoardList.setVisibility(View.VISIBLE);
				loadDialog.dismiss();
				break;
			// On failure the list keeps whatever board it showed before.
			case HeaderConsts.NET_GETBILLBOARD_FAIL:
				loadDialog.dismiss();
				break;
			}
		}
	};
	
	class BoardAdapter extends SimpleAdapter{
		
		public BoardAdapter(Context context,List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) 
		{
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View v = super.getView(position,convertView,parent);	
			TextView rank = (TextView)v.findViewById(R.id.TV_billboard_rank);
			// Integer addition happens before string concatenation, so position 4 shows "5."
			// rather than "41.".
			rank.setText(position + 1 + ".");

			return v;
		}
	}
	
	/**
	 * Serves the six level images for the challenge gallery; getItem and getItemId both just
	 * return the position.
	 */
	public class ImageAdapter extends BaseAdapter {
        public ImageAdapter(Context c) {mContext = c;}
        
        private final Integer[] mImageIds = {
        	R.drawable.level_3,
        	R.drawable.level_4,
        	R.drawable.level_5,
        	R.drawable.level_6,
        	R.drawable.level_7,
        	R.drawable.level_8
        };

        public int getCount() {return mImageIds.length;}
		public Object getItem(int position) {return position;}
		public long getItemId(int position) {return position;}
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            ImageView i = (ImageView) convertView;

            // Only new views are built; new and recycled views alike get this position's image.
            if (convertView == null) {
                i = new ImageView(mContext);
                /*因為Gallery內建支援Grallery.LayoutParams的屬性，
                所以必需要把ImageView的屬性設定成Grallery.LayoutParams可接受的格式資訊*/
                if(deviceBean.getDeviceScreenMode()==HeaderConsts.DEVICE_SCREEN_SMALL){
                	i.setLayoutParams(new Gallery.LayoutParams(100, 70));
                }else{
                	i.setLayoutParams(new Gallery.LayoutParams(150, 100));
                }
                
                i.setAdjustViewBounds(true);
            }
            // position is in 0..5, the range set by getCount.
            int resId = mImageIds[position];
            i.setBackgroundResource(resId);
            return i;
        }
        
        private final Context mContext;
    }
	
	/**
	 * Copies each JSON row into a map in array order, which is the order BoardAdapter ranks them
	 * in.
	 */
	public void makeBoardData()
	{
		listData = new ArrayList<Map<String, Object>>();
		
		JSONArray data = BillBoardAdapter.getInstance().getBillBoardData();
		for(int i=0; i<data.length(); i++) {
			HashMap<String, Object> tempMap = new HashMap<String, Object>();
			String user = "";
			String score = "";
			String country = "";
			
			JSONObject row;
			try {
				row = (JSONObject)data.get(i);
				user = row.getString("userName");
				score = row.getString("score");
				country = row.getString("country");
			} catch (JSONException e) { }
			
			tempMap.put("userName", user);
			tempMap.put("score", score);
			tempMap.put("country", country);
			
			listData.add(tempMap);
		}
	}
}
