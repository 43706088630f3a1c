/*
 * Checks two rules. MovingCamera speed resets to 14, and five increases end at 17. Prefs returns
 * null, false or 0 for missing keys, and CarsApp seeds MUSIC only on the first run, so a second
 * onCreate keeps the written false.
 */
package com.telnolia.cars.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnolia.cars.CarsApp;
import com.telnolia.cars.scenes.GameTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends GameTest {

	@Test
	public void cameraSpeedResetsTo14AndStepsUpTo17AtMost() {
		MovingCamera camera = new MovingCamera(0, 0, 720, 1280);
		camera.resetSpeed();
		assertEquals(14, camera.speed, 0);
		for (int i = 0; i < 5; i++)
			camera.increaseSpeed();
		assertEquals(17, camera.speed, 0);
		camera.resetSpeed();
		assertEquals(14, camera.speed, 0);
	}

	@Test
	public void prefsDefaultsAndTheFirstRunSeedingOnce() {
		assertNull(Prefs.readString("NONE"));
		assertFalse(Prefs.readBoolean("NONE"));
		assertEquals(0, Prefs.readInt("NONE"));
		assertEquals(0, Prefs.readLong("NONE"));
		assertTrue(Prefs.readBoolean("MUSIC"));
		Prefs.writeBoolean("MUSIC", false);
		((CarsApp) RuntimeEnvironment.getApplication()).onCreate();
		assertFalse("seeded on the first run only", Prefs.readBoolean("MUSIC"));
	}
}
