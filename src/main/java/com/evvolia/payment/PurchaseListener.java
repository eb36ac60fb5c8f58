package com.evvolia.payment;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
	void onSuccess(Purchase purchase);	// 결제 완료(소비됨)
	void onFail();						// 결제 실패, 취소
}
