// Stand-in for one native ad of the ad SDK: the title, rating and image it was made with.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {

	private final String title;
	private final float rating;
	private final Bitmap imageBitmap;

	public NativeAdDetails(String title, float rating, Bitmap imageBitmap) {
		this.title = title;
		this.rating = rating;
		this.imageBitmap = imageBitmap;
	}

	public String getTitle() {
		return title;
	}

	public float getRating() {
		return rating;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	// no ad server counts impressions or clicks here
	public void registerViewForInteraction(View view) {
	}
}
