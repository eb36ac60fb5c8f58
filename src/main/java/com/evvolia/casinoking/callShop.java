package com.evvolia.casinoking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

// 구글 플레이 스토어 연결
public class callShop {
	public static Intent shopProductGoogle(String packageName) {	// 상품 페이지
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
	}

	public static Intent shopHomepageGoogle(Activity act) {		// 이 게임의 페이지
		return shopProductGoogle(act.getPackageName());
	}

	public static Intent shopSearchGoogle(String publisher) {		// 개발사 게임 목록
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher));
	}
}
