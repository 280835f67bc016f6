// Stand-in for the ad SDK's interstitial ad: shows and closes an ad at once when one is on hand.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

	public StartAppAd(Context context) {
		super(context);
	}

	public void showAd(AdDisplayListener listener) {
		if (SERVED.isEmpty()) {
			listener.adNotDisplayed(this);
		} else {
			listener.adDisplayed(this);
			// adHidden follows at once, before showAd returns; the ad SDK calls it only when the
			// user closes the shown ad.
			listener.adHidden(this);
		}
	}
}
