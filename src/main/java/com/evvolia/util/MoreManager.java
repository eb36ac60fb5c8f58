/*
 * Holds the activity, platform, image type and count from the latest init call, overwriting any
 * earlier values.
 */
package com.evvolia.util;

import android.app.Activity;

// 더보기: 플랫폼, 이미지 형식, 개수
public class MoreManager {
	private Activity mActivity;
	private String mPlatform;
	private String mImageType;
	private int mCount;

	public void init(Activity act, String platform, String imageType, int count) {
		mActivity = act;
		mPlatform = platform;
		mImageType = imageType;
		mCount = count;
	}
}
