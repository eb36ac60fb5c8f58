// Stand-in for Play Games' leaderboards: keeps the last score sent to each leaderboard id.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
	public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARDS";
	public static final Map<String, Long> scores = new HashMap<>();

	public void submitScore(String leaderboardId, long score) {
		scores.put(leaderboardId, score);
	}

	public Task<Intent> getAllLeaderboardsIntent() {
		return new Task<>(new Intent(ACTION_SHOW), null);
	}
}
