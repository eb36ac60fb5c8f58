// Stand-in for the Mobile Ads SDK's ad view: a plain coloured View that keeps its unit (its size is the layout's)
// and reports each call through android.util.Log, tag Ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFF3F51B5);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", adUnitId + " loadAd");
		if (adListener != null) adListener.onAdLoaded();
	}

	public void pause() {
		Log.i("Ads", adUnitId + " pause");
	}

	public void resume() {
		Log.i("Ads", adUnitId + " resume");
	}

	public void destroy() {
		Log.i("Ads", adUnitId + " destroy");
	}
}
