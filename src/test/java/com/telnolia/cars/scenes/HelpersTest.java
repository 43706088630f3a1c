/*
 * Checks small helpers in a started app: the activity's immersive switch, the Silencer's dot count
 * per draw, BlastModifier's move, fade and dispose sequence, ObjectBuilder's texture for each
 * ObjectType, and the unloading done by disposeGameScene. Each test first calls start() or play(),
 * so ResourceManager holds loaded regions and the engine is running.
 */
package com.telnolia.cars.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telnolia.cars.sprites.ObjectType;
import com.telnolia.cars.sprites.Silencer;
import com.telnolia.cars.utils.BlastModifier;
import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.ObjectBuilder;
import com.telnolia.cars.utils.ResourceManager;
import com.telnolia.cars.utils.SceneManager;

import org.andengine.entity.Entity;
import org.junit.Test;

public class HelpersTest extends GameTest {

	@Test
	public void immersiveModeSetsTheSystemUiFlags() {
		start();
		activity.switchToImmersiveMode();
		assertEquals(7942, activity.getWindow().getDecorView().getSystemUiVisibility());
	}

	@Test
	public void silencerPuffsADotEveryGapFramesThatDriftsAndGoesBack() {
		start();
		Silencer silencer = new Silencer(Helper.COLOR_BLUE);
		for (int i = 0; i < 10; i++)
			silencer.onDraw(null, null);
		assertEquals(2, silencer.getChildCount());
		silencer.setGap(2);
		for (int i = 0; i < 4; i++)
			silencer.onDraw(null, null);
		// Four draws at gap 2 add two dots, one every two frames, which takes the count from 2 to
		// 4.
		assertEquals(4, silencer.getChildCount());
		silencer.onUpdate(1.1f);
		// The dots are counted after idle(20), so any detach posted to the main looper has run.
		idle(20);
		assertEquals(0, silencer.getChildCount());
	}

	@Test
	public void blastModifierMovesThenFadesAndDisposes() {
		start();
		Entity parent = new Entity();
		Entity dot = new Entity(0, 0, 10, 10);
		parent.attachChild(dot);
		parent.attachChild(new Entity());
		dot.registerEntityModifier(new BlastModifier(0.5f, 0, 0, 100, 200));
		// An update of exactly the modifier's 0.5 s puts the dot at its target (100, 200) with
		// alpha still 1, so the fade only starts after the move.
		parent.onUpdate(0.5f);
		assertEquals(100, dot.getX(), 0);
		assertEquals(200, dot.getY(), 0);
		assertEquals(1, dot.getAlpha(), 0);
		parent.onUpdate(0.1f);
		// Alpha is 0.5 after 0.1 s, and disposal follows the next 0.1 s, which fits a fade of
		// about 0.2 s.
		assertEquals(0.5f, dot.getAlpha(), 0.01f);
		// the fade ends while the parent walks its children
		parent.onUpdate(0.1f);
		idle(20);
		assertNull(dot.getParent());
		assertTrue(dot.isDisposed());
	}

	@Test
	public void objectBuilderGivesEachTypeItsTexture() {
		start();
		ResourceManager res = ResourceManager.getInstance();
		assertSame(res.positiveRegion, ObjectBuilder.getObject(ObjectType.POSITIVE).getTextureRegion());
		assertSame(res.negativeRegion, ObjectBuilder.getObject(ObjectType.NEGATIVE).getTextureRegion());
		assertEquals(ObjectType.NEGATIVE, ObjectBuilder.getObject(ObjectType.NEGATIVE).getType());
	}

	@Test
	public void disposeGameSceneUnloadsItsTexturesAndParts() {
		// A two-car run attaches car2, so disposal must reach it as well as car1 and the hud.
		play(true, false);
		GameScene game = game();
		SceneManager.getInstance().disposeGameScene();
		// A null car1Region shows that the game's texture regions were unloaded.
		assertNull(ResourceManager.getInstance().car1Region);
		assertNull(game.car1.getParent());
		assertTrue(game.car1.isDisposed() && game.car2.isDisposed() && game.hud.isDisposed());
	}
}
