/*
 * Maps a short nation code to its flag drawable by scanning HeaderConsts.nationShort and
 * nationFlagImg, two arrays paired by index.
 */
package com.renviren.header.free.adapter;

import android.content.Context;

import com.renviren.header.free.consts.HeaderConsts;

public class CountryFlagAdapter {

	public static int getNFimg(Context context, String nationshort) {
		String nationShortName;
		int result = 0;
		int[] nationShortIds = HeaderConsts.nationShort;
		for (int i = 0; i < nationShortIds.length; i++) {
			nationShortName = context.getString(nationShortIds[i]);
			// No break after a match, so the last matching index wins; 0 is returned when nothing
			// matches.
			if (nationShortName.equals(nationshort)) {
				result = HeaderConsts.nationFlagImg[i];
			}
		}
		return result;
	}

}
