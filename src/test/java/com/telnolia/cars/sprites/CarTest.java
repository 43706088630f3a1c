/*
 * Unit-tests Car lane moves outside a running game. Cars are built directly with car1Region,
 * Helper.LANES is set per test, and move() makes one change and then a single 0.3 s update, so the
 * slide has finished before x is read. Three lanes sit at 120, 360 and 600; the four-lane pairs
 * sit at 90/270 and 450/630.
 */
package com.telnolia.cars.sprites;

import static org.junit.Assert.assertEquals;

import com.telnolia.cars.scenes.GameTest;
import com.telnolia.cars.utils.Helper;
import com.telnolia.cars.utils.ResourceManager;

import org.junit.Test;

public class CarTest extends GameTest {

	private static Car car(Car.CarType type, Car.LaneSide side) {
		Car car = new Car(0, 100, ResourceManager.getInstance().car1Region, side);
		car.setCarType(type);
		return car;
	}

	/** Moves the car and lets its 0.3 s slide finish. */
	private static float move(Car car, Runnable move) {
		move.run();
		car.onUpdate(0.3f);
		return car.getX();
	}

	@Test
	public void threeLanesMoveOneLaneUpToTheEdges() {
		start();
		Helper.LANES = 3;
		Car car = car(Car.CarType.SINGLE_CAR, Car.LaneSide.LEFT);
		assertEquals(120, car.getX(), 0);
		// Turning left in the leftmost lane keeps x at 120, just as turning right at 600 stays at
		// 600.
		assertEquals(120, move(car, car::turnLeft), 0);
		assertEquals(360, move(car, car::turnRight), 0);
		assertEquals(600, move(car, car::turnRight), 0);
		assertEquals(600, move(car, car::turnRight), 0);
		// The rightmost of three lanes is lane 3; in four lanes, 270 is lane 2.
		assertEquals(3, car.getCurrentLane());
		assertEquals(360, move(car, car::turnLeft), 0);
		// Rotation is back to 0 once the slide has finished.
		assertEquals(0, car.getRotation(), 0);
	}

	@Test
	public void fourLanesToggleEachCarWithinItsPair() {
		start();
		Helper.LANES = 4;
		Car left = car(Car.CarType.LEFT_CAR, Car.LaneSide.LEFT);
		Car right = car(Car.CarType.RIGHT_CAR, Car.LaneSide.RIGHT);
		assertEquals(90, left.getX(), 0);
		assertEquals(630, right.getX(), 0);
		assertEquals(270, move(left, left::changeLane), 0);
		assertEquals(2, left.getCurrentLane());
		assertEquals(90, move(left, left::changeLane), 0);
		assertEquals(450, move(right, right::changeLane), 0);
		// Moving the right car inward sets its side to LEFT within its pair.
		assertEquals(Car.LaneSide.LEFT, right.getLaneSide());
		assertEquals(630, move(right, right::changeLane), 0);
		// four lanes have no centre: it is placed as the left lane of the pair
		right.setLaneSide(Car.LaneSide.CENTER);
		assertEquals(450, right.getX(), 0);
	}
}
