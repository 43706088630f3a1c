/*
 * Places a car sprite on lane x centres from Helper's LANE3 or LANE4 tables and animates moves
 * between them. curLane is a 1-based lane index. With three lanes, turnLeft and turnRight step it
 * within 1..LANES. With four lanes, each car owns a pair of lanes picked by carType (LEFT_CAR gets
 * lanes 1–2, any other type lanes 3–4), and changeLane flips laneSide between LEFT and RIGHT.
 * setLaneSide snaps x and curLane at once without animation, and setCarType re-applies the current
 * side so the car jumps into its new pair.
 */
package com.telnolia.cars.sprites;

import android.annotation.SuppressLint;
import android.util.Log;

import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.ResourceManager;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

@SuppressLint("RtlHardcoded")
public class Car extends Sprite {
	
	private static final ResourceManager resManager = ResourceManager.getInstance();
	private static final float TURN_ANGLE = 60;
	private static final String TAG = Car.class.getSimpleName();
	
	CarType carType;
	/**
	 * Starts at 1. In the four-lane layout it is 1 or 2 within the car's own pair, not an index
	 * into LANE4.
	 */
	int curLane = 1;
	LaneSide laneSide;
	
	@SuppressLint("RtlHardcoded")
	public enum LaneSide {
		LEFT, 
		CENTER,
		RIGHT;		
	}
	public enum CarType {
		SINGLE_CAR,
		LEFT_CAR,
		RIGHT_CAR;
	}

	public Car(float pX, float pY, ITextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion, LaneSide.LEFT);
	}

	public Car(float pX, float pY, ITextureRegion pTextureRegion, LaneSide initLane) {
		super(pX, pY, pTextureRegion, resManager.getVbm());
		this.laneSide = initLane;
		// pX is overwritten here: setCarType runs setLaneSide, which sets x from the lane table
		// for every LaneSide value.
		setCarType(CarType.SINGLE_CAR);
		setScale(0.75f);
	}

	public void turnRight() {
		Log.e(TAG, "turnRight");
		// Keeps curLane at most LANES. LANE3 is read at curLane - 1 and curLane, e.g. curLane 1
		// slides from 120 to 360.
		if (curLane < Helper.LANES) {
			// lane cur -> cur + 1
			float fromX = Helper.LANE3[curLane - 1];
			float toX = Helper.LANE3[curLane];
			// Tilting out and back takes 0.15 + 0.15 = 0.3 s, matching TURN_TIME, so the rotation
			// and the slide end together.
			registerEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new RotationModifier(0.15f, 0, TURN_ANGLE),
					new RotationModifier(0.15f, TURN_ANGLE, 0)), new MoveXModifier(Helper.TURN_TIME, fromX, toX)));
			curLane++;
		}
	}
	public void turnLeft() {
		Log.e(TAG, "turnLeft");
		if (curLane > 1) {
			// lane cur -> cur - 1
			float fromX = Helper.LANE3[curLane - 1];
			float toX = Helper.LANE3[curLane - 2];
			registerEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new RotationModifier(0.15f, 0, -TURN_ANGLE),
					new RotationModifier(0.15f, -TURN_ANGLE, 0)), new MoveXModifier(Helper.TURN_TIME, fromX, toX)));
			curLane--;
		}
	}

	public void changeLane() {
		Log.e(TAG, "changeLane");
		float rotate = -TURN_ANGLE;
		float fromX = Helper.LANE4[0];
		float toX = Helper.LANE4[1];
		// From LEFT the car tilts right and moves up its pair, e.g. a RIGHT_CAR on LEFT goes from
		// 450 to 630. A CENTER side keeps the defaults above and leaves curLane and laneSide
		// unchanged.
		switch (getLaneSide()) {
		case LEFT:
			rotate = TURN_ANGLE;
			if (getCarType() == CarType.LEFT_CAR) {
				// lane 1 -> lane 2
				fromX = Helper.LANE4[0];
				toX = Helper.LANE4[1];
			} else {
				// lane 3 -> lane 4
				fromX = Helper.LANE4[2];
				toX = Helper.LANE4[3];
			}
			curLane++;
			laneSide = LaneSide.RIGHT;
			break;
		case RIGHT:
			rotate = -TURN_ANGLE;
			if (getCarType() == CarType.LEFT_CAR) {
				// lane 2 -> lane 1
				fromX = Helper.LANE4[1];
				toX = Helper.LANE4[0];
			} else {
				// lane 4 -> lane 3
				fromX = Helper.LANE4[3];
				toX = Helper.LANE4[2];
			}

			curLane--;
			laneSide = LaneSide.LEFT;
			break;
		default:
			break;
		}
		registerEntityModifier(new ParallelEntityModifier(new SequenceEntityModifier(new RotationModifier(0.15f, 0, rotate),
				new RotationModifier(0.15f, rotate, 0)), new MoveXModifier(Helper.TURN_TIME, fromX, toX)));
	}

	public void setLaneSide(LaneSide laneSide) {
		if (Helper.LANES == 3) {
			switch (laneSide) {
			case LEFT:
				setX(Helper.LANE3[0]);
				curLane = 1;
				break;
			case CENTER:
				setX(Helper.LANE3[1]);
				curLane = 2;
				break;
			case RIGHT:
				setX(Helper.LANE3[2]);
				curLane = 3;
				break;
			default:
				break;
			}
		} else {
			switch (laneSide) {
			case LEFT:
			case CENTER:
				if (getCarType() == CarType.LEFT_CAR)
					setX(Helper.LANE4[0]);
				else
					setX(Helper.LANE4[2]);
				curLane = 1;
				break;
			case RIGHT:
				if (getCarType() == CarType.LEFT_CAR)
					setX(Helper.LANE4[1]);
				else
					setX(Helper.LANE4[3]);
				curLane = 2;
				break;
			default:
				break;
			}
		}
		
		this.laneSide = laneSide;
	}
	
	public LaneSide getLaneSide() {
		return laneSide;
	}
	
	public int getCurrentLane() {
		return curLane;
	}
	
	public void setCarType(CarType carType) {
		this.carType = carType;
		setLaneSide(getLaneSide());
	}

	public CarType getCarType() {
		return carType;
	}
}
