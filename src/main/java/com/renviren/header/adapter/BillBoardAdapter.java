/*
 * Lazily created single holder for billboard data parsed from a JSON array string.
 */
package com.renviren.header.adapter;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class BillBoardAdapter {

	private static BillBoardAdapter instance;
	private JSONArray billBoardData;
	private BillBoardAdapter(){}
	
	public static BillBoardAdapter getInstance(){
		if(instance == null){
			instance = new BillBoardAdapter();
		}
		return instance;
	}
	
	// 將JSON陣列字串解析
	public void parse(String input){
		JSONArray jsonAry;
		try {
			jsonAry = new JSONArray(input);
			setBillBoardData(jsonAry);
		} catch (JSONException e) {
			// When parsing fails, the error is logged and the previously stored array stays in
			// place.
			Log.v("log", "parse error:"+e.getMessage());
		}
	}
	/**
	 * Returns null until a parse succeeds.
	 */
	public JSONArray getBillBoardData(){
		return billBoardData;
	}
	public void setBillBoardData(JSONArray data){
		billBoardData = data;
	}
}
