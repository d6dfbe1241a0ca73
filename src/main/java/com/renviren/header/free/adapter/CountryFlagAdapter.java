package com.renviren.header.free.adapter;

import android.content.Context;

import com.renviren.header.free.consts.HeaderConsts;

public class CountryFlagAdapter {

	/**
	 * Returns 0 when no code matches; if codes repeat, the last match wins.
	 */
	public static int getNFimg(Context context, String nationshort) {
		String ns;
		int result = 0;
		int[] nationshort_r = HeaderConsts.nationShort;
		for (int i = 0; i < nationshort_r.length; i++) {
			ns = context.getString(nationshort_r[i]);
			if (ns.equals(nationshort)) {
				result = HeaderConsts.nationFlagImg[i];
			}
		}
		return result;
	}

}
