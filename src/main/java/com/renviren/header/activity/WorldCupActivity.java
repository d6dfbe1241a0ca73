/*
 * Lets the player pick a nation from a grid and start a world-cup match with it. The grid adapter
 * reads the parallel arrays HeaderConsts.nationShort and nationFlagImg by position. A grid tap
 * stores that position in chooseCountryPosition and previews the flag and short name. The play
 * button reads the same position to fill the launch intent, and until a nation has been tapped it
 * only shows a notice. The background is dimmed while the screen is in front and restored on
 * pause.
 */
package com.renviren.header.activity;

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

import com.renviren.header.R;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.BallRobot;
import com.renviren.header.tools.IntentTools;

public class WorldCupActivity extends Activity {
    LayoutInflater inflate;
    BallRobot ballRobot;
    
    /**
     * -1 means no nation has been chosen yet; any other value is a grid position, which also
     * indexes both nation arrays.
     */
    int chooseCountryPosition = -1;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worldcup);
        ballRobot = BallRobot.getInstance(this);
        inflate = LayoutInflater.from(this);
        
        ImageButton playBtn = (ImageButton) findViewById(R.id.IB_play);
        final ImageView chooseCountryImg = (ImageView) findViewById(R.id.IV_choose_country);
        final TextView chooseCountryDesc = (TextView) findViewById(R.id.IV_choose_country_desc);
        
        WorldCupAdapter adapter = new WorldCupAdapter();
        GridView mGrid = (GridView) findViewById(R.id.GV_countrygrid);
        
        mGrid.setAdapter(adapter);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Kept for the play button. The same index picks both the flag drawable and the
                // short-name string resource, so each array needs at least as many entries as the
                // grid has cells.
                chooseCountryPosition = position;
                chooseCountryImg.setBackgroundResource(HeaderConsts.nationFlagImg[position]);
                chooseCountryDesc.setText(HeaderConsts.nationShort[position]);
            }
            
        });
        
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseCountryPosition != -1) {
                    // The mode is set on the shared BallRobot before StageActivity starts, so the
                    // stage runs in world-cup mode.
                    ballRobot.settingPlayMode(HeaderConsts.MODE_WORLDCUP_0);
                    Intent intent = new Intent();
                    intent.putExtra("bg", R.drawable.level_9);
                    intent.putExtra("worldcup", true);
                    // nationShort holds string resource ids, so getString turns the chosen one
                    // into the text the stage receives.
                    intent.putExtra("worldcup_country", getString(HeaderConsts.nationShort[chooseCountryPosition]));
                    IntentTools.launchActivity(WorldCupActivity.this, 
                            Intent.FLAG_ACTIVITY_CLEAR_TOP, StageActivity.class, 0, 0, intent);
                    // Finishing removes the picker from the back stack, so leaving the stage does
                    // not come back here.
                    finish();
                }else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(WorldCupActivity.this);
                    alert.setIcon(R.drawable.soccer_icon);
                    alert.setTitle(R.string.world_nochoose_title);
                    alert.setMessage(R.string.world_nochoose_msg);
                    // The listener is empty: OK just closes the dialog, and the player stays on
                    // the grid to choose.
                    alert.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        RelativeLayout layout=(RelativeLayout)findViewById(R.id.RL_worldcup);
        //設定RelativeLayout的顏色模式(加深/減淺)
        Drawable background = layout.getBackground();
        // LightingColorFilter multiplies each color channel by the matching byte of 0xff707070 and
        // adds nothing. Each channel therefore keeps 0x70/0xff, about 44 percent, of its value.
        background.setColorFilter(new LightingColorFilter(0xff707070, 0x00000000));
    }

    @Override
    protected void onPause(){
        super.onPause();
        
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.RL_worldcup);
        Drawable background = layout.getBackground();
        
        // Multiplying by 0xff leaves each channel as it is, which undoes the dimming set in
        // onResume.
        background.setColorFilter(new LightingColorFilter(0xffffffff, 0x00000000));
    }
    /**
     * Supplies the grid with one cell per entry of nationShort. The click handler works from the
     * position alone, so it does not read getItem or getItemId.
     */
    public class WorldCupAdapter extends BaseAdapter
    {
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

            if (convertView == null) {
                // Only a fresh cell is inflated. A recycled convertView already holds both child
                // views and just gets new text and a new flag below.
                convertView = inflate.inflate(R.layout.worldcup_item, null);
            }
            
            TextView nfdesc = (TextView) convertView.findViewById(R.id.TV_national_name);
            ImageView nfImg = (ImageView) convertView.findViewById(R.id.IV_national_flag);
            
            nfdesc.setText(HeaderConsts.nationShort[position]);
            nfImg.setBackgroundResource(HeaderConsts.nationFlagImg[position]);
            return convertView;
        }
        
    }
}
