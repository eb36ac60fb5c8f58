/*
 * Starts a local reward server from the reward package and holds an amount under an id. It then
 * checks what the game receives from doReward: the held amount once, then -1 for a repeat, for an
 * unknown id, and after the server is stopped.
 */
package com.evvolia.casinoking;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import reward.RewardServer;

public class RewardTest extends GameTestBase {
	// the game's answer to doReward, which comes from the activity's own thread
	private static String reward(String uuid) throws InterruptedException {
		ShadowLog.clear();
		CasinoKingActivity.doReward(uuid);
		// Polls up to 200 times at 50 ms, about 10 seconds, since the answer comes from another
		// thread and idle cannot wait for it.
		for (int wait = 0; wait < 200; wait++) {
			List<String> game = game();
			if (!game.isEmpty()) return game.get(0);
			Thread.sleep(50);
		}
		throw new AssertionError("no reward reached the game");
	}

	@Test
	public void heldRewardReachesTheGame() throws Exception {
		HttpServer server = RewardServer.start();
		try {
			RewardServer.hold("uuid-1", 700);
			start();
			assertEquals("setReward 700", reward("uuid-1"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void repeatedUnknownOrUnansweredRewardIsRefused() throws Exception {
		HttpServer server = RewardServer.start();
		try {
			RewardServer.hold("uuid-2", 300);
			start();
			reward("uuid-2");
			assertEquals("setReward -1", reward("uuid-2"));
			assertEquals("setReward -1", reward("unknown"));
		} finally {
			server.stop(0);
		}
		assertEquals("setReward -1", reward("uuid-3"));
	}
}
