// Stand-in for Google Play Billing (library 3's names): a store that holds a product list (sku -> price text)
// and the purchases owned and not yet consumed, empty at start. Tests stock `products` and set `payNext`
// to let the next buy be paid; otherwise the buy flow answers as the user's cancel.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
	public static final class BillingResponseCode {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
		public static final int ITEM_NOT_OWNED = 8;
	}

	public static final class SkuType {
		public static final String INAPP = "inapp";
	}

	public static final Map<String, String> products = new LinkedHashMap<>();
	public static boolean payNext;
	static final List<Purchase> owned = new ArrayList<>();
	private static int orders;

	private final PurchasesUpdatedListener listener;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static final class Builder {
		private PurchasesUpdatedListener listener;

		public Builder enablePendingPurchases() {
			return this;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	/**
	 * Reports OK at once on the calling thread, unlike the real library, which connects to the
	 * Play service, answers later and can fail.
	 */
	public void startConnection(BillingClientStateListener stateListener) {
		stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
	}

	public void endConnection() {
		// nothing is held open here
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
		List<SkuDetails> details = new ArrayList<>();
		for (String sku : params.skus)
			if (products.containsKey(sku)) details.add(new SkuDetails(sku, products.get(sku)));
		detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
	}

	/**
	 * Answers through the listener before returning, with no purchase screen; the real call shows
	 * the Play purchase UI and reports later.
	 */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		String sku = params.skuDetails.getSku();
		if (!payNext) {
			listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
		} else {
			payNext = false;
			Purchase purchase = new Purchase(sku, "order" + (++orders));
			owned.add(purchase);
			listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
		}
		return new BillingResult(BillingResponseCode.OK);
	}

	public Purchase.PurchasesResult queryPurchases(String skuType) {
		return new Purchase.PurchasesResult(new ArrayList<>(owned));
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
		boolean consumed = owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
		consumeListener.onConsumeResponse(new BillingResult(consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
	}
}
