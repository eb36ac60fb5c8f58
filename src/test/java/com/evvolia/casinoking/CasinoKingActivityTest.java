/*
 * Starts the activity and checks that the game log gets the default locale as its country and
 * language, and a money value of 0.
 */
package com.evvolia.casinoking;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;

public class CasinoKingActivityTest extends GameTestBase {
	@Test
	public void startingReachesTheGameWithCountryLanguageAndMoney() {
		start();
		assertTrue(game().toString(), game().contains("setCountryLang  " + Locale.getDefault()));
		assertTrue(game().contains("setMyMoney 0"));
	}
}
