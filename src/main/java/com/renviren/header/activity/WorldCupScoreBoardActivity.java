/*
 * Shows the world-cup leaderboard as table rows built at run time. onCreate puts up a loading
 * dialog and asks NetManager for the board in MODE_WORLDCUP_0, passing the activity's handler.
 * When the handler gets NET_GETBILLBOARD_SUCCESS, it calls createTableRow, which reads the rows
 * held by the BillBoardAdapter singleton. Any message the handler gets closes the dialog. Each new
 * row copies its layout parameters from the header row and cells in the layout so the columns line
 * up, and the background is dimmed while the screen is in front.
 */
package com.renviren.header.activity;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renviren.header.R;
import com.renviren.header.adapter.BillBoardAdapter;
import com.renviren.header.adapter.CountryFlagAdapter;
import com.renviren.header.consts.HeaderConsts;
import com.renviren.header.tools.NetManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorldCupScoreBoardActivity extends Activity {

    ProgressDialog loadDialog;
    
    /**
     * The handler is created on the main thread along with the activity, so replies from the
     * network query are handled on the UI thread, where the table can be changed.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HeaderConsts.NET_GETBILLBOARD_SUCCESS:
                    createTableRow();
                    break;

                default:
                    break;
            }
            // Runs for every message, success or not, so the loading dialog comes down once the
            // query answers.
            loadDialog.dismiss();
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worldcup_score);
        loadDialog = new ProgressDialog(this);
        loadDialog.setMessage(getString(R.string.alert_dialog_loading));
        loadDialog.setIndeterminate(true);
        loadDialog.setCancelable(true);
        loadDialog.show();

        // Returning true consumes every key, back included, so no key press dismisses the dialog
        // while loading.
        loadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        // The dialog has to exist before this call, because the handler dismisses it on any reply.
        NetManager.getInstance().queryBillboard(handler,HeaderConsts.MODE_WORLDCUP_0);
    }
    
    public void createTableRow() {
        JSONArray data = BillBoardAdapter.getInstance().getBillBoardData();
        
        TableLayout scoreboard = (TableLayout) findViewById(
                R.id.TL_worldcup_scoreboard);
        
        TableRow firstRow = (TableRow) findViewById(R.id.TR_worldcup_score_row);
        // The layout params of the header row and of its rank, flag and country cells are reused
        // for every added row, so the new columns match the header.
        TableLayout.LayoutParams layoutParams = (TableLayout.LayoutParams) firstRow
                .getLayoutParams();
        
        View rankText = findViewById(R.id.TV_worldcup_rank);
        TableRow.LayoutParams paramsRank = (TableRow.LayoutParams) rankText
                .getLayoutParams();
        
        View nationalFlagText = findViewById(R.id.TV_worldcup_nf);
        TableRow.LayoutParams paramsNationalFlag = (TableRow.LayoutParams) nationalFlagText
                .getLayoutParams();

        View countryText = findViewById(R.id.TV_worldcup_country);
        TableRow.LayoutParams paramsCountry = (TableRow.LayoutParams) countryText
                .getLayoutParams();

        for (int i = 0 ; i < data.length() ; i++) {
            JSONObject row;
            try {
                row = (JSONObject) data.get(i);
                // The board's userName field carries the country name. It both labels the row and
                // selects the flag.
                String countryName = row.getString("userName");
                String score = row.getString("score");
                          
                TableRow tr = new TableRow(this);
                TextView rank = new TextView(this);
                ImageView nationalFlag = new ImageView(this);
                TextView country = new TextView(this);
                TextView countryScore = new TextView(this);

                
                // The expression is evaluated left to right, so i = 0 gives 1 + "." = "1.". The
                // rank follows the array index, so an entry that the catch below skips still uses
                // up its number.
                rank.setText(i + 1 + ".");
                rank.setTextColor(Color.WHITE);
                int imgResid = CountryFlagAdapter.getNFimg(this, countryName);
                nationalFlag.setImageResource(imgResid);
                country.setText(countryName);
                country.setTextColor(Color.WHITE);
                
                countryScore.setText(score);
                countryScore.setTextColor(Color.WHITE);
                
                tr.addView(rank, paramsRank);
                tr.addView(nationalFlag, paramsNationalFlag);
                tr.addView(country, paramsCountry);
                // The score cell is added with default row params, unlike the other three cells.
                tr.addView(countryScore);
                
                // Read again on each pass from the template row, so every added row gets the same
                // params.
                layoutParams = (TableLayout.LayoutParams) firstRow.getLayoutParams();

                scoreboard.addView(tr, layoutParams);
            } catch (JSONException e) {
            }
        }
    }
    
    @Override
    protected void onResume(){
        super.onResume();
        RelativeLayout layout=(RelativeLayout)findViewById(R.id.RL_worldcupscore);
        Drawable background = layout.getBackground();
        // Dims the background to about 44 percent per channel while this tab is in front.
        background.setColorFilter(new LightingColorFilter(0xff707070, 0x00000000));
    }

    @Override
    protected void onPause(){
        super.onPause();
        
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.RL_worldcupscore);
        Drawable background = layout.getBackground();
        
        // A white multiplier restores the original colors set before onResume.
        background.setColorFilter(new LightingColorFilter(0xffffffff, 0x00000000));
    }

}
