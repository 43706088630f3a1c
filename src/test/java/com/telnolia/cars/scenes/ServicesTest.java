/*
 * Checks how Play Games and AdMob work through the activity. A leaderboard tap made while signed
 * out signs in, submits the stored best and opens the board. A recreated activity's static AdMobAd
 * interstitial is built on the new activity, which is read by reflection.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.telnolia.cars.ad.AdMobAd;
import com.telnolia.cars.utils.Prefs;

import java.lang.reflect.Field;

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
		// The stored best of 42 is carried on the board intent as its best-score extra.
		assertEquals(42, board.getLongExtra(Leaderboards.EXTRA_BEST_SCORE, -1));
	}

	@Test
	public void aRecreatedActivityGetsItsOwnInterstitial() throws Exception {
		launch();
		controller.pause().stop().destroy();
		launch();
		Field ad = AdMobAd.class.getDeclaredField("interstitialAd");
		ad.setAccessible(true);
		Field context = InterstitialAd.class.getDeclaredField("context");
		context.setAccessible(true);
		// The interstitial's context must be the second activity, not the destroyed first one.
		assertSame(activity, context.get(ad.get(null)));
	}
}
