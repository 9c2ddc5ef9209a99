/*
 * Steps one backdrop through levels 1 to 10 and records whether each level stays a flying level
 * and which tint it picks. Tints are matched by identity against the backdrop's own colour fields.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Color;

class ScrollingBackdropTest {

	@Test
	void levelsFourAndFiveAreRunAndEachLevelHasItsTint() {
		GameApp game = GameHarness.game();
		String seen = GameHarness.call(() -> {
			boolean flying = game.flyingLevel;
			StringBuilder out = new StringBuilder();
			ScrollingBackdrop backdrop = new ScrollingBackdrop(game);
			for (int level = 1; level <= 10; level++) {
				// The flag is forced to true before every reset, so a "run" result shows that
				// reset itself cleared it.
				game.flyingLevel = true;
				backdrop.reset(level);
				Color tint = backdrop.layerTint;
				out.append(level).append(game.flyingLevel ? " fly " : " run ")
						.append(tint == backdrop.brownColor ? "brown" : tint == backdrop.blueColor ? "blue"
								: tint == backdrop.goldColor ? "gold" : tint == backdrop.whiteColor ? "white" : "?")
						.append("; ");
			}
			// The backdrop is released and the game's flag restored, so later tests see the game
			// as it was.
			backdrop.release();
			game.flyingLevel = flying;
			return out.toString();
		});
		assertEquals("1 fly white; 2 fly white; 3 fly white; 4 run brown; 5 run brown; 6 fly white; 7 fly gold; "
				+ "8 fly blue; 9 fly blue; 10 fly brown; ", seen);
	}
}
