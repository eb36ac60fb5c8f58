// Stand-in for the Mobile Ads SDK's full-screen ad: loading succeeds at once, and each load and show
// is reported through android.util.Log, tag Ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		Log.i("Ads", adUnitId + " loadAd");
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("Ads", adUnitId + " show");
	}
}
