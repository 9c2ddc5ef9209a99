/*
 * Checks, on level 4, the terrain's floor and landing queries, and that blocks keep being recycled
 * so ground stays on screen. box builds a hitbox. groundOnScreen samples every 16 px across the
 * 1024-wide screen for a floor. Both queries return -2000 where there is nothing to stand or land
 * on.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Rectangle;

class ObstacleSpawnerTest {

	private static Rectangle box(float x, float y, float width, float height) {
		Rectangle r = new Rectangle();
		r.set(x, y, width, height);
		return r;
	}

	private static boolean groundOnScreen(ObstacleSpawner terrain) {
		for (int x = 0; x < 1024; x += 16) {
			// Any result above -2000 at a sampled x counts as ground.
			if (terrain.findFloorBelow(box(x, 0, 1, 1)) > -2000) return true;
		}
		return false;
	}

	/** Leaves the shared game on the menu, where a start leaves it. */
	@AfterAll
	static void backToTheMenu() {
		GameHarness.showMenu();
	}

	@Test
	void blocksGiveFloorsAndLandingsAndKeepComing() {
		GameApp game = GameHarness.game();
		GameHarness.show(4, () -> game.level4Screen != null && game.level4Screen.initialized);
		GameHarness.run(() -> {
			// Taps the dialogue away so the terrain runs. reset then act(0) places the opening
			// line without moving it.
			game.speechBubble.onTap(4);
			ObstacleSpawner terrain = game.terrain;
			terrain.reset();
			terrain.act(0);

			// The first block's top, less 45, is the floor under a body within it (tops lie 85..275).
			float floor = terrain.findFloorBelow(box(100, 0, 120, 80));
			assertTrue(floor >= 40 && floor <= 230, "floor " + floor);
			// The runner lands on it from within 65 of the top, not from deep inside the block.
			assertEquals(floor, terrain.findCeilingAbove(box(100, floor + 15, 120, 80)));
			assertEquals(-2000, terrain.findCeilingAbove(box(100, floor - 55, 120, 80)));
			// The sixth place of the opening line is a gap: nothing to stand or land on.
			assertEquals(-2000, terrain.findFloorBelow(box(1550, 0, 100, 80)));
			assertEquals(-2000, terrain.findCeilingAbove(box(1550, floor + 15, 100, 80)));

			// Blocks pass at 400 px/s and are recycled at the end of the line: over 30 s, far more
			// than the line's length, the screen always has ground.
			int placed = terrain.patternCursor;
			// 120 steps of 0.25 s make the 30 s, about 12000 px of travel at 400 px/s.
			for (int step = 0; step < 120; step++) {
				terrain.act(0.25f);
				assertTrue(groundOnScreen(terrain), "no ground after " + (step + 1) * 0.25f + " s");
			}
			// patternCursor counts blocks placed. At least 35 new blocks must have been placed
			// over the run.
			assertTrue(terrain.patternCursor - placed >= 35, "blocks recycled: " + (terrain.patternCursor - placed));
			// Pauses the level, so it does not go on running until the menu is shown.
			game.gamePaused = true;
		});
	}
}
