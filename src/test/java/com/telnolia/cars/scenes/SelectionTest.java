/*
 * Checks the lane-selection overlay. One car sets Helper.LANES to 3 with car 1 centred and car 2
 * detached. Two cars set 4 lanes, with the cars at 90 and 630 under the cars entity. Back returns
 * to the menu without a run.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnolia.cars.utils.Helper;

import org.junit.Test;

public class SelectionTest extends GameTest {

	@Test
	public void singleCarStartsAThreeLaneRun() {
		play(false, true);
		assertNull(overlay());
		assertTrue(GameScene.RUNNING);
		assertEquals(3, Helper.LANES);
		assertNull(game().car2.getParent());
		assertEquals(360, game().car1.getX(), 0);
	}

	@Test
	public void doubleCarStartsAFourLaneRun() {
		play(true, true);
		assertNull(overlay());
		assertTrue(GameScene.RUNNING);
		assertEquals(4, Helper.LANES);
		assertEquals(90, game().car1.getX(), 0);
		assertEquals(630, game().car2.getX(), 0);
		assertTrue(game().car2.getParent() == game().cars);
	}

	@Test
	public void backReturnsToTheMenu() {
		start();
		tap(360, 498);
		activity.onBackPressed();
		assertTrue(overlay() instanceof MenuScene);
		assertTrue(!GameScene.RUNNING);
	}
}
