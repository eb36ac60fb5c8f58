/*
 * Asks once, in a dialog that cannot be cancelled, whether personalised ads may be used, and
 * stores the answer as a boolean in private preferences. Once the key exists, init returns without
 * asking.
 */
package com.evvolia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

// 맞춤 광고 동의: 처음 한 번 묻고 답을 저장
public class GdprManager {
	static final String PREFS = "gdpr";
	static final String KEY_CONSENT = "personalized_ads";

	public void init(Activity act) {
		final SharedPreferences sPref = act.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
		if (sPref.contains(KEY_CONSENT)) return;
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Yes stores true and No stores false; nothing is stored until a button is
				// pressed, so the question comes back at the next init.
				sPref.edit().putBoolean(KEY_CONSENT, which == DialogInterface.BUTTON_POSITIVE).commit();
			}
		};
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(act);
		alertDialog.setMessage("May we use your data to show you personalised ads?");
		alertDialog.setPositiveButton("Yes", answer);
		alertDialog.setNegativeButton("No", answer);
		alertDialog.setCancelable(false);
		alertDialog.create().show();
	}
}
