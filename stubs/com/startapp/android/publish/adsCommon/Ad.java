// Stand-in for the ad SDK's Ad: there is no ad server here. The ads it can serve are held in
// one static list, empty unless a test's own call fills it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;

public class Ad {

	/**
	 * Not part of the ad SDK's Ad; tests fill and clear it.
	 */
	public static final ArrayList<NativeAdDetails> SERVED = new ArrayList<NativeAdDetails>();

	protected final Context context;

	public Ad(Context context) {
		this.context = context;
	}
}
