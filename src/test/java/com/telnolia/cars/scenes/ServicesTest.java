package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.Leaderboards;
import com.telnolia.cars.utils.Prefs;

import org.junit.Test;

public class ServicesTest extends GameTest {

	@Test
	public void boardRequestedWhileSignedOutSignsInSubmitsTheBestAndOpensTheBoard() {
		Prefs.writeInt("BEST_SCORE", 42);
		start();
		// the sign-in of the first menu ends with the activity's stop
		controller.pause().stop().start().resume();
		idle(100);
		assertFalse(activity.isSignedInwithGoogle());
		tap(135, 790);
		idle(100);
		assertTrue(activity.isSignedInwithGoogle());
		Intent board = shadowOf(activity).getNextStartedActivity();
		assertEquals(42, board.getLongExtra(Leaderboards.EXTRA_BEST_SCORE, -1));
	}
}
