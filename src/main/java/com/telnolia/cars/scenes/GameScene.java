/*
 * Runs the lane game: a lane background, a HUD holding a pause button and score text, and a `cars`
 * entity holding one car (three lanes) or two cars (four lanes) that the camera chases. Menu,
 * selection, pause and game-over overlays are set as HUD child scenes, and while one is set,
 * touches and back presses go to it. While RUNNING, each update emits exhaust dots and spawns
 * objects ahead of the camera on frame counters. Each draw checks for collisions and for objects
 * that passed the cars. Hitting a NEGATIVE object or missing a POSITIVE one clears RUNNING and
 * leads to the game-over overlay, while collecting a POSITIVE one adds a point.
 */
package com.telnolia.cars.scenes;

import com.telnolia.cars.ad.FacebookAd;
import com.telnolia.cars.sprites.Car;
import com.telnolia.cars.sprites.ObjectSprite;
import com.telnolia.cars.sprites.ObjectType;
import com.telnolia.cars.utils.BaseScene;
import com.telnolia.cars.utils.DotPool;
import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.ObjectPool;
import com.telnolia.cars.utils.Prefs;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.JClickListener;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class GameScene extends BaseScene {

	public static int SCORE;
	/**
	 * Gates steering, spawning and both per-frame checks; it is cleared here when a game ends and
	 * set again in restartGame.
	 */
	public static boolean RUNNING;

	/**
	 * Frames between object spawns, switched between the three- and four-lane values by the setup
	 * methods.
	 */
	private static int UPDATE_GAP = Helper.UPDATE_GAP4;

	private static final float INIT_CAR_Y = 280;
	/**
	 * Used both as the cars' local y inside `cars` and as the screen-relative y at which an
	 * uncollected POSITIVE object ends the game.
	 */
	private static final float POSITIVE_MIN_Y = 100;


	Car car1;
	Car car2;

	Sprite lane;
	Sprite pause;

	/**
	 * Parent of the cars and their exhaust dots; the camera chases it, so its children share its
	 * frame.
	 */
	Entity cars;

	HUD hud;
	Text txtScore;

	ObjectPool objPool;

	/**
	 * Frames counted since the last spawn, compared with UPDATE_GAP.
	 */
	int updateCount;

	DotPool dotPool;

	/**
	 * Frames counted since the last exhaust dots.
	 */
	int dotGapCount;

	@Override
	protected void createScene() {


		lane = new Sprite(Helper.CENTER_X, Helper.CENTER_Y, resManager.lane4Region , vbm){
			// Enables dithering after the lane is drawn.
			@Override
			protected void draw(GLState pGLState, Camera pCamera) {
				super.draw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		setBackground(new SpriteBackground(lane));

		// Both setChildScene variants show the ad banner whenever an overlay opens, unless the
		// IN_APP preference is true.
		hud = new HUD(){
			@Override
			public void setChildScene(Scene pChildScene) {
				super.setChildScene(pChildScene);
				if (!Prefs.readBoolean("IN_APP"))
					showBanner();
			}

			@Override
			public void setChildScene(Scene pChildScene,
					boolean pModalDraw, boolean pModalUpdate,
					boolean pModalTouch) {
				super.setChildScene(pChildScene, pModalDraw, pModalUpdate,
						pModalTouch);
				if (!Prefs.readBoolean("IN_APP"))
					showBanner();
			}
		};

		pause = new Sprite(100, y(100), resManager.gamePauseRegion, vbm);
		pause.setOnClickListener(hud, new JClickListener() {

			@Override
			public void onClick(Sprite sprite, int tag, ClickDetector detector,
					int pointerID, float x, float y) {
				pauseGame();
			}
		});

		// The text has room for 4 characters, so scores up to 9999.
		txtScore = new Text(600, y(100), resManager.font150, "0", 4, vbm);

		setScore(0);

		hud.attachChild(pause);
		hud.attachChild(txtScore);

		camera.setHUD(hud);

		cars = new Entity(Helper.CENTER_X, INIT_CAR_Y, Helper.WIDTH, 200);

		// Must follow the creation of `cars` and `lane`, since it attaches the cars and sets the
		// lane region.
		setUp4LaneGame();

		attachChild(cars);
		camera.setChaseEntity(cars);

		// No ObjectSprite is attached yet, so clearObjects does not reach objPool, which is only
		// created below.
		showMenu();

		objPool = new ObjectPool();

		// Starting at the gap makes the first update that runs while RUNNING spawn at once.
		updateCount = UPDATE_GAP;

		dotPool = new DotPool();

		if (Prefs.readBoolean("MUSIC"))
			resManager.music.play();

		FacebookAd.getInstance().hideBanner();
	}

	private void setUp3LaneGame(){

		setScore(0);

		// setScore(0) has just reset the speed, so the three-lane game runs one speed step faster.
		camera.increaseSpeed();

		// Helper.LANES is the mode flag that touch handling, spawning, clearing and collision
		// colouring all read.
		Helper.LANES = 3;
		UPDATE_GAP = Helper.UPDATE_GAP3;

		lane.setRegion(resManager.lane3Region);
		car1 = new Car(90, POSITIVE_MIN_Y, resManager.car1Region);
		car1.setLaneSide(Car.LaneSide.CENTER);
		// Removes earlier cars and exhaust dots before the new car is attached.
		cars.detachChildren();
		cars.attachChild(car1);

	}

	private void setUp4LaneGame(){

		setScore(0);

		Helper.LANES = 4;
		UPDATE_GAP = Helper.UPDATE_GAP4;

		lane.setRegion(resManager.lane4Region);
		car1 = new Car(Helper.LANE4[0], POSITIVE_MIN_Y, resManager.car1Region);
		car1.setCarType(Car.CarType.LEFT_CAR);
		car2 = new Car(Helper.LANE4[2], POSITIVE_MIN_Y, resManager.car2Region, Car.LaneSide.RIGHT);
		car2.setCarType(Car.CarType.RIGHT_CAR);
		cars.detachChildren();
		cars.attachChild(car1);
		cars.attachChild(car2);

	}

	private void showMenu() {

		clearObjects();

		cars.setY(INIT_CAR_Y);

		resManager.loadMenuResources();

		MenuScene menuScene = new MenuScene(){
			@Override
			public void onPlayClicked() {
				showSelection();
			}
		};

		hud.setChildScene(menuScene, false, true, true);

	}

	private void showSelection() {

		resManager.loadSelectionResources();

		SelectionScene selectionScene = new SelectionScene(){
			@Override
			public void onShowMenu() {
				showMenu();
			}

			@Override
			public void onSingleClicked() {
				setUp3LaneGame();
			}

			@Override
			public void onDoubleClicked() {
				setUp4LaneGame();
			}

		};

		hud.setChildScene(selectionScene, false, true, true);


	}

	private void clearObjects() {

		// After detaching, the later children shift down one index, so `i--` keeps the next object
		// from being skipped.
		for (int i = 0; i < getChildCount(); i++){

			IEntity child = getChildByIndex(i);

			if (child instanceof ObjectSprite){

				objPool.recyclePoolItem((ObjectSprite) child);
				child.detachSelf();
				i--;
			}

		}

		// Stops running car animations and puts each car back in its starting lane with no
		// rotation.
		car1.clearEntityModifiers();
		if (Helper.LANES == 3){
			car1.setLaneSide(Car.LaneSide.CENTER);
		} else {
			car1.setLaneSide(Car.LaneSide.LEFT);
		}
		car1.setRotation(0);



		if (car2 != null){
			car2.clearEntityModifiers();
			car2.setLaneSide(Car.LaneSide.RIGHT);
			car2.setRotation(0);

		}

		// Uses the four-lane gap in either mode; the fresh DotPool below replaces the old one.
		updateCount = Helper.UPDATE_GAP4;

		dotPool = new DotPool();

	}

	private void setScore(int score) {

		SCORE = score;
		txtScore.setText(score + "");
		// Shifts left by half the text width as digits are added; for example, a width of 80 gives
		// x = 635.
		txtScore.setX(675 - txtScore.getWidth()/2);

		// Zero is tested first because 0 % 25 is also 0; after that the speed rises at 25, 50, 75
		// and so on.
		if (score == 0)
			camera.resetSpeed();
		else if (score % 25 ==0 )
			camera.increaseSpeed();
	}

	@Override
	protected void disposeScene() {

		car1.detachSelf();
		car1.dispose();

		hud.detachSelf();
		hud.dispose();

		if (car2 != null){
			car2.detachSelf();
			car2.dispose();
		}

	}

	@Override
	public void onBackPressed() {
		// An open overlay handles back; during play, back pauses the game.
		if (hud.hasChildScene()){
			((BaseScene) hud.getChildScene()).onBackPressed();
		}else
			pauseGame();

	}


	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

		boolean handled = false;

		if (hud.hasChildScene())
		{
			handled = hud.getChildScene().onSceneTouchEvent(pSceneTouchEvent);
		} else {

			// touch position relative to the HUD
			float hudX = pSceneTouchEvent.getX();
			// Removes the camera's offset from the screen centre; for example, with the camera 500
			// above CENTER_Y, a touch at scene y 700 maps to HUD y 200.
			float hudY = pSceneTouchEvent.getY() - (camera.getCenterY() - Helper.CENTER_Y);
			// Touches on the pause button (handled by its own HUD listener) or while stopped do
			// not steer.
			if (pause.contains(hudX,hudY) || !RUNNING){
				
			}else {
				if (pSceneTouchEvent.isActionDown()){
					
					// The left half steers car1 and the right half steers car2, or, with three
					// lanes, both halves turn the single car.
					if (pSceneTouchEvent.getX() < Helper.CENTER_X){
						if (Helper.LANES == 3){
							car1.turnLeft();
						}else
							car1.changeLane();
					} else {
						if (Helper.LANES == 3){
							car1.turnRight();
						}else
							car2.changeLane();
					}
					handled = true;
				} else {
					// Only action-down steers; other actions go to the scene's normal handling.
					handled = super.onSceneTouchEvent(pSceneTouchEvent);
				}
			}
			
		}

		return handled;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (RUNNING){

			// Pre-increment: counting from 0, the dots appear on every SILENCER_GAP-th frame.
			if (++dotGapCount >= Helper.SILENCER_GAP){
				silencerAt(car1.getX(), 20, Helper.COLOR_ORANGE);
				if (Helper.LANES == 4)
					silencerAt(car2.getX(), 20, Helper.COLOR_BLUE);
				dotGapCount = 0;
			}

			// Post-increment compares the old value, so a reset to 0 followed by checks of 0 to
			// UPDATE_GAP gives a spawn every UPDATE_GAP + 1 frames.
			if (this.updateCount++ >= UPDATE_GAP){

				this.updateCount  = 0;
				
				if (Helper.LANES == 3)
					put3Objects();
				else 
					put4Objects();

			}
		}

	}

	private void silencerAt(float pX, float pY, Color color) {

		float t = 1f;

		final Sprite dot = dotPool.obtainPoolItem();

		// Starts within ±10 of the car's x, then drifts up to ±50 further while moving 150 down in
		// y over one second.
		float xDiff = (float) (Math.random() * 20 - 10);

		dot.setPosition(pX + xDiff, pY);
		dot.setScale(0.1f);

		xDiff = (float) (Math.random() * 100 - 50);

		dot.clearEntityModifiers();

		dot.registerEntityModifier(
				new ParallelEntityModifier(moveXY(t, dot.getX(), pY, pX + xDiff, pY - 150),
						sequence(scale(t/2, 0.1f, 1f), scale(t/2, 1f, 0.1f))){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						// The dot goes back to the pool only when its animation ends.
						dotPool.recyclePoolItem(dot);
					}
				});	


		// Half the dots get the car's colour and half are white.
		if (new Random().nextInt(2) == 0)
			dot.setColor(color);
		else
			dot.setColor(Color.WHITE_ARGB_PACKED_INT);

		cars.attachChild(dot);

	}

	private void put3Objects() {
		// Picks one of the three lanes and makes the object POSITIVE or NEGATIVE with even odds,
		// placed 1500 beyond the camera centre.
		int ind = new Random().nextInt(3);

		ObjectType type = ObjectType.NEGATIVE;
		if (new Random().nextInt(2) == 1)
			type = ObjectType.POSITIVE;

		ObjectSprite sprite = objPool.obtainPoolItem();
		sprite.setType(type);
		sprite.setCurrentTileIndex(0);

		float x = Helper.LANE3[ind];

		sprite.setPosition(x, camera.getCenterY() + 1500);
		sprite.setScale(0.75f);

		this.attachChild(sprite);
		
	}
	@Override
	public void onPause() {
		if (RUNNING)
		pauseGame();
	}

	private void put4Objects() {

		// Indices 0–1 are the left car's lanes and 2–3 the right car's, so each car gets one
		// object per spawn.
		int ind = new Random().nextInt(2);

		ObjectType type = ObjectType.NEGATIVE;
		if (new Random().nextInt(2) == 1)
			type = ObjectType.POSITIVE;

		ObjectSprite sprite = objPool.obtainPoolItem();
		sprite.setCurrentTileIndex(0);
		sprite.setType(type);

		float x = Helper.LANE4[ind];

		sprite.setPosition(x, camera.getCenterY() + 1500);
		sprite.setScale(0.75f);

		this.attachChild(sprite);

		ind = new Random().nextInt(2) + 2;

		type = ObjectType.NEGATIVE;
		if (new Random().nextInt(2) == 1)
			type = ObjectType.POSITIVE;


		ObjectSprite sprite2 = objPool.obtainPoolItem();
		sprite2.setCurrentTileIndex(1);
		sprite2.setType(type);

		x = Helper.LANE4[ind];
		// The right-side object is placed 245 further, so the two objects of a spawn do not arrive
		// level.
		float diff = 245;

		sprite2.setPosition(x, camera.getCenterY() + 1500 + diff);
		sprite2.setScale(0.75f);

		this.attachChild(sprite2);

	}




	private void restartGame() {

		clearObjects();
		setScore(0);
		// The three-lane game runs one speed step up, as setUp3LaneGame set it.
		if (Helper.LANES == 3)
			camera.increaseSpeed();
		RUNNING = true;

	}


	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		super.onManagedDraw(pGLState, pCamera);

		// Both checks run after each frame is drawn, and only during play.
		if (RUNNING){
			checkForCollision();
			checkForMissing();
		}

	}

	private void checkForMissing() {
		if (RUNNING){

			for (int i =0; i < getChildCount(); i++){

				IEntity child = getChildByIndex(i);

				if (child != null  && child instanceof ObjectSprite){

					// Converts to a screen-relative y using the same camera offset as the touch
					// handler.
					float childY = child.getY() - (camera.getCenterY() - Helper.CENTER_Y);

					if (((ObjectSprite) child).getType() == ObjectType.NEGATIVE){

						// A NEGATIVE object that scrolled 100 past the screen edge was dodged, so
						// it goes back to the pool.
						if (childY <= -100){
							objPool.recyclePoolItem((ObjectSprite) child);
						}
					} else {
						if (childY <= POSITIVE_MIN_Y){
							
							RUNNING = false;
							
							if (Prefs.readBoolean("MUSIC"))
								resManager.soundNegative.play();

							// Blinks the missed object four times at 0.25 s each, restores its
							// alpha, then opens game over.
							child.registerEntityModifier(new LoopEntityModifier(new AlphaModifier(0.25f, 1, 0), 4){
								@Override
								protected void onModifierFinished(IEntity pItem) {
									pItem.setAlpha(1);
									super.onModifierFinished(pItem);

									onGameOver();
								}
							});
							// Stops after the first miss, so game over is triggered once.
							break;
						} 
					}
				}
			}

		}
	}

	private void checkForCollision() {

		if (RUNNING){

			for (int i =0; i < getChildCount(); i++){

				IEntity child = getChildByIndex(i);

				if (child != null  && child instanceof ObjectSprite){
					
					// `&&` binds tighter than `||`, so this reads as car1 hit, or car2 exists and
					// is hit.
					if (child.collidesWith(car1) || car2 != null && child.collidesWith(car2)){
						
						if (((ObjectSprite) child).getType() == ObjectType.NEGATIVE){
							
							RUNNING = false;
							if (Prefs.readBoolean("MUSIC"))
								resManager.soundNegative.play();
							
							Color color = Helper.COLOR_ORANGE;
							// In four lanes, an object on the right half belongs to car2, so the
							// blast uses blue.
							if (Helper.LANES == 4 && child.getX() > Helper.CENTER_X)
								color = Helper.COLOR_BLUE;
							
							blastAt(color, child);

							registerUpdateHandler(new TimerHandler(0.7f, new ITimerCallback() {

								@Override
								public void onTimePassed(
										TimerHandler pUpdateHandler) {
									// The handler removes itself, so game over fires once, 0.7 s
									// after the crash.
									unregisterUpdateHandler(pUpdateHandler);
									onGameOver();
								}
							}));						
							break;
						}
						
						else {
							if (Prefs.readBoolean("MUSIC"))
								resManager.soundPositive.play();
							
							setScore(SCORE + 1);
							objPool.recyclePoolItem((ObjectSprite) child);
							child.detachSelf();
							// Same index correction as in clearObjects after a detach.
							i--;
						}
					}
				}
			}

		}
	}

	/**
	 * Shows the game-over overlay: replay restarts in the current mode, and home returns to the
	 * menu.
	 */
	private void onGameOver() {
		resManager.loadOverResources();

		OverScene overScene = new OverScene(){
			@Override
			public void onReplay() {
				restartGame();
			}

			@Override
			public void onGotoHome() {
				showMenu();
			}

		};

		hud.setChildScene(overScene, false, true, true);

	}

	private void pauseGame() {

		resManager.loadPauseResources();

		PauseScene pauseScene = new PauseScene(){
			@Override
			public void onHomeClicked() {
				showMenu();
			}
		};

		hud.setChildScene(pauseScene, false, true, true);
	}

	/**
	 * Hides and removes the hit object, then sends 40 × 4 = 160 dots outward: each random offset
	 * in [0, BLAST_SPREAD) is mirrored into all four diagonal directions.
	 */
	private void blastAt(Color color, IEntity child) {
		
		child.setVisible(false);

		float pX = child.getX();
		float pY = child.getY();

		child.detachSelf();
		objPool.recyclePoolItem((ObjectSprite) child);


		for (int i = 0; i < 40; i++){

			int diffX = new Random().nextInt(Helper.BLAST_SPREAD);
			int diffY = new Random().nextInt(Helper.BLAST_SPREAD);

			dotWithDiff(color, pX, pY, diffX, diffY, 1, 1);
			dotWithDiff(color, pX, pY, diffX, diffY, 1, -1);
			dotWithDiff(color, pX, pY, diffX, diffY, -1, 1);
			dotWithDiff(color, pX, pY, diffX, diffY, -1, -1);

		}
	}

	private void dotWithDiff(Color color, float pX, float pY, float diffX,
			float diffY, float dirX, float dirY) {

		final Sprite dot = dotPool.obtainPoolItem();

		float t = Helper.BLAST_DUR;
		float finalScale = 0.2f;

		dot.setPosition(pX, pY);

		dot.clearEntityModifiers();

		// After a 0.05 s delay, the dot moves to its offset over BLAST_DUR and shrinks from 1 to
		// 0.2 in the first half.
		dot.registerEntityModifier(
				new SequenceEntityModifier(new DelayModifier(0.05f), new ParallelEntityModifier(moveXY(t, pX, pY, pX + diffX * dirX, pY + diffY * dirY),
						sequence(scale(t/2, 1f, finalScale)))){

					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						dotPool.recyclePoolItem(dot);
					}
				});	

		if (new Random().nextInt(2) == 0)
			dot.setColor(color);
		else 
			dot.setColor(Color.WHITE_ARGB_PACKED_INT);

		// Attached to the scene rather than `cars`, so the blast stays where the object was hit.
		attachChild(dot);

	}

}
