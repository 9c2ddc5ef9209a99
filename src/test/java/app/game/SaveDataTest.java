/*
 * Checks that SaveData's two step methods integrate constant acceleration exactly. Sixty frames of
 * a jump match the closed form: the peak is 1000·0.5 − ½·2000·0.5² = 250.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SaveDataTest {

	@Test
	void aJumpOf1000UnderGravity2000PeaksAtHalfASecondAndLandsAtOne() {
		SaveData steps = new SaveData();
		float y = 0, v = 1000, dt = 1 / 60f;
		for (int frame = 1; frame <= 60; frame++) {
			// The position must step before the velocity, because advancePosition needs the
			// frame's starting velocity.
			y = steps.advancePosition(y, v, -2000, dt);
			v = steps.advanceVelocity(v, -2000, dt);
			if (frame == 30) assertEquals(250, y, 0.05);
		}
		assertEquals(0, y, 0.05);
		assertEquals(-1000, v, 0.05);
		// One step: the position with the old velocity, then the velocity.
		assertEquals(12.25f, steps.advancePosition(10, 4, 2, 0.5f));
		assertEquals(5f, steps.advanceVelocity(4, 2, 0.5f));
	}
}
