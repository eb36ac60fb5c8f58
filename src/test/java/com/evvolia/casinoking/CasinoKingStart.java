package com.evvolia.casinoking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Starts the app as Android would (create, start, resume), with Robolectric as its host,
// and prints what the stand-in game received. Run: mvn -q test -Dtest=CasinoKingStart
@RunWith(RobolectricTestRunner.class)
public class CasinoKingStart {
	@Test
	public void start() {
		Robolectric.buildActivity(CasinoKingActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyGame"))
			System.out.println("MyGame: " + item.msg);
	}
}
