/*
 * Tests the game-over screen reached through gameOver, which lets a run scroll, forces SCORE,
 * drops a negative object on car 1 and waits for OverScene. It covers the score and best texts,
 * saving a new best, replay resetting the run, home and back to the menu, the music, star and
 * no-ads buttons, and interstitials from the third game over on. OverScene.SCREEN_COUNTER is
 * static, so the interstitial test zeroes it first.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telnolia.cars.sprites.ObjectSprite;
import com.telnolia.cars.sprites.ObjectType;
import com.telnolia.cars.utils.Prefs;
import com.telnolia.cars.utils.ResourceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OverTest extends GameTest {

	/** Runs long enough for the camera to scroll, then crashes car 1 with the score given. */
	private OverScene gameOver(int score) {
		idle(1500);
		GameScene.SCORE = score;
		placeOn(game().car1, ObjectType.NEGATIVE);
		// One second covers the crash's blast; PlayTest sees OverScene appear between 0.5 and 0.9
		// s after a hit.
		idle(1000);
		return (OverScene) overlay();
	}

	@Test
	public void showsScoreAndBestAndMarksANewRecord() {
		Prefs.writeInt("BEST_SCORE", 5);
		play(true, false);
		OverScene over = gameOver(3);
		assertEquals("3", over.score.getText().toString());
		// The best is 5 and the score 3, so the best stays 5 and its title has no star.
		assertEquals("5", over.best.getText().toString());
		assertEquals("BEST", over.bestTitle.getText().toString());

		tap(360, 560);
		over = gameOver(7);
		// A score of 7 beats the stored 5, so the title gains a star and BEST_SCORE is saved as 7.
		assertEquals("BEST*", over.bestTitle.getText().toString());
		assertEquals("7", over.best.getText().toString());
		assertEquals(7, Prefs.readInt("BEST_SCORE"));
	}

	@Test
	public void replayStartsAFreshRun() {
		play(true, false);
		gameOver(4);
		// Objects left near car 2 after the crash must be cleared by replay, as the loop below
		// checks.
		placeOn(game().car2, ObjectType.POSITIVE);
		placeOn(game().car2, ObjectType.NEGATIVE);
		tap(360, 560);
		assertNull(overlay());
		assertTrue(GameScene.RUNNING);
		assertEquals(0, GameScene.SCORE);
		// only the first row of the new run is left, spawned ahead of the camera
		for (int i = 0; i < game().getChildCount(); i++)
			if (game().getChildByIndex(i) instanceof ObjectSprite)
				assertTrue(game().getChildByIndex(i).getY() > camera().getCenterY() + 640);
	}

	@Test
	public void replayKeepsTheThreeLaneSpeedStep() {
		play(false, false);
		gameOver(1);
		tap(360, 560);
		// Replaying a three-lane run must keep the speed at 15 per frame, one step above the 14
		// that resetSpeed gives in RulesTest.
		assertEquals(15, PlayTest.speed(), 0);
	}

	@Test
	public void homeAndBackLeadToTheMenu() {
		play(true, false);
		gameOver(1);
		tap(135, 790);
		assertTrue(overlay() instanceof MenuScene);
		tap(360, 498);
		tap(360, 600);
		gameOver(1);
		// Back from the game-over screen reaches the menu, as the home tap at (135, 790) did
		// above.
		activity.onBackPressed();
		assertTrue(overlay() instanceof MenuScene);
	}

	@Test
	public void musicStarAndNoAdsButtons() {
		play(true, false);
		OverScene over = gameOver(1);
		tap(435, 790);
		assertFalse(Prefs.readBoolean("MUSIC"));
		assertEquals(0, over.music.getCurrentTileIndex());
		assertFalse(ResourceManager.getInstance().music.isPlaying());
		tap(285, 790);
		assertEquals("market://details?id=com.telnolia.cars", shadowOf(activity).getNextStartedActivity().getDataString());
		tap(585, 790);
		idle(100);
		assertFalse(Prefs.readBoolean("IN_APP"));
		assertEquals(1f, over.ads.getAlpha(), 0);
	}

	@Test
	public void interstitialFromTheThirdGameOverOn() {
		OverScene.SCREEN_COUNTER = 0;
		play(true, false);
		gameOver(1);
		tap(360, 560);
		// The toast is cleared after the first game over, so the second one can be shown to
		// produce none.
		ShadowToast.reset();
		gameOver(1);
		assertNull(ShadowToast.getTextOfLatestToast());
		tap(360, 560);
		gameOver(1);
		// The third game over asks for an interstitial; none is loaded, so this toast shows the
		// request was made.
		assertEquals("ADMob not loaded", ShadowToast.getTextOfLatestToast());
	}
}
