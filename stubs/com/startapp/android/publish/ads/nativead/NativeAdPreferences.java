// Stand-in for the ad SDK's native ad request: only the number of ads is used.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {

	int adsNumber = 1;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
		return this;
	}

	/**
	 * Ignored here; in the ad SDK this setting decides whether ad images are fetched.
	 */
	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		return this;
	}

	public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
		return this;
	}
}
