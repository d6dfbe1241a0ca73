/*
 * Lets the player pick a nation from a grid of flags and then start a World Cup match with it. The
 * grid adapter builds one cell per entry of HeaderConsts.nationShort and takes the flag from
 * nationFlagImg at the same index, so the two arrays must stay the same length and order. A tap
 * stores the index and shows that flag and short name in the preview. The play button then
 * switches the robot's play mode, launches StageActivity with the chosen country and closes this
 * screen. With no pick, it shows an alert instead.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renviren.header.free.R;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.free.tools.IntentTools;

public class WorldCupActivity extends Activity {
	BallRobot ballRobot;
	/**
	 * -1 is the "nothing chosen yet" sentinel that the play button checks; any tap replaces it
	 * with a valid array index.
	 */
	int chooseCountryPosition = -1;
	LayoutInflater inflate;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.worldcup);
		
		// The same robot instance is kept for the whole screen so the play button can set its mode
		// just before launching.
		ballRobot = BallRobot.getInstance(this);
		inflate = LayoutInflater.from(this);
		
		ImageButton playBtn = (ImageButton)findViewById(R.id.IB_play);
		final ImageView chooseCountryImg = (ImageView)findViewById(R.id.IV_choose_country);
		final TextView chooseCountryDesc = (TextView)findViewById(R.id.IV_choose_country_desc);
		
		WorldCupAdapter adapter = new WorldCupAdapter();
		GridView mGrid = (GridView)findViewById(R.id.GV_countrygrid);
		mGrid.setAdapter(adapter);
		
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The grid position is used directly as the index into both nation arrays.
				chooseCountryPosition = position;
				chooseCountryImg.setBackgroundResource(HeaderConsts.nationFlagImg[position]);
				chooseCountryDesc.setText(HeaderConsts.nationShort[position]);
			}
		});
		
		playBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(chooseCountryPosition!=-1){
					//go to play world cup level
					ballRobot.settingPlayMode(HeaderConsts.MODE_WORLDCUP_0);
					Intent intent = new Intent();
					intent.putExtra("bg", R.drawable.level_9);
					intent.putExtra("worldcup", true);
					// The resolved text is sent rather than the resource id, so the receiver gets
					// the displayed short name.
					intent.putExtra("worldcup_country", getString(HeaderConsts.nationShort[chooseCountryPosition]));
					IntentTools.launchActivity(WorldCupActivity.this, 
							Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class, 0, 0, intent);
					// Finishing here removes the chooser from the back stack once play has
					// started.
					WorldCupActivity.this.finish();
				}else{
					//show alert dialog
					AlertDialog.Builder alert = new AlertDialog.Builder(WorldCupActivity.this);
					
					alert.setIcon(R.drawable.soccer_icon);
					alert.setTitle(R.string.world_nochoose_title);
					alert.setMessage(R.string.world_nochoose_msg);
				
					// The listener is empty, so OK only closes the dialog and the player stays on
					// the grid.
					alert.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).show();
				}
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.RL_worldcup);
		Drawable background = layout.getBackground();
		// LightingColorFilter multiplies each RGB channel by 0x70/0xff with nothing added. For
		// example, a white channel of 255 becomes 112, which dims the background while the screen
		// is shown.
		background.setColorFilter(new LightingColorFilter(0xff707070, 0));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//recover background
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.RL_worldcup);
		Drawable background = layout.getBackground();
		// Multiplying by white leaves colours unchanged, undoing the dimming from onResume.
		background.setColorFilter(new LightingColorFilter(0xffffffff, 0));
	}
	
	/**
	 * getItem and getItemId return placeholders; the click handler works from the position alone.
	 */
	public class WorldCupAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return HeaderConsts.nationShort.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is inflated only once, and its text and flag are rebound on every
			// call so reused cells never show a stale nation.
			if(convertView==null)convertView = inflate.inflate(R.layout.worldcup_item, null);
			TextView nfdesc = (TextView)convertView.findViewById(R.id.TV_national_name);
			ImageView nfImg = (ImageView)convertView.findViewById(R.id.IV_national_flag);
			nfdesc.setText(HeaderConsts.nationShort[position]);
			nfImg.setBackgroundResource(HeaderConsts.nationFlagImg[position]);
			return convertView;
		}
	}
}
