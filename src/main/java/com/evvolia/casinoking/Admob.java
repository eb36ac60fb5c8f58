/*
 * Puts a banner view and a hidden middle ad view on top of the activity's content and keeps one
 * full-screen interstitial loaded. The constructor starts the first interstitial request.
 * createBannerAd and createMiddleAd each add their view through addAdView and start its request.
 * admobsView then switches the two views on the UI thread and shows the interstitial when asked
 * and ready, reloading it at once. resume, pause and destroy pass the activity lifecycle on to
 * whichever views exist.
 */
package com.evvolia.casinoking;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {
	private final String AD_FULL_ID = "YOUR_FULL_AD_UNIT_ID";
	private final Activity mActivity;
	private AdView mBannerView = null;
	private AdView mMiddleView = null;
	private final InterstitialAd mInterstitialAd;

	public Admob(Activity act) {
		mActivity = act;
		mInterstitialAd = new InterstitialAd(act);
		mInterstitialAd.setAdUnitId(AD_FULL_ID);
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private AdView addAdView(AdSize size, int gravity, String adUnitId) {
		AdView adView = new AdView(mActivity);
		adView.setAdSize(size);
		adView.setAdUnitId(adUnitId);
		// The layout box is sized to the ad size in pixels for this display, which is the height
		// createBannerAd later scales against; addContentView places the view over the existing
		// content instead of inside the game's layout.
		mActivity.addContentView(adView, new FrameLayout.LayoutParams(size.getWidthInPixels(mActivity), size.getHeightInPixels(mActivity), gravity));
		return adView;
	}

	// 배너: 게임이 남겨 둔 화면 높이의 limitSize/baseHeight 안에 들어가도록 축소
	public void createBannerAd(AdSize size, int gravity, String adUnitId, int limitSize, int baseHeight) {
		mBannerView = addAdView(size, gravity, adUnitId);
		float height = mBannerView.getLayoutParams().height;
		// Example: a 1600-pixel-high screen with limitSize 83 and baseHeight 800 gives 1600*83/800
		// = 166 pixels, so a 180-pixel banner is scaled by 166/180, about 0.92, and a 100-pixel
		// one is left alone; a baseHeight of 0 gives an infinite or NaN limit, and then no scaling
		// happens.
		float limit = mActivity.getResources().getDisplayMetrics().heightPixels * limitSize / (float) baseHeight;
		if (height > limit) {
			// A bottom-aligned banner shrinks toward its bottom edge so it stays against the
			// screen edge, any other toward its top; horizontally the view keeps its default
			// centre pivot.
			mBannerView.setPivotY((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? height : 0);
			mBannerView.setScaleX(limit / height);
			mBannerView.setScaleY(limit / height);
		}
		mBannerView.loadAd(new AdRequest.Builder().build());
	}

	// 중간 광고: 표시 전까지 숨김
	public void createMiddleAd(AdSize size, int gravity, String adUnitId, AdListener listener) {
		mMiddleView = addAdView(size, gravity, adUnitId);
		// The view starts GONE so it takes no space until admobsView shows it, but its ad still
		// loads in the meantime.
		mMiddleView.setVisibility(View.GONE);
		if (listener != null) mMiddleView.setAdListener(listener);
		mMiddleView.loadAd(new AdRequest.Builder().build());
	}

	public void admobsView(final boolean banner, final boolean middle, final boolean full) {
		// Posting to the UI thread lets callers on other threads use this; the final parameters
		// are what the Runnable captures.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (mBannerView != null) mBannerView.setVisibility(banner ? View.VISIBLE : View.GONE);
				if (mMiddleView != null) mMiddleView.setVisibility(middle ? View.VISIBLE : View.GONE);
				// A request made while the interstitial is still loading is dropped, not queued.
				if (full && mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					// The same interstitial object is reloaded right after show, so one is ready
					// for the next request.
					mInterstitialAd.loadAd(new AdRequest.Builder().build());	// 다음 광고
				}
			}
		});
	}

	public void fullOnlyView() {
		admobsView(false, false, true);
	}

	/**
	 * The null checks let these lifecycle calls run before either create method, or when only one
	 * of them was called.
	 */
	public void resume() {
		if (mBannerView != null) mBannerView.resume();
		if (mMiddleView != null) mMiddleView.resume();
	}

	public void pause() {
		if (mBannerView != null) mBannerView.pause();
		if (mMiddleView != null) mMiddleView.pause();
	}

	public void destroy() {
		if (mBannerView != null) mBannerView.destroy();
		if (mMiddleView != null) mMiddleView.destroy();
	}
}
