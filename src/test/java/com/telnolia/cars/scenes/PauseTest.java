/*
 * Covers pausing a two-car run through the pause button, the back key and the activity's pause,
 * and leaving the pause by resume or home. It also checks that music follows the activity's pause
 * and resume, except when the music setting is off.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnolia.cars.utils.ResourceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PauseTest extends GameTest {

	@Test
	public void pauseButtonPausesAndResumeGoesOn() {
		play(true, false);
		tap(100, 100);
		assertTrue(overlay() instanceof PauseScene);
		assertFalse(GameScene.RUNNING);
		// the interstitial is asked of Audience Network, then of AdMob, which has none either
		assertEquals("ADMob not loaded", ShadowToast.getTextOfLatestToast());
		// The camera centre staying the same over 300 ms shows that the pause stops the scroll.
		float y = camera().getCenterY();
		idle(300);
		assertEquals(y, camera().getCenterY(), 0);
		tap(455, 500);
		assertNull(overlay());
		assertTrue(GameScene.RUNNING);
	}

	@Test
	public void backPausesThenResumes() {
		play(true, false);
		activity.onBackPressed();
		assertTrue(overlay() instanceof PauseScene);
		activity.onBackPressed();
		assertNull(overlay());
		assertTrue(GameScene.RUNNING);
	}

	@Test
	public void activityPausePausesTheRunAndHomeLeadsToTheMenu() {
		play(true, false);
		controller.pause();
		assertTrue(overlay() instanceof PauseScene);
		assertFalse(ResourceManager.getInstance().music.isPlaying());
		controller.resume();
		// Music comes back only after the looper has run the resume's work.
		idle(100);
		assertTrue(ResourceManager.getInstance().music.isPlaying());
		tap(265, 500);
		assertTrue(overlay() instanceof MenuScene);
		// Home from the pause ends the run, so RUNNING stays false on the menu.
		assertFalse(GameScene.RUNNING);
	}

	@Test
	public void musicStaysOffOnResumeWhenSwitchedOff() {
		start();
		tap(435, 790);
		controller.pause();
		controller.resume();
		idle(100);
		assertFalse(ResourceManager.getInstance().music.isPlaying());
	}
}
