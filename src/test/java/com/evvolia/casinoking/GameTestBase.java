/*
 * Base for the Robolectric tests. Before each test it empties the static state of the sign-in,
 * leaderboard, achievement and billing classes. Tests then call start to build the activity up to
 * resume and run its posted tasks. logs and game read back the messages logged under a tag, and
 * answerSignIn and signIn play the user's side of the sign-in screen.
 */
package com.evvolia.casinoking;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

// Starts the activity as the program does and reads what the stand-in game and services received.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<CasinoKingActivity> controller;
	protected CasinoKingActivity activity;

	@Before
	public void clearServices() {
		GoogleSignIn.getClient(null, null).signOut();
		LeaderboardsClient.scores.clear();
		AchievementsClient.unlocked.clear();
		AchievementsClient.steps.clear();
		BillingClient.products.clear();
		BillingClient.payNext = false;
	}

	protected CasinoKingActivity start() {
		// setup runs create, start, postCreate, resume and visible; calling start again builds a
		// new activity while the static service state stays, which tests use to check what was
		// remembered.
		controller = Robolectric.buildActivity(CasinoKingActivity.class).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	protected static void idle() {
		// Runs the tasks posted to the main thread, such as admobsView's Runnable, so the checks
		// that follow see their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
		return lines;
	}

	protected static List<String> game() {
		return logs("MyGame");
	}

	// answers the sign-in screen that the activity opened, naming an account or none (cancelled)
	protected void answerSignIn(String account) {
		// This takes the next activity started for a result, which must be the sign-in screen; if
		// none was started, it throws a NullPointerException.
		Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		Intent data = account == null ? null : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account);
		// With no account, the screen answers RESULT_CANCELED with no data.
		shadowOf(activity).receiveResult(signIn, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
		idle();
	}

	protected void signIn() {
		CasinoKingActivity.doLogin();
		idle();
		answerSignIn("player@example.com");
	}
}
