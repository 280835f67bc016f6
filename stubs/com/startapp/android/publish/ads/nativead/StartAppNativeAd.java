// Stand-in for the ad SDK's native ad loader: serves from Ad.SERVED.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

	private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
		super(context);
	}

	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		nativeAds.clear();
		if (SERVED.isEmpty()) {
			listener.onFailedToReceiveAd(this);
			return;
		}
		nativeAds.addAll(SERVED.subList(0, Math.min(preferences.adsNumber, SERVED.size())));
		// The listener is called before loadAd returns, unlike the ad SDK, which loads over the
		// network and calls back later.
		listener.onReceiveAd(this);
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}
