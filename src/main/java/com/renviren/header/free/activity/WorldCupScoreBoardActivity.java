/*
 * Shows the World Cup leaderboard that is fetched over the network. onCreate shows a loading
 * dialog, then asks NetManager to query the billboard for MODE_WORLDCUP_0 and passes in handler to
 * be notified. On the success message, createTableRow reads the JSON array held by
 * BillBoardAdapter and appends one row per entry below the header row. Every message closes the
 * dialog. The background is dimmed and restored in step with the screen's foreground state.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renviren.header.free.R;
import com.renviren.header.free.adapter.BillBoardAdapter;
import com.renviren.header.free.adapter.CountryFlagAdapter;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.NetManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorldCupScoreBoardActivity extends Activity{
	ProgressDialog loadDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.worldcup_score);
		
		loadDialog = new ProgressDialog(this);  
		loadDialog.setMessage(getString(R.string.alert_dialog_loading));  
		loadDialog.setIndeterminate(true);  
		loadDialog.setCancelable(true);
		loadDialog.show();
		// Returning true consumes every key, back included, so the dialog can't be dismissed by
		// keys and closes only when the handler runs.
		loadDialog.setOnKeyListener(
			new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					return true;
				}
			});				
		
		// The reply comes through handler, which was created on the UI thread, so createTableRow
		// can safely touch views.
		NetManager.getInstance().queryBillboard(handler, HeaderConsts.MODE_WORLDCUP_0);
	}
	/**
	 * The billboard data must already be stored in BillBoardAdapter; the handler calls this method
	 * only after a successful query.
	 */
	public void createTableRow(){
		JSONArray data = BillBoardAdapter.getInstance().getBillBoardData();
		TableLayout scoreboard = (TableLayout) findViewById(R.id.TL_worldcup_scoreboard);
		TableRow firstRow = (TableRow) findViewById(R.id.TR_worldcup_score_row);
		TableLayout.LayoutParams layoutParams = (TableLayout.LayoutParams) firstRow.getLayoutParams();
	      
		// The cell params are taken from the header cells so new columns line up with them; the
		// same param objects are shared by every added row.
		TableRow.LayoutParams rankParams = (TableRow.LayoutParams) findViewById(R.id.TV_worldcup_rank).getLayoutParams();
		TableRow.LayoutParams nfImgParams = (TableRow.LayoutParams) findViewById(R.id.TV_worldcup_nf).getLayoutParams();
		TableRow.LayoutParams countryParams = (TableRow.LayoutParams) findViewById(R.id.TV_worldcup_country).getLayoutParams();
		
		JSONObject row;
		for(int i=0;i<data.length();i++){
			// A malformed entry is skipped, but the rank still comes from i. If the second entry
			// fails, the next row shows "3.", so the ranks follow the server's order.
			try {
				row = (JSONObject)data.get(i);
				String countryName = row.getString("userName");
				String score = row.getString("score");
				TableRow tr = new TableRow(this);
				
	       		TextView rank = new TextView(this);
	       		ImageView nationalFlag = new ImageView(this);
	       		TextView country = new TextView(this);
	       		TextView countryScore = new TextView(this);
	       		
				// i+1 is added as an int before the string join, so i=0 gives "1." rather than
				// "01.".
				rank.setText(i+1+".");
				rank.setTextColor(Color.WHITE);
				// The flag image is looked up from the country name that the server returned.
				int imgResid = CountryFlagAdapter.getNFimg(WorldCupScoreBoardActivity.this, countryName);
				nationalFlag.setImageResource(imgResid);
				country.setText(countryName);
				country.setTextColor(Color.WHITE);
				countryScore.setText(score);
				countryScore.setTextColor(Color.WHITE);
	         		
				tr.addView(rank, rankParams);
				tr.addView(nationalFlag, nfImgParams);
				tr.addView(country, countryParams);
				tr.addView(countryScore);
	       		
				layoutParams = (TableLayout.LayoutParams) firstRow.getLayoutParams();
				// Each new row is appended after the existing children, so rows appear below the
				// header in the same order as the array.
				scoreboard.addView(tr, layoutParams);
			} catch (JSONException e) {
				// skip malformed row
			}
		}
	}
	protected Handler handler = new Handler(){
		@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		switch (msg.what) {
    		case HeaderConsts.NET_GETBILLBOARD_SUCCESS: // billboard query succeeded
    			createTableRow();
    			break;
    		default:
    			break;
    		}
			// The dialog closes on failure too, which leaves only the header row visible.
			loadDialog.dismiss();
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.RL_worldcupscore);
		Drawable background = layout.getBackground();
		background.setColorFilter(new LightingColorFilter(0xff707070, 0));
	}
	@Override
	protected void onPause() {
		super.onPause();
		//recover background
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.RL_worldcupscore);
		Drawable background = layout.getBackground();
		background.setColorFilter(new LightingColorFilter(0xffffffff, 0));
	} 
}
