// Stand-in for Google Sign-In. The client's sign-in intent stands for Google's account picker: its result
// data names the picked account under AccountManager.KEY_ACCOUNT_NAME, or none when the player cancelled.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
	static final int SIGN_IN_CANCELLED = 12501;
	static GoogleSignInAccount lastAccount;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient();
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		return lastAccount;
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		if (name == null) return new Task<>(null, new ApiException(SIGN_IN_CANCELLED, "Sign in cancelled"));
		lastAccount = new GoogleSignInAccount(name);
		return new Task<>(lastAccount, null);
	}
}
