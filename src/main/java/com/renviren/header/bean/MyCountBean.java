/*
 * Single shared holder for countdown timing values, created on the first getInstance call; both
 * values stay 0 until they are set.
 */
package com.renviren.header.bean;

public class MyCountBean {
public static MyCountBean instance;
	
	long millisInFuture;
	long countDownInterval;
	long temp;
	
	private MyCountBean(){}
	
	public static synchronized MyCountBean getInstance(){
		if( instance == null ) {
			instance = new MyCountBean();
		}
		return instance;
	}

	public long getMillisInFuture() {
		return millisInFuture;
	}

	public void setMillisInFuture(long millisInFuture) {
		this.millisInFuture = millisInFuture;
	}
	
	public long getCountDownInterval() {
		// Each call lowers temp by 2 but returns countDownInterval unchanged; setCountDownInterval
		// sets both to the same value.
		temp -= 2;
		return countDownInterval;
	}

	public void setCountDownInterval(long countDownInterval) {
		this.temp = countDownInterval;
		this.countDownInterval = countDownInterval;	
	}
}
