package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SaveDataTest {

	@Test
	void aJumpOf1000UnderGravity2000PeaksAtHalfASecondAndLandsAtOne() {
		SaveData steps = new SaveData();
		float y = 0, v = 1000, dt = 1 / 60f;
		for (int frame = 1; frame <= 60; frame++) {
			y = steps.nextPosition(y, v, -2000, dt);
			v = steps.nextVelocity(v, -2000, dt);
			if (frame == 30) assertEquals(250, y, 0.05);
		}
		assertEquals(0, y, 0.05);
		assertEquals(-1000, v, 0.05);
		// Every caller's names take the same step: the position with the old velocity, then the velocity.
		float[] step = {steps.advancePosition(10, 4, 2, 0.5f), steps.updatePosition(10, 4, 2, 0.5f),
				steps.integratePosition(10, 4, 2, 0.5f), steps.advanceVelocity(4, 2, 0.5f),
				steps.updateVelocity(4, 2, 0.5f), steps.integrateVelocity(4, 2, 0.5f)};
		assertEquals("[12.25, 12.25, 12.25, 5.0, 5.0, 5.0]", java.util.Arrays.toString(step));
	}
}
