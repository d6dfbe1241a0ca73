/*
 * Shows the adventure map: a BigMapPoint marker placed on the stage for the saved progress, and a
 * Gallery of stage icons limited to the stages reached so far. Selecting an icon moves the marker.
 * Clicking one saves it as the current selection and starts that stage through playAdvFlow, which
 * sends passed stages straight to StageActivity and others to ScriptActivity first. The create
 * extra decides whether the first selection follows progress or the last saved click.
 */
package com.renviren.header.free.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renviren.header.free.R;
import com.renviren.header.free.actor.BigMapPoint;
import com.renviren.header.free.adapter.GameModeAdapter;
import com.renviren.header.free.consts.HeaderConsts;
import com.renviren.header.free.tools.BallRobot;
import com.renviren.header.tools.ConversationUtils;
import com.renviren.header.free.tools.IntentTools;
import com.renviren.header.free.tools.PreferenceUtil;

public class BigMapActivity extends Activity{

	BigMapPoint bigMapPoint;
	AlertDialog.Builder buyAlert;
	
	/**
	 * Stage icons in gallery order; the gallery copies a prefix of this array, so its length
	 * bounds how many stages can be listed.
	 */
	private final Integer[] fullMenuIcon = {R.drawable.map_1,R.drawable.map_2,R.drawable.map_3,R.drawable.map_4,R.drawable.map_5,
			R.drawable.map_6,R.drawable.map_7,R.drawable.map_8,R.drawable.map_9};
	private final Integer[] demoMenuIcon= {R.drawable.map_1,R.drawable.map_2,R.drawable.map_3_lock};
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.bigmap);
	    
	    RelativeLayout bigmap = (RelativeLayout)findViewById(R.id.RL_bigmap);
	    bigMapPoint = new BigMapPoint(this);
	    bigmap.addView(bigMapPoint);
	    
	    boolean isCreate = getIntent().getBooleanExtra("create", false);
	    
	    // The marker index is one less than the stored progress.
	    int progress = PreferenceUtil.getAdvProgress(this)-1;
	    bigMapPoint.moveToAssignPoint(progress);
	    
	    // Example: a stored progress of 3 puts the marker at index 2 and gives nextProgress 4, so
	    // the gallery lists map_1 to map_4. At a stored progress of 9, progress is 8 and
	    // nextProgress drops from 10 to 9, the length of fullMenuIcon.
	    int nextProgress = PreferenceUtil.getAdvProgress(this)+1;
	    if(progress == 8)
	    nextProgress--;
	    
	    Integer[] partMenuIcon = new Integer[nextProgress];
	    for(int i=0;i<nextProgress;i++)
	    {
	    	partMenuIcon[i] = fullMenuIcon[i];
	    }
	    
	    ImageAdapter adapter = new ImageAdapter(this,partMenuIcon);
	    Gallery selectMenu = (Gallery)findViewById(R.id.LV_Gallery);
	    selectMenu.setAdapter(adapter);
	    
	    // With create set, the stage at progress is selected; otherwise the position saved by the
	    // last click is restored.
	    if(isCreate)
	    {
	    	selectMenu.setSelection(progress);
	    }
	    else
	    {
	    	int selectPotion = PreferenceUtil.getCurrentSelectPoint(this);
	    	selectMenu.setSelection(selectPotion);
	    }
	    
	    selectMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
	    {
	    	@Override
	    	public void onItemSelected(AdapterView<?> parent, View view,
	    			int position, long id) {
	    		
	    		bigMapPoint.moveToAssignPoint(position);
	    	}
	    	
	    	@Override
	    	public void onNothingSelected(AdapterView<?> parent) {
	    	}
	     });
	    
	    selectMenu.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int point,
	    			long id) {
	    		// The click position is saved before launching, so a later return without the
	    		// create extra reselects it.
	    		PreferenceUtil.saveCurrentSelectPoint(BigMapActivity.this, point);
	    		playAdvFlow(point);
	    	}
	    });
	}
	
	public void playAdvFlow(int potion)
	{
		// Whether stage potion is passed decides the route: a passed stage skips its script.
		boolean isPass = PreferenceUtil.getProgressState(this,potion);
		
		if(isPass)
		{
			//already passed, jump straight to the stage
			int gameMode = GameModeAdapter.getAssignGameMode(this, potion);
			BallRobot.getInstance(this).settingPlayMode(gameMode);

			String rule = ConversationUtils.getAssignRule(this,HeaderConsts.scriptsPassBefore[potion]);
			int bgResource = ConversationUtils.getAssignBackground(this, HeaderConsts.scriptsPassBefore[potion]);

			Intent intent = new Intent();
			intent.putExtra("rule", rule);
			intent.putExtra("bg",bgResource);
			IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class, 0, 0, intent);
		}
		else
		{
			// A stage that is not passed goes through ScriptActivity, which receives the stage
			// index as current_progress.
			Intent intent = new Intent();
			intent.putExtra("current_progress", potion);
			IntentTools.launchActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, ScriptActivity.class, 0, 0, intent);
		}
	}

	public void createBuyAlert()
	{
		buyAlert = new AlertDialog.Builder(this);
		buyAlert.setIcon(R.drawable.soccer_icon);
		buyAlert.setTitle(R.string.buy_title);
		buyAlert.setMessage(R.string.buy_message);
		buyAlert.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				    }
		}).show();
	}
	
	
	public class ImageAdapter extends BaseAdapter {
	    
		int mGalleryItemBackground;
		private final Context mContext;
	 
	    private final Integer[] mImageIds;
	 
	    public ImageAdapter(Context c,Integer[] mImageIds) {
	        mContext = c;
	        this.mImageIds = mImageIds;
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
	 
	    /**
	     * A new ImageView is built on every call, ignoring convertView; each icon is stretched
	     * with FIT_XY into an 80 by 80 pixel cell.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) {
	        ImageView i = new ImageView(mContext);
	        i.setImageResource(mImageIds[position]);
	        i.setScaleType(ImageView.ScaleType.FIT_XY);
	        i.setLayoutParams(new Gallery.LayoutParams(80, 80));
	        return i;
	    }
	}
	
}
