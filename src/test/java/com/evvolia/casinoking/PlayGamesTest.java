/*
 * Covers sign-in, sign-out, leaderboards and achievements through the activity. The game learns
 * the sign-in state from setGooPlayMessage log lines. Leaderboard and achievement screens open as
 * intents carrying the clients' show actions. Game results are counted, saved across starts, and
 * sent only while signed in. Sent values are read from the clients' static collections, keyed by
 * resource string ids.
 */
package com.evvolia.casinoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class PlayGamesTest extends GameTestBase {
	private String opened() {
		// Throws a NullPointerException if nothing was started for a result.
		return shadowOf(activity).getNextStartedActivityForResult().intent.getAction();
	}

	private String id(int resId) {
		return activity.getString(resId);
	}

	@Test
	public void loginReportsThePickedAccountOrTheCancel() {
		start();
		// Clearing the startup lines leaves game holding only what this sign-in produced.
		ShadowLog.clear();
		signIn();
		// A picked account gives exactly one line, reporting 1.
		assertEquals(Arrays.asList("setGooPlayMessage 0x67 1"), game());
		CasinoKingActivity.doLogin();
		idle();
		answerSignIn(null);
		// A cancel adds a second line reporting 0 and shows a toast.
		assertEquals("setGooPlayMessage 0x67 0", game().get(1));
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rememberedAccountSignsInSilentlyUntilLogout() {
		start();
		signIn();
		// The new activity finds the remembered account and reports signed in without opening the
		// screen.
		start();
		assertTrue(game().contains("setGooPlayMessage 0x67 1"));
		ShadowLog.clear();
		CasinoKingActivity.doLogout();
		idle();
		// Logout reports 0 and also clears the remembered account.
		assertEquals(Arrays.asList("setGooPlayMessage 0x67 0"), game());
		assertNull(GoogleSignIn.getLastSignedInAccount(activity));
	}

	@Test
	public void screensOpenWhenSignedIn() {
		start();
		signIn();
		CasinoKingActivity.doLeaderboards();
		idle();
		assertEquals(LeaderboardsClient.ACTION_SHOW, opened());
		CasinoKingActivity.doAchievement();
		idle();
		assertEquals(AchievementsClient.ACTION_SHOW, opened());
	}

	@Test
	public void screensOpenAfterSignInWhenSignedOut() {
		start();
		// While signed out, asking for a screen opens sign-in first, and the screen itself opens
		// only after the answer.
		CasinoKingActivity.doLeaderboards();
		idle();
		answerSignIn("player@example.com");
		assertEquals(LeaderboardsClient.ACTION_SHOW, opened());
		CasinoKingActivity.doLogout();
		idle();
		CasinoKingActivity.doAchievement();
		idle();
		answerSignIn("player@example.com");
		assertEquals(AchievementsClient.ACTION_SHOW, opened());
	}

	@Test
	public void resultsAreCountedSavedAndSent() {
		start();
		signIn();
		CasinoKingActivity.doSlotmachineResult((byte) 1);
		CasinoKingActivity.doBaccaratResult((byte) 1, (byte) 1);
		CasinoKingActivity.doVideoPokerResult((byte) 1, (byte) 1);
		CasinoKingActivity.doRouletteResult((byte) 0);
		CasinoKingActivity.doBlackjack((byte) 1, (byte) 1);
		// These five results add 4 to the win leaderboard and one step each to the slot machine,
		// roulette and blackjack achievements.
		idle();
		assertEquals(Long.valueOf(4), LeaderboardsClient.scores.get(id(R.string.leaderboard_win)));
		assertEquals(Integer.valueOf(1), AchievementsClient.steps.get(id(R.string.achievement_slotmachine)));
		assertEquals(Integer.valueOf(1), AchievementsClient.steps.get(id(R.string.achievement_roulette)));
		assertEquals(Integer.valueOf(1), AchievementsClient.steps.get(id(R.string.achievement_blackjack)));
		// After a restart, mWin is 4 and the last five mAchieve slots hold 1 while the first five
		// stay 0, which shows the counts were saved.
		start();
		assertEquals(4, activity.mWin);
		assertEquals("[0, 0, 0, 0, 0, 1, 1, 1, 1, 1]", Arrays.toString(activity.mAchieve));
	}

	@Test
	public void gradeUnlocksClassesAndMoneyGoesToItsLeaderboard() {
		start();
		signIn();
		CasinoKingActivity.doGradeChange((byte) 2);
		CasinoKingActivity.doMyMoney(123456L);
		idle();
		// Grade 2 unlocks two class achievements, class B among them.
		assertEquals(2, AchievementsClient.unlocked.size());
		assertTrue(AchievementsClient.unlocked.contains(id(R.string.achievement_class_b)));
		assertEquals(Long.valueOf(123456), LeaderboardsClient.scores.get(id(R.string.leaderboard_money)));
	}

	@Test
	public void signedOutCountsButSendsNothing() {
		start();
		CasinoKingActivity.doSlotmachineResult((byte) 1);
		CasinoKingActivity.doGradeChange((byte) 1);
		CasinoKingActivity.doMyMoney(5L);
		idle();
		// While signed out, the counts still grow on the activity, but nothing reaches the
		// clients.
		assertEquals(1, activity.mWin);
		assertEquals(1, activity.mAchieve[0]);
		assertTrue(LeaderboardsClient.scores.isEmpty());
		assertTrue(AchievementsClient.unlocked.isEmpty() && AchievementsClient.steps.isEmpty());
	}

	@Test
	public void progressStopsAtItsLimits() {
		start();
		signIn();
		// 301 results stop at 300 steps, both in mAchieve[5] and in what is sent.
		for (int i = 0; i < 301; i++) CasinoKingActivity.doSlotmachineResult((byte) 0);
		for (int i = 0; i < 4; i++) CasinoKingActivity.doBaccaratResult((byte) 0, (byte) 1);
		idle();
		assertEquals(300, activity.mAchieve[5]);
		assertEquals(Integer.valueOf(300), AchievementsClient.steps.get(id(R.string.achievement_slotmachine)));
		// Four baccarat results are not yet enough to unlock anything.
		assertTrue(AchievementsClient.unlocked.isEmpty());
		CasinoKingActivity.doBaccaratResult((byte) 0, (byte) 1);
		CasinoKingActivity.doBaccaratResult((byte) 0, (byte) 1);
		idle();
		// After six results mAchieve[6] stops at 5, and the baccarat achievement is the only one
		// unlocked.
		assertEquals(5, activity.mAchieve[6]);
		assertEquals(Arrays.asList(id(R.string.achievement_baccarat)), Arrays.asList(AchievementsClient.unlocked.toArray()));
	}
}
