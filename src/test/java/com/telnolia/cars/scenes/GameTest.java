package com.telnolia.cars.scenes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telnolia.cars.CarsActivity;
import com.telnolia.cars.R;
import com.telnolia.cars.sprites.ObjectSprite;
import com.telnolia.cars.sprites.ObjectType;
import com.telnolia.cars.utils.MovingCamera;
import com.telnolia.cars.utils.Prefs;
import com.telnolia.cars.utils.ResourceManager;
import com.telnolia.cars.utils.SceneManager;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does and drives it: engine time passes on the main looper, taps go to
 * the render surface in the camera's units, y given from the top as the scenes give it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected ActivityController<CarsActivity> controller;
	protected CarsActivity activity;

	/** Starts the app and lets the splash hand over to the menu; the rate prompt is left out. */
	protected void start() {
		// Without RATED the rate prompt opens over the menu on the first run.
		Prefs.writeBoolean("RATED", true);
		launch();
		// The splash takes 3000 ms to give way to the menu; at 1500 ms it is still running.
		idle(3000);
	}

	/** Creates the activity and takes it through its start, as the launcher does. */
	protected void launch() {
		controller = Robolectric.buildActivity(CarsActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Starts a run from the menu: PLAY, then one car (3 lanes) or two cars (4 lanes); without
	 * rows the test places the objects itself.
	 */
	protected void play(boolean twoCars, boolean rows) {
		start();
		tap(360, 498);
		if (!rows)
			game().updateCount = -100000;
		// At y 600 the tap picks two cars (4 lanes); at y 400 it picks one car (3 lanes).
		tap(360, twoCars ? 600 : 400);
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void tap(float x, float yFromTop) {
		touch(MotionEvent.ACTION_DOWN, x, yFromTop);
		touch(MotionEvent.ACTION_UP, x, yFromTop);
		// Gives the engine time to take the queued touch events on its next update.
		idle(50);
	}

	void touch(int action, float x, float yFromTop) {
		View surface = activity.findViewById(R.id.surface);
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				x / 720 * surface.getWidth(), yFromTop / 1280 * surface.getHeight(), 0));
	}

	protected static GameScene game() {
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	protected static MovingCamera camera() {
		return ResourceManager.getInstance().getCamera();
	}

	protected static Scene overlay() {
		// Gives null while nothing lies over the run.
		return game().hud.getChildScene();
	}

	/** Puts a pooled object of the type on the given car, in scene coordinates. */
	static ObjectSprite placeOn(IEntity car, ObjectType type) {
		GameScene game = game();
		ObjectSprite object = game.objPool.obtainPoolItem();
		object.setType(type);
		// Turns the car's position inside the cars entity into scene coordinates; with cars at x
		// 360, a car at x 90 lands at x 90.
		object.setPosition(game.cars.getX() - 360 + car.getX(), game.cars.getY() - 100 + car.getY());
		game.attachChild(object);
		return object;
	}
}
