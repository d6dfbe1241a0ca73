/*
 * Stand-in for the old Google AdSense for Mobile SDK, which can't be had: it only keeps what the
 * apps set, for GoogleAdView to show. No ad is fetched.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType { TEXT_IMAGE }

	final String clientId;
	String companyName;
	String appName;
	String keywords;
	AdType adType;
	boolean adTestEnabled;

	public AdSenseSpec(String clientId) {
		this.clientId = clientId;
	}

	public AdSenseSpec setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public AdSenseSpec setKeywords(String keywords) {
		this.keywords = keywords;
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		this.adType = adType;
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
		this.adTestEnabled = adTestEnabled;
		return this;
	}
}
