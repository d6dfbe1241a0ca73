/*
 * Maps a country short code to a flag image through two parallel, index-matched arrays.
 */
package com.renviren.header.adapter;

import android.content.Context;

import com.renviren.header.consts.HeaderConsts;

public class CountryFlagAdapter {

	// 根據國別代碼取得國旗圖片
	public static int getNFimg(Context context, String shortCode){
		int img = 0;
		
		int[] nationShortIds = HeaderConsts.nationShort;
		// Scans every entry without stopping, so the last match wins; with no match it returns 0.
		for(int i=0; i<nationShortIds.length; i++) {
			String nationShortName = context.getString(nationShortIds[i]);
			if(nationShortName.equals(shortCode)) {
				img = HeaderConsts.nationFlagImg[i];
			}
		}
		return img;
	}
}
