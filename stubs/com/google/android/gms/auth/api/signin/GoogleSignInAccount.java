// Stand-in for Google Sign-In's account: the name the picker gave.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	final String name;

	GoogleSignInAccount(String name) {
		this.name = name;
	}
}
