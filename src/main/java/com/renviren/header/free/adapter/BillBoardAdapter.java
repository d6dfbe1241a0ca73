/*
 * Holds the single parsed copy of the billboard data as a JSONArray, shared through a lazily
 * created instance.
 */
package com.renviren.header.free.adapter;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class BillBoardAdapter {
	private JSONArray billBoardData;
	private static BillBoardAdapter instance;

	private BillBoardAdapter() {

	}

	public static BillBoardAdapter getInstance() {
		if (instance == null) {
			instance = new BillBoardAdapter();
		}
		return instance;
	}
	
	/**
	 * On malformed input, the error is logged and the previously stored array is kept, which may
	 * still be null.
	 */
	public void parse(String str) {
		try {
			JSONArray jsonAry = new JSONArray(str);
			setBillBoardData(jsonAry);
		} catch (JSONException e) {
			Log.v("log", "parse error:"+e.getMessage());
		}
	}

	public JSONArray getBillBoardData() {
		return billBoardData;
	}

	public void setBillBoardData(JSONArray billBoardData) {
		this.billBoardData = billBoardData;
	}

}
