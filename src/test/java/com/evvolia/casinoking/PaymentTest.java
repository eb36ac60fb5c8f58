/*
 * Tests the charge path end to end. The test stocks the store with item codes and prices, starts
 * the activity, and reads prices and credited charges from the game log and failures from the
 * alert dialog. payNext lets exactly one buy flow be paid; while it is false, the flow answers as
 * a cancel.
 */
package com.evvolia.casinoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.evvolia.payment.PaymentManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

public class PaymentTest extends GameTestBase {
	private static final String[] PRICES = {"$4.99", "$9.99", "$29.99", "$49.99", "$99.99", "$24.99"};

	private void stock(int count) {
		// Codes come in order from a fresh activity's ITEM_CODE; for example, count 5 stocks the
		// first five and leaves the sixth unlisted.
		for (int i = 0; i < count; i++) BillingClient.products.put(new CasinoKingActivity().ITEM_CODE[i], PRICES[i]);
	}

	private static int count(String line) {
		return Collections.frequency(game(), line);
	}

	private static void assertFailDialog() {
		assertEquals("Failed to purchase the item", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void gameGetsTheSixPricesInItemOrder() {
		stock(6);
		start();
		// The six prices reach the game in one line, joined with | in item order.
		assertTrue(game().contains("setChargePrices $4.99|$9.99|$29.99|$49.99|$99.99|$24.99"));
	}

	@Test
	public void paidChargeIsCreditedOnceAndCanBeBoughtAgain() {
		stock(6);
		start();
		for (int bought = 1; bought <= 2; bought++) {
			BillingClient.payNext = true;
			CasinoKingActivity.doCharge(1);
			idle();
			// The count grows by one each pass, so each paid buy is credited once, and consume
			// lets the same item be bought again.
			assertEquals(bought, count("setCharge 5000000"));
		}
	}

	@Test
	public void unpaidOrUnlistedChargeFailsWithTheDialog() {
		stock(5);
		start();
		// With one product missing, no prices are sent to the game at all.
		assertFalse(game().toString().contains("setChargePrices"));
		// payNext is false here, so the flow answers as a cancel and the failure dialog shows.
		CasinoKingActivity.doCharge(1);
		idle();
		assertFailDialog();
		ShadowAlertDialog.reset();
		BillingClient.payNext = true;
		// Even with payNext set, this charge must fail, and no credit line may appear.
		CasinoKingActivity.doCharge(5);
		idle();
		assertFailDialog();
		assertFalse(game().toString().contains("setCharge "));
	}

	@Test
	public void purchaseOwnedAtStartIsCreditedOnce() {
		stock(6);
		BillingClient.payNext = true;
		// A separate client buys casino30000 before the activity exists, leaving an owned,
		// unconsumed purchase in the shared store; its own listener ignores the result.
		BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener((result, purchases) -> {}).build();
		client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList("casino30000")).build(),
				(result, details) -> client.launchBillingFlow(null, BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build()));
		start();
		start();
		// The first start's queryPurchases consumes and credits the purchase, and the second start
		// finds nothing left, so the credit appears only once.
		assertEquals(1, count("setCharge 18000000"));
	}

	@Test
	public void exitEndsBillingAndDestroysTheAds() {
		start();
		// Billing setup has answered OK by the end of start.
		assertTrue(PaymentManager.bInitialized);
		CasinoKingActivity.doExit();
		idle();
		assertFalse(PaymentManager.bInitialized);
		assertTrue(logs("Ads").contains("YOUR_BANNER_AD_UNIT_ID destroy"));
		assertTrue(logs("Ads").contains("YOUR_MIDDLE_AD_UNIT_ID destroy"));
	}
}
