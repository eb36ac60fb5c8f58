// Stand-in for Play Games' client: there are no pop-ups to show here.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;

public class GamesClient {
	public Task<Void> setViewForPopups(View view) {
		return new Task<>(null, null);
	}
}
