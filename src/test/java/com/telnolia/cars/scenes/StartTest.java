/*
 * Follows a first launch through the splash. At 1.5 s the splash cars have moved and puff exhaust.
 * By 3 s the menu shows with the rate prompt, Play Games sign-in, one purchase check, music
 * playing and two banners in adLayout.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.telnolia.cars.R;
import com.telnolia.cars.utils.Prefs;
import com.telnolia.cars.utils.ResourceManager;
import com.telnolia.cars.utils.SceneManager;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void splashDrivesTheCarsUpThenOpensTheMenu() {
		// MUSIC reads true before launch because of the app's first-run seeding, which RulesTest
		// checks.
		assertTrue(Prefs.readBoolean("MUSIC"));
		launch();
		idle(1500);
		SplashScene splash = (SplashScene) SceneManager.getInstance().getCurrentScene();
		assertTrue(splash.entity1.getY() > 0);
		assertTrue("exhaust puffs", splash.entity1.getChildCount() > 1 && splash.entity2.getChildCount() > 1);

		idle(1500);
		assertTrue(overlay() instanceof MenuScene);
		// first run: the rate prompt is due and opens over the menu
		assertTrue(overlay().getChildScene() instanceof RateScene);
		assertTrue("sign-in asked by the first menu", activity.isSignedInwithGoogle());
		assertTrue("purchase checked once", Prefs.readBoolean("IN_APP_CHECKED"));
		assertTrue(ResourceManager.getInstance().music.isPlaying());

		ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adLayout);
		assertEquals(View.VISIBLE, ads.getVisibility());
		// Audience Network's banner, then AdMob's after its no-fill
		assertEquals(2, ads.getChildCount());
	}
}
