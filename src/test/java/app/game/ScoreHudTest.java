/*
 * Drives the HUD of a started level 1 by hand to check combo scoring and damage handling. Both
 * tests share one static game, which each test reaches through level1 and which is sent back to
 * the menu after all tests.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class ScoreHudTest {

	private static GameApp game;

	/** Starts level 1, ends its dialogue and holds the world still; the HUD's clock runs only when the test says. */
	private static ScoreHud level1() {
		game = GameHarness.game();
		GameHarness.show(1, () -> game.level1Screen != null && game.level1Screen.initialized);
		return GameHarness.call(() -> {
			game.speechBubble.onTap(4);
			game.gamePaused = true;
			game.scoreHud.act(2f);
			return game.scoreHud;
		});
	}

	/** Leaves the shared game on the menu, where a start leaves it. */
	@AfterAll
	static void backToTheMenu() {
		GameHarness.showMenu();
	}

	@Test
	void comboMultipliesUpToFiveWithin1_8sThenLapses() {
		ScoreHud hud = level1();
		GameHarness.run(() -> {
			float start = hud.pointsDisplay;
			float earned = hud.pointsEarned;
			// Each add within the lapse window raises the combo by one, capped at 5, so the six
			// adds earn 100·(1+2+3+4+5+5) = 2000.
			int[] combos = {1, 2, 3, 4, 5, 5};
			for (int combo : combos) {
				float before = hud.pointsDisplay;
				hud.addPoints(100, 500, 300);
				assertEquals(combo, hud.comboLevel);
				assertEquals(before + 100 * combo, hud.pointsDisplay);
				// 1.7 s keeps the combo alive for the next add.
				hud.act(1.7f);
			}
			assertEquals(2000, hud.pointsDisplay - start);
			assertEquals(2000, hud.pointsEarned - earned);
			// 1.7 + 0.2 = 1.9 s since the last add passes the lapse time, so the combo resets.
			hud.act(0.2f);
			assertEquals(0, hud.comboLevel);
			hud.addPoints(100, 500, 300);
			// After a lapse the next add counts at level 1, giving only +100.
			assertEquals(2100, hud.pointsDisplay - start);
		});
	}

	@Test
	void damageWaitsOutItsCooldownAndAnEmptyBarWithNoLifeLeftEndsTheGame() {
		ScoreHud hud = level1();
		GameHarness.run(() -> {
			// With no spare life, emptying the bar must end the game instead of using a life.
			hud.livesLeft = 0;
			hud.takeDamage(300);
			assertEquals(700, hud.lifeEnergy);
			// 700 energy draws a 203-wide bar.
			assertEquals(203, hud.lifeBarWidth, 0.01);
			hud.takeDamage(300);
			// Hits at 0 s and 0.15 s after the first are both ignored, while one at 0.21 s lands,
			// so the cooldown falls between those times.
			hud.act(0.15f);
			hud.takeDamage(300);
			assertEquals(700, hud.lifeEnergy);
			hud.act(0.06f);
			hud.takeDamage(300);
			assertEquals(400, hud.lifeEnergy);
			assertFalse(game.gameOverEffect.active);

			// Emptied with no life left, the bar stays a sliver, the game-over effect starts and the
			// play is counted.
			int played = hud.playCount;
			// Lets the cooldown run out so the killing hit counts.
			hud.act(0.3f);
			hud.takeDamage(1000);
			assertEquals(2, hud.lifeBarWidth);
			assertTrue(game.gameOverEffect.active);
			assertTrue(game.gamePaused);
			assertEquals(played + 1, game.progressStore.getPlayCount());
		});
	}
}
