/*
 * Holds one shared instance, created under synchronization, that carries the y-point value,
 * starting from NORMAL_Y_POINT_REALNUMBER.
 */
package com.renviren.header.bean;

import com.renviren.header.consts.HeaderConsts;

public class GameParameterBean {
	private static GameParameterBean instance;
	public float yPointRealNumber = HeaderConsts.NORMAL_Y_POINT_REALNUMBER;
	private GameParameterBean(){}
	
	public static synchronized GameParameterBean getInstance(){
		if( instance == null ){
			instance = new GameParameterBean();
		}
		return instance;
	}
	
	public float getyPointRealNumber(){
		return yPointRealNumber;
	}
	/**
	 * Every later getInstance caller sees the new value until it is set again.
	 */
	public void setyPointRealNumber(float yPointRealNumber){
		this.yPointRealNumber = yPointRealNumber;
	}
}
