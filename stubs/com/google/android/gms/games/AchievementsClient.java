// Stand-in for Play Games' achievements: keeps the unlocked ids and the steps set per id.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AchievementsClient {
	public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final Set<String> unlocked = new HashSet<>();
	public static final Map<String, Integer> steps = new HashMap<>();

	public void unlock(String id) {
		unlocked.add(id);
	}

	public void setSteps(String id, int numSteps) {
		steps.put(id, numSteps);
	}

	public Task<Intent> getAchievementsIntent() {
		return new Task<>(new Intent(ACTION_SHOW), null);
	}
}
