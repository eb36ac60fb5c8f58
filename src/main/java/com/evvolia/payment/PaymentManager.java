/*
 * Wraps Google Play Billing for consumable in-app items behind one shared instance. initialize
 * opens the connection and stores the listeners. getSkuDetailsAsync then fills a map with details
 * for the ids set by resetmSkuIdList, and purchase reads from that map, so an item can be bought
 * only after its details have arrived. Paid purchases, whether from the buy flow or from
 * queryPurchases, go through consume, and the PurchaseListener hears onSuccess only after the
 * store confirms the consume, or onFail otherwise.
 */
package com.evvolia.payment;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentManager implements PurchasesUpdatedListener {
	private static PaymentManager mInstance = null;
	/**
	 * This is true only after setup answered OK, and it is cleared on disconnect and by destroy;
	 * it is static so other code can read it without the instance.
	 */
	public static boolean bInitialized = false;		// 결제 서비스 연결 중

	private Activity mActivity;
	private BillingClient mBillingClient = null;
	private SkuDetailsResponseListener mSkuListener = null;
	private PurchaseListener mPurchaseListener = null;
	private ArrayList<String> mSkuIdList = new ArrayList<>();
	private final Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();

	/**
	 * The instance is made once, but its activity is replaced on every call, so initialize and
	 * purchase use the activity from the latest call.
	 */
	public static PaymentManager getInstance(Activity act) {
		if (mInstance == null) mInstance = new PaymentManager();
		mInstance.mActivity = act;
		return mInstance;
	}

	// 결제 서비스 연결, 결과는 stateListener 로
	public void initialize(final BillingClientStateListener stateListener, SkuDetailsResponseListener skuListener, PurchaseListener purchaseListener) {
		mSkuListener = skuListener;
		mPurchaseListener = purchaseListener;
		// Setting this object as the purchases listener routes buy-flow results to
		// onPurchasesUpdated; the library requires enablePendingPurchases before build.
		mBillingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
		mBillingClient.startConnection(new BillingClientStateListener() {
			public void onBillingSetupFinished(BillingResult billingResult) {
				bInitialized = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
				stateListener.onBillingSetupFinished(billingResult);
			}
			public void onBillingServiceDisconnected() {
				bInitialized = false;
				stateListener.onBillingServiceDisconnected();
			}
		});
	}

	// 미처리(소비되지 않은) 구매 마무리
	public void queryPurchases() {
		// This needs a client from initialize, since mBillingClient is null before it and after
		// destroy; each paid purchase not yet consumed is consumed here, which credits a purchase
		// that never finished consuming.
		List<Purchase> purchases = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
		if (purchases == null) return;
		for (Purchase purchase : purchases) {
			if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
				consume(purchase);
		}
	}

	/**
	 * The list is kept by reference and is read the next time getSkuDetailsAsync runs.
	 */
	public void resetmSkuIdList(ArrayList<String> skuIdList) {
		mSkuIdList = skuIdList;
	}

	// 상품정보 조회, 결과는 mSkuListener 로
	public void getSkuDetailsAsync() {
		SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(mSkuIdList).setType(BillingClient.SkuType.INAPP).build();
		mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
			public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
				// The map is rebuilt from each answer, so an id missing from the latest answer can
				// no longer be bought.
				mSkuDetailsMap.clear();
				if (skuDetailsList != null) {
					for (SkuDetails skuDetails : skuDetailsList)
						mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
				}
				// The caller's listener gets the same list, which may be null.
				mSkuListener.onSkuDetailsResponse(billingResult, skuDetailsList);
			}
		});
	}

	public void purchase(String sku) {
		// Example: an id not returned by the last details query gives null here and fails at once,
		// without opening the buy flow.
		SkuDetails skuDetails = mSkuDetailsMap.get(sku);
		if (skuDetails == null) {
			mPurchaseListener.onFail();
			return;
		}
		mBillingClient.launchBillingFlow(mActivity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
	}

	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// A cancelled or failed flow, or an OK with no list, is reported as a single failure.
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
			mPurchaseListener.onFail();
			return;
		}
		for (Purchase purchase : purchases) {
			// Each purchase in any state other than PURCHASED adds its own onFail call.
			if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) consume(purchase);
			else mPurchaseListener.onFail();
		}
	}

	// 소비 후 지급(재구매 가능)
	private void consume(final Purchase purchase) {
		// Consuming the token lets the same item be bought again, and credit is given only in the
		// callback; a purchase whose consume fails stays owned, and queryPurchases will pick it up
		// again.
		ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
		mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
			public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
					mPurchaseListener.onSuccess(purchase);
				else
					mPurchaseListener.onFail();
			}
		});
	}

	/**
	 * The client is dropped, so initialize must run again before any other call.
	 */
	public void destroy() {
		if (mBillingClient != null) mBillingClient.endConnection();
		mBillingClient = null;
		bInitialized = false;
	}
}
