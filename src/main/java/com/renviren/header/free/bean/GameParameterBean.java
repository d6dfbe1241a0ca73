/*
 * A shared, lock-guarded singleton holding one tunable float that starts at
 * HeaderConsts.NORMAL_Y_POINT_REALNUMBER.
 */
package com.renviren.header.free.bean;

import com.renviren.header.free.consts.HeaderConsts;

public class GameParameterBean {
	/**
	 * Public, so callers may set it directly as well as through the setter; the change is seen by
	 * every holder of the instance.
	 */
	public float yPointRealNumber = HeaderConsts.NORMAL_Y_POINT_REALNUMBER;
	
	private static GameParameterBean instance;
	
	private GameParameterBean() {
		
	}
	
	public static synchronized GameParameterBean getInstance() {
		if (instance == null) {
			instance = new GameParameterBean();
		}
		return instance;
	}

	public float getyPointRealNumber() {
		return yPointRealNumber;
	}

	public void setyPointRealNumber(float yPointRealNumber) {
		this.yPointRealNumber = yPointRealNumber;
	}

}
