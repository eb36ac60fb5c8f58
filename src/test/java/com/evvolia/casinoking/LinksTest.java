/*
 * Checks the intents the activity starts for store pages, publisher search, outside pages and
 * sharing, and the text of a toast. It also checks that the ad consent dialog appears only at the
 * first start. After each game call, started runs the pending tasks and takes the next intent.
 */
package com.evvolia.casinoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LinksTest extends GameTestBase {
	private Intent started() {
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertView(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void gameOpensStoreAndPublisherPages() {
		start();
		CasinoKingActivity.doGameCall("com.example.slots");
		assertView("market://details?id=com.example.slots", started());
		CasinoKingActivity.doHomepageCall();
		assertView("market://details?id=com.evvolia.casinoking", started());
		CasinoKingActivity.doRecommand();
		assertView("market://search?q=pub:examplegames", started());
		CasinoKingActivity.doFacebookEvvolia();
		assertView("https://www.facebook.com/examplegamespage", started());
		CasinoKingActivity.doYoutubeEvvolia();
		assertView("https://www.youtube.com/user/examplegames", started());
	}

	@Test
	public void shareCarriesTheStoreLinkAndToastShowsText() {
		start();
		CasinoKingActivity.doEtcLink();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser as its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Casino King", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.evvolia.casinoking"));
		CasinoKingActivity.doToastMessage("Welcome back");
		assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void consentIsAskedAtTheFirstStartOnly() {
		start();
		AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(consent);
		// Pressing Yes stores the answer, and preferences persist across both starts within one
		// test.
		consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		start();
		// The second start finds the key and shows no dialog, so the latest dialog is still the
		// first one.
		assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
	}
}
