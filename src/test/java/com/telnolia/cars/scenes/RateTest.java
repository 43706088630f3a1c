/*
 * Tests the rate prompt that opens over the menu on a first run; startWithPrompt launches without
 * setting RATED. It checks that NEXT_RATE moves a day ahead, that rate opens the store and sets
 * RATED, that without a store app rate closes the prompt and leaves RATED unset, and that cancel
 * and back close the prompt.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telnolia.cars.utils.Prefs;

import org.junit.Test;

public class RateTest extends GameTest {

	/** Starts with the prompt due, as on a first run. */
	private RateScene startWithPrompt() {
		launch();
		idle(3000);
		// The prompt is a child scene of the menu overlay.
		return (RateScene) overlay().getChildScene();
	}

	@Test
	public void promptShowsWhenDueAndComesBackADayLater() {
		long before = System.currentTimeMillis();
		assertTrue(startWithPrompt() != null);
		long next = Prefs.readLong("NEXT_RATE");
		// NEXT_RATE must be 86,400,000 ms after some moment within the launch.
		assertTrue(next >= before + 24 * 3600 * 1000L && next <= System.currentTimeMillis() + 24 * 3600 * 1000L);
		// not due: the next menu opens without it
		tap(520, 790);
		tap(360, 498);
		activity.onBackPressed();
		assertTrue(overlay() instanceof MenuScene);
		assertNull(overlay().getChildScene());
	}

	@Test
	public void rateOpensTheStoreAndIsNotAskedAgain() {
		startWithPrompt();
		tap(200, 790);
		assertEquals("market://details?id=com.telnolia.cars", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(Prefs.readBoolean("RATED"));
		assertFalse(overlay().hasChildScene());
	}

	@Test
	public void withNoStoreAppRateAndStarCloseQuietly() {
		startWithPrompt();
		// With checkActivities(true), starting an activity that nothing handles fails, as on a
		// device with no store app.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(200, 790);
		assertFalse(overlay().hasChildScene());
		assertFalse(Prefs.readBoolean("RATED"));
		tap(285, 790);
		assertTrue(overlay() instanceof MenuScene);
	}

	@Test
	public void cancelAndBackCloseThePrompt() {
		startWithPrompt();
		tap(520, 790);
		assertFalse(overlay().hasChildScene());
		assertFalse(Prefs.readBoolean("RATED"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Zeroing NEXT_RATE makes the prompt due again for the next menu.
		Prefs.writeLong("NEXT_RATE", 0);
		tap(360, 498);
		// Back from lane selection reaches the menu, where the due prompt reopens; a second back
		// closes only the prompt.
		activity.onBackPressed();
		assertTrue(overlay().getChildScene() instanceof RateScene);
		activity.onBackPressed();
		assertTrue(overlay() instanceof MenuScene);
		assertFalse(overlay().hasChildScene());
	}
}
