package com.renviren.header.bean;

/**
 * Synchronized lazy singleton holding a shared tuning value.
 */
public class GameParameterBean {
	private static GameParameterBean instance;
	/**
	 * Starts at 12.5 until a setter changes it.
	 */
	public float yPointRealNumber = 12.5f;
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
	public void setyPointRealNumber(float yPointRealNumber){
		this.yPointRealNumber = yPointRealNumber;
	}
}
