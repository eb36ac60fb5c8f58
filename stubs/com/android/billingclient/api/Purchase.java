// Stand-in for Google Play Billing's purchase (see BillingClient): the stand-in's purchases are all paid.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
	public static final class PurchaseState {
		public static final int PURCHASED = 1;
	}

	public static class PurchasesResult {
		private final List<Purchase> purchases;

		PurchasesResult(List<Purchase> purchases) {
			this.purchases = purchases;
		}

		public List<Purchase> getPurchasesList() {
			return purchases;
		}
	}

	private final String sku;
	private final String purchaseToken;

	Purchase(String sku, String purchaseToken) {
		this.sku = sku;
		this.purchaseToken = purchaseToken;
	}

	public String getSku() {
		return sku;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	/**
	 * Every purchase reports PURCHASED here, unlike the real library, where a pending purchase
	 * reports PENDING.
	 */
	public int getPurchaseState() {
		return PurchaseState.PURCHASED;
	}
}
