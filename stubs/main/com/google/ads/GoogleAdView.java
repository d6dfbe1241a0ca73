/*
 * Stand-in for the old Google AdSense for Mobile SDK's ad view, which can't be had: a plain
 * banner that layouts can inflate; showAds shows a placeholder line naming the spec's app and
 * keywords. No ad service is called.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class GoogleAdView extends TextView {

	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAds(AdSenseSpec spec) {
		setBackgroundColor(Color.WHITE);
		setTextColor(Color.BLACK);
		setText("Ad: " + spec.appName + " (" + spec.keywords + ")");
		setVisibility(VISIBLE);
	}
}
