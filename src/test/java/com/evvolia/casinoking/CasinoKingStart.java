package com.evvolia.casinoking;

import org.junit.Test;

// Starts the app as Android would (create, start, resume), with Robolectric as its host,
// and prints what the stand-in game received. Run: mvn -q test -Dtest=CasinoKingStart
public class CasinoKingStart extends GameTestBase {
	@Test
	public void startAndPrint() {
		start();
		for (String line : game())
			System.out.println("MyGame: " + line);
	}
}
