/*
 * Drives the main menu with taps at fixed camera coordinates after start(): PLAY, music, rating
 * star, leaderboard and no-ads. Results come from the overlay scene, Prefs, the music object,
 * Robolectric's record of started activities and the latest toast. The purchase answers through
 * the main looper, so no-ads taps are followed by idle(100) before checking.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.games.leaderboard.Leaderboards;
import com.telnolia.cars.R;
import com.telnolia.cars.utils.Prefs;
import com.telnolia.cars.utils.ResourceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTest {

	@Test
	public void playOpensTheLaneSelection() {
		start();
		tap(360, 498);
		assertTrue(overlay() instanceof SelectionScene);
	}

	@Test
	public void musicButtonSwitchesSettingTileAndMusic() {
		start();
		MenuScene menu = (MenuScene) overlay();
		// The first tap turns music off: setting false, tile 0 and playback stopped. The second
		// tap restores all three.
		tap(435, 790);
		assertFalse(Prefs.readBoolean("MUSIC"));
		assertEquals(0, menu.music.getCurrentTileIndex());
		assertFalse(ResourceManager.getInstance().music.isPlaying());
		tap(435, 790);
		assertTrue(Prefs.readBoolean("MUSIC"));
		assertEquals(1, menu.music.getCurrentTileIndex());
		assertTrue(ResourceManager.getInstance().music.isPlaying());
	}

	@Test
	public void starOpensTheStorePage() {
		start();
		tap(285, 790);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.telnolia.cars", intent.getDataString());
	}

	@Test
	public void leaderboardOpensTheBoardWhenSignedIn() {
		start();
		// start() leaves the client signed in, so the tap opens the board at once with the easy
		// leaderboard's id.
		tap(135, 790);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(activity.getString(R.string.leaderboard_easy), intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void offlineLeaderboardAndNoAdsOnlyToast() {
		start();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With a null active network, ConnectionDetector reports no connection, so both taps only
		// show a toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(135, 790);
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		// Cleared so the next assertion sees the no-ads tap's toast and not the leaderboard's.
		ShadowToast.reset();
		tap(585, 790);
		idle(100);
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(Prefs.readBoolean("IN_APP"));
	}

	@Test
	public void noAdsPurchaseEndsUnpaid() {
		start();
		// No SKU is marked paid, so the purchase flow ends as cancelled, IN_APP stays false and
		// the button keeps full alpha.
		tap(585, 790);
		idle(100);
		assertFalse(Prefs.readBoolean("IN_APP"));
		assertEquals(1f, ((MenuScene) overlay()).ads.getAlpha(), 0);
	}
}
