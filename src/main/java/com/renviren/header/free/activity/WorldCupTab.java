/*
 * Hosts the World Cup chooser and its scoreboard as two tabs. Each tab is started from an Intent
 * with the clear-top flag. After the tabs are added, each indicator is laid out again: the title
 * moves from the bottom to the right of the icon, the width wraps its content and the height is
 * fixed.
 */
package com.renviren.header.free.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.renviren.header.free.R;

public class WorldCupTab extends TabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("tab1")
                .setIndicator(getString(R.string.world_tab1_text),getResources().getDrawable(R.drawable.soccer_icon))
                .setContent(new Intent(this,WorldCupActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        tabHost.addTab(tabHost.newTabSpec("tab2")
                .setIndicator(getString(R.string.world_tab2_text), getResources().getDrawable(R.drawable.tab_star))
                .setContent(new Intent(this,WorldCupScoreBoardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        
        // For each indicator, a rule value of 0 removes ALIGN_PARENT_BOTTOM, and the title is then
        // anchored to the right of the built-in icon view.
        for(int i=0;i<=tabHost.getChildCount();i++){
        	View tab = tabHost.getTabWidget().getChildAt(i);
        	TextView title = (TextView) tab.findViewById(android.R.id.title);
        	RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        	titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        	titleParams.addRule(RelativeLayout.RIGHT_OF, android.R.id.icon);
        	title.setLayoutParams(titleParams);
        	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
        	params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        	// Layout params take pixels, so this height is 50 px and is not scaled for screen
        	// density.
        	params.height = 50;
        	tab.setLayoutParams(params);
        }
    }
}
