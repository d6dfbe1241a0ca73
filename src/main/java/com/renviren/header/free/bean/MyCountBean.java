/*
 * A shared singleton holding the countdown's total time and tick length, which ball views such as
 * Sun read as their step interval.
 */
package com.renviren.header.free.bean;

public class MyCountBean {
	public static MyCountBean instance;
	
	long temp, millisInFuture, countDownInterval;

	
	private MyCountBean() {
		
	}
	
	public static synchronized MyCountBean getInstance() {
		if (instance == null) {
			instance = new MyCountBean();
		}
		return instance;
	}

	public long getMillisInFuture() {
		return millisInFuture;
	}

	public void setMillisInFuture(long millis) {
		this.millisInFuture = millis;
	}

	/**
	 * Each call lowers temp by 2 but returns countDownInterval unchanged; after setting 50, three
	 * calls leave temp at 44 and return 50 each time.
	 */
	public long getCountDownInterval() {
		temp -= 2;
		return countDownInterval;
	}

	public void setCountDownInterval(long downInterval) {
		// temp is reset to the new interval together with countDownInterval.
		temp = downInterval;
		this.countDownInterval = downInterval;
	}

}
