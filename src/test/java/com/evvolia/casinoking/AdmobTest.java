/*
 * Checks through the running activity that the banner and middle ad views appear, hide, scale,
 * load, pause and resume as the game's calls ask. Views are found in the content frame by ad unit
 * id, and the calls made on the ads are read back from log lines tagged Ads.
 */
package com.evvolia.casinoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AdmobTest extends GameTestBase {
	/**
	 * Only direct children of the content frame are searched, which is where addAdView puts the
	 * views; the test fails if none matches.
	 */
	private AdView ad(String unit) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child instanceof AdView && unit.equals(((AdView) child).getAdUnitId())) return (AdView) child;
		}
		throw new AssertionError("no ad view " + unit);
	}

	private void assertShown(boolean banner, boolean middle) {
		assertEquals(banner ? View.VISIBLE : View.GONE, ad("YOUR_BANNER_AD_UNIT_ID").getVisibility());
		assertEquals(middle ? View.VISIBLE : View.GONE, ad("YOUR_MIDDLE_AD_UNIT_ID").getVisibility());
	}

	@Test
	public void bannerShowsAtStartWithinItsStrip() {
		start();
		assertShown(true, false);
		AdView banner = ad("YOUR_BANNER_AD_UNIT_ID");
		// The strip is 83 of 800 base-height units of the screen, and the 0.01 allows for float
		// rounding in the scaled height.
		float strip = activity.getResources().getDisplayMetrics().heightPixels * 83f / 800;
		assertTrue(banner.getLayoutParams().height * banner.getScaleY() <= strip + 0.01f);
	}

	@Test
	public void gameSwitchesBetweenBannerAndMiddleAd() {
		start();
		CasinoKingActivity.doMiddleAdOn();
		assertShown(false, true);
		CasinoKingActivity.doMiddleAdOff();
		assertShown(true, false);
		CasinoKingActivity.doBannerAdOff();
		assertShown(false, false);
	}

	@Test
	public void fullAdShowsAloneAndTheNextOneLoads() {
		start();
		CasinoKingActivity.doFullAdOn();
		assertShown(false, false);
		List<String> ads = logs("Ads");
		int shown = ads.indexOf("YOUR_FULL_AD_UNIT_ID show");
		assertTrue(ads.toString(), shown >= 0);
		// The line right after show must be the reload, matching the order in admobsView.
		assertEquals("YOUR_FULL_AD_UNIT_ID loadAd", ads.get(shown + 1));
	}

	@Test
	public void adsPauseAndResumeWithTheActivity() {
		start();
		// Clearing the startup logs means the checks see only the lifecycle calls.
		ShadowLog.clear();
		controller.pause();
		assertTrue(logs("Ads").contains("YOUR_BANNER_AD_UNIT_ID pause"));
		assertTrue(logs("Ads").contains("YOUR_MIDDLE_AD_UNIT_ID pause"));
		controller.resume();
		assertTrue(logs("Ads").contains("YOUR_BANNER_AD_UNIT_ID resume"));
		assertTrue(logs("Ads").contains("YOUR_MIDDLE_AD_UNIT_ID resume"));
	}
}
