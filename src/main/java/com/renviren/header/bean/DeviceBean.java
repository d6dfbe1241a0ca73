package com.renviren.header.bean;

import com.renviren.header.consts.HeaderConsts;

import java.util.Locale;

/**
 * Lazy singleton holding the screen size and build identifiers that MenuActivity reads from the
 * device; the screens and sprites size themselves from it.
 */
public class DeviceBean {
	/**
	 * Made on the first getInstance call. Every field reads 0 or null until its setter runs.
	 */
	private static DeviceBean instance;
	private int deviceId;
	private int canUseScreenWidth;
	private int canUseScreenHeight;
	private String deviceCode;
	private String deviceModel;

	private DeviceBean(){}

	/**
	 * Synchronized so that two threads calling first still share one instance.
	 */
	public static synchronized DeviceBean getInstance(){
		if( instance == null ) {
			instance = new DeviceBean();
		}
		return instance;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public int getCanUseScreenWidth() {
		return canUseScreenWidth;
	}

	public void setCanUseScreenWidth(int canUseScreenWidth) {
		this.canUseScreenWidth = canUseScreenWidth;
	}

	public int getCanUseScreenHeight() {
		return canUseScreenHeight;
	}

	public void setCanUseScreenHeight(int canUseScreenHeight) {
		this.canUseScreenHeight = canUseScreenHeight;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	/**
	 * The language of the default locale; "zh" picks the _c images.
	 */
	public String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Sorts the stored screen by its long side: 854 or more is large (1), 800 or more is normal
	 * (2), anything smaller is small (3).
	 */
	public int getDeviceScreenMode() {
		// The longer side is used, so portrait and landscape get the same mode. For example, 480 x
		// 800 and 800 x 480 both give 800. With nothing stored, both sides are 0, which gives
		// small.
		int longSide = Math.max(canUseScreenWidth, canUseScreenHeight);
		if (longSide >= HeaderConsts.DEVICE_LARGE_WIDTH) {
			return HeaderConsts.DEVICE_SCREEN_LARGE;
		} else if (longSide >= HeaderConsts.DEVICE_NORMAL_WIDTH) {
			return HeaderConsts.DEVICE_SCREEN_NORMAL;
		}
		return HeaderConsts.DEVICE_SCREEN_SMALL;
	}
}
