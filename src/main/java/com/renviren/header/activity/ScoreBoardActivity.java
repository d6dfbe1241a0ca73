/*
 * Shows a global leaderboard fetched from a server, one request per challenge picked in an image
 * gallery. onCreate shows a loading dialog and asks NetManager for the first challenge's board,
 * passing the handler; on success the handler rebuilds listData from BillBoardAdapter's JSON array
 * through makeBoardData and binds it with BoardAdapter, which adds rank numbers. onResume attaches
 * the gallery and registers the activity as its selection listener, so each selected image starts
 * a new query through the same handler. onResume dims the background and onPause restores it.
 */
package com.renviren.header.activity;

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
import com.renviren.header.R;
import com.renviren.header.adapter.BillBoardAdapter;
import com.renviren.header.bean.DeviceBean;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.NetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//全球排行榜
public class ScoreBoardActivity extends Activity implements AdapterView.OnItemSelectedListener {

	/**
	 * Created and shown only in onCreate; the handler dismisses it on either result, and later
	 * gallery queries run without showing it again.
	 */
	ProgressDialog loadDialog;
	
	// 排行榜列表
	ListView scoreBoardList;
	/**
	 * Replaced by a new list on every successful query; each map is keyed by the names in
	 * dataFrom.
	 */
	List<Map<String, Object>> listData;
	
	// 類別列表
	Gallery challengeGallery;

	/**
	 * Paired by index with dataTo: SimpleAdapter puts userName into TV_billboard_user, score into
	 * TV_billboard_score and country into TV_billboard_from, so both arrays must keep the same
	 * length and order.
	 */
	String[] dataFrom = { "userName", "score", "country" };
	int[] dataTo = { R.id.TV_billboard_user, R.id.TV_billboard_score, R.id.TV_billboard_from };
	
	DeviceBean deviceBean;
	RelativeLayout layout;
	
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * handleMessage can touch views directly.
	 */
	protected Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HeaderConsts.NET_GETBILLBOARD_SUCCESS:
				// The rows come from the BillBoardAdapter singleton rather than from the message,
				// so makeBoardData must run before the adapter is built.
				makeBoardData();
				SimpleAdapter adapter = new BoardAdapter(
						ScoreBoardActivity.this, listData, R.layout.billboarditem, dataFrom, dataTo);
				scoreBoardList.setAdapter(adapter);
				scoreBoardList.setVisibility(View.VISIBLE);

				loadDialog.dismiss();
				break;
			case HeaderConsts.NET_GETBILLBOARD_FAIL:
				loadDialog.dismiss();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.scorebillboard);

		scoreBoardList = (ListView) findViewById(R.id.LV_BillboardList);
		challengeGallery = (Gallery) findViewById(R.id.G_score_gallery);
		layout = (RelativeLayout) findViewById(R.id.RL_scoreboard);
		deviceBean = DeviceBean.getInstance();
		
		GoogleAdView ad = (GoogleAdView) findViewById(R.id.adview);

		// Setup AdSenseSpec
		AdSenseSpec adSpec = new AdSenseSpec("ca-mb-app-pub-0000000000000000");
		
		adSpec.setCompanyName("SampleCompany").setAppName("Header Lite")
		.setKeywords("soccer").setAdType(AdSenseSpec.AdType.TEXT_IMAGE)
		.setAdTestEnabled(false);
		
		ad.setVisibility(View.GONE);

		loadDialog = new ProgressDialog(ScoreBoardActivity.this);
		loadDialog.setMessage(getString(R.string.alert_dialog_loading));
		loadDialog.setIndeterminate(true);
		loadDialog.setCancelable(true);
		loadDialog.show();

		// swallow all key events so the dialog stays open
		loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				return true;
			}
		});

		// start querying the billboard from the server.
		NetManager.getInstance().queryBillboard(handler, HeaderConsts.MODE_CHALLENGE_0);
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// The gallery holds six images, so positions 0 to 5 map to six consecutive modes starting
		// at MODE_CHALLENGE_0; position 2, for example, queries MODE_CHALLENGE_0 + 2.
		int challengeType = position + HeaderConsts.MODE_CHALLENGE_0;
		NetManager.getInstance().queryBillboard(handler, challengeType);
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		layout = (RelativeLayout) findViewById(R.id.RL_scoreboard);
		Drawable bg = layout.getBackground();
		// Multiplying by white and adding zero leaves every pixel unchanged, which clears the
		// dimming set in onResume.
		bg.setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0x00000000));
		layout.setBackgroundDrawable(bg);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Drawable bg = layout.getBackground();
		// Each colour channel is scaled by 0x70/0xFF, so a full 0xFF channel becomes 0x70, about
		// 44 percent brightness; layout is the view found in onCreate.
		bg.setColorFilter(new LightingColorFilter(0xFF707070, 0x00000000));
		layout.setBackgroundDrawable(bg);
		
		challengeGallery.setAdapter(new ImageAdapter(this));
		challengeGallery.setOnItemSelectedListener(this);
	}

	// 挑戰選單
	public class ImageAdapter extends BaseAdapter {
		private final Context mContext;
		private final Integer[] mImageIds = { 
				R.drawable.level_3, R.drawable.level_4,
				R.drawable.level_5, R.drawable.level_6,
				R.drawable.level_7, R.drawable.level_8 };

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
			ImageView imageView = (ImageView) convertView;
			// An ImageView is built only when no recycled view is given; either one then shows
			// this position's image.
			if (convertView == null) {
				imageView = new ImageView(mContext);

				// Gallery.LayoutParams takes pixels: 100 by 70 on small screens, 150 by 100
				// otherwise.
				if (deviceBean.getDeviceScreenMode() == HeaderConsts.DEVICE_SCREEN_SMALL) {
					imageView.setLayoutParams(new Gallery.LayoutParams(100, 70));
				} else {
					imageView.setLayoutParams(new Gallery.LayoutParams(150,
							100));
				}
				imageView.setAdjustViewBounds(true);
			}
			int resId = mImageIds[position];
			imageView.setBackgroundResource(resId);

			return imageView;
		}
	}
	
	/**
	 * Builds one map per entry of the stored JSON array, in array order, so a row's list position
	 * also gives its rank.
	 */
	public void makeBoardData() {
		listData = new ArrayList<Map<String, Object>>();
		
		JSONArray data = BillBoardAdapter.getInstance().getBillBoardData();
		
		for (int i = 0; i < data.length(); i++) {
			Map<String, Object> tempMap = new HashMap<String, Object>();
			
			String user = "", score = "", country = "";		
			JSONObject row;
			
			try {
				row = (JSONObject) data.get(i);
				
				// getString throws at the first missing key, so the keys after it are not read
				// even if present: a row lacking score but holding country ends with both score
				// and country empty.
				user = row.getString("userName");
				score = row.getString("score");
				country = row.getString("country");
				
			} catch (JSONException e) {
				// keep whatever fields were read; missing ones stay empty
			}
			
			tempMap.put("userName", user);
			tempMap.put("score", score);
			tempMap.put("country",	country);
			listData.add(tempMap);
		}
	}
	
	// * 內部使用 adapter 　*
	class BoardAdapter extends SimpleAdapter {
		public BoardAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {

			// 這裡呼叫父類別去把剛剛那些基本的值初始化
			super(context, data, resource, from, to);
		}

		/**
		 * Adds the rank, which has no key in dataFrom: position 0 shows "1.", position 9 shows
		 * "10.".
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The super call binds the three mapped fields and reuses convertView when given, so
			// the rank text is set after it.
			View v = super.getView(position, convertView, parent);

			TextView rank = (TextView) v.findViewById(R.id.TV_billboard_rank);
			rank.setText((position + 1) + ".");

			return v;
		}

	}

}
