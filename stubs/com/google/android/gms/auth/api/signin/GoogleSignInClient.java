// Stand-in for Google Sign-In's client (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
	static final int SIGN_IN_REQUIRED = 4;

	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN);
	}

	/**
	 * Only this stub's last picked account counts, while Google Sign-In can also ask Play
	 * services.
	 */
	public Task<GoogleSignInAccount> silentSignIn() {
		GoogleSignInAccount account = GoogleSignIn.lastAccount;
		if (account == null) return new Task<>(null, new ApiException(SIGN_IN_REQUIRED, "Sign in required"));
		return new Task<>(account, null);
	}

	public Task<Void> signOut() {
		GoogleSignIn.lastAccount = null;
		return new Task<>(null, null);
	}
}
