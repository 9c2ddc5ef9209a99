package app.game;

import static app.game.GameHarness.call;
import static app.game.GameHarness.run;
import static app.game.GameHarness.sleep;
import static app.game.GameHarness.tap;
import static app.game.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** The levels: dialogue, play, losing and winning, driven through taps on the level's pad. */
class LevelTest {

	private static final GameApp game = GameHarness.game();

	/** Leaves the shared game on the menu, where a start leaves it. */
	@AfterAll
	static void backToTheMenu() {
		GameHarness.showMenu();
	}

	/** Shows level n, checks that its dialogue holds play, and ends it with a tap on the pad. */
	static void startLevel(int n) {
		GameHarness.show(n, () -> game.activeStage != null && game.activeStage.showing);
		waitFor(() -> game.activeStage.charIndex >= 0, 5);
		run(() -> {
			assertEquals(n, game.lives);
			assertTrue(game.gamePaused);
		});
		tap(200, 100);
		waitFor(() -> !game.activeStage.showing && !game.gamePaused, 5);
	}

	/** Repeats the step every 0.3 s until the condition holds, as a player tries again. */
	private static void repeatUntil(Runnable step, BooleanSupplier condition, float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!call(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + seconds + " s");
			step.run();
			sleep(300);
		}
	}

	/** An enemy's shot (the rocket a mosquito fires) sent at the bee's body. */
	private static void shootAtBee() {
		run(() -> {
			float y = game.musicOn ? game.scoreBoard.headHitbox.y : game.audio.bodyRect.y;
			for (Obstacle rocket : game.rockets) {
				if (!rocket.moving) {
					rocket.spawn(700, y + 10, -1000);
					return;
				}
			}
		});
	}

	@Test
	void everyLevelTalksThenFliesOrRunsFightsAndScores() {
		run(() -> game.assets.setLives(3));
		for (int n = 1; n <= 10; n++) {
			startLevel(n);
			boolean flying = call(() -> game.musicOn);
			assertEquals(n != 4 && n != 5, flying, "level " + n);

			// A tap on the pad's upper left region moves the bee up: a flap to the next lane, or a jump.
			if (flying) {
				tap(200, 450);
				waitFor(() -> game.scoreBoard.getY() > 200, 5);
			} else {
				waitFor(() -> game.audio.canJump && !game.audio.isSpinning, 5);
				float ground = call(() -> game.audio.getY());
				tap(200, 450);
				waitFor(() -> game.audio.getY() > ground + 50, 5);
			}

			// Enemies come by themselves.
			waitFor(() -> {
				for (Enemy e : game.gauges) if (e.alive) return true;
				return false;
			}, 10);

			// A shot at the bee drains the life bar.
			repeatUntil(LevelTest::shootAtBee, () -> game.input.countdown < 1000 && game.input.barWidth < 290, 10);

			// The bee's own shot (upper right region) scores on an enemy in its way: a mosquito
			// sent along the bee's lane, or, when running, the ants that come along the ground.
			float points = call(() -> game.input.pointsDisplay);
			if (flying) {
				run(() -> {
					for (Enemy e : game.gauges) {
						if (!e.alive) {
							e.spawn(2);
							break;
						}
					}
				});
			}
			repeatUntil(() -> tap(800, 450), () -> game.input.pointsDisplay > points, 20);
		}
	}

	@Test
	void anEmptyLifeBarCostsALifeAndWithNoneLeftTheGameIsOver() {
		run(() -> {
			game.assets.setLives(1);
			game.assets.setTotalPoints(700);
			game.assets.setDefeatedEnemies(5);
			game.assets.setRescuedLarvae(2);
		});
		startLevel(1);
		run(() -> assertEquals(1, game.input.livesLeft));

		// The last shot that the bar can take: the bee falls out of sight and comes back with one
		// life less and a full bar.
		run(() -> game.input.countdown = 100);
		repeatUntil(LevelTest::shootAtBee, () -> game.scoreBoard.falling, 5);
		waitFor(() -> !game.scoreBoard.falling && game.input.livesLeft == 0, 10);
		run(() -> {
			assertEquals(1000, game.input.countdown);
			assertEquals(290, game.input.barWidth);
		});

		// With no life left, the game-over effect runs, the stats are reset and the menu returns.
		run(() -> game.input.countdown = 100);
		repeatUntil(LevelTest::shootAtBee, () -> game.gameOverEffect.active, 5);
		run(() -> assertTrue(game.gamePaused));
		waitFor(() -> game.menuScreen != null && game.menuScreen.initialized, 30);
		run(() -> {
			assertEquals(3, game.assets.getLives());
			assertEquals(0, game.assets.getTotalPoints());
			assertEquals(0, game.assets.getDefeatedEnemies());
			assertEquals(0, game.assets.getRescuedLarvae());
		});
	}

	/** Runs the tally's clock on by the given seconds, as its frames would. */
	private static void tallyFor(float seconds) {
		run(() -> game.gameOverOverlay.act(seconds));
	}

	@Test
	void reachingTheEndTalliesThenStartsTheNextLevelAndAfterTheLastANewGame() {
		run(() -> game.assets.setLives(3));
		startLevel(2);
		// The progress marker just short of the end, right after a hit whose points still show;
		// the level's own clock takes it there.
		run(() -> {
			game.input.addPoints(100, 500, 300);
			game.input.wobbleTime = 989;
		});
		waitFor(() -> game.getScreen() == game.credits && game.credits.ready, 30);
		run(() -> assertEquals(3, game.assets.getLevel()));
		tallyFor(10.5f);
		run(() -> {
			int shown = 0;
			for (TextPopup label : game.popLabels) if (label.visible) shown++;
			assertEquals(4, shown);
		});
		tallyFor(10);
		waitFor(() -> game.getScreen() == game.level3Screen && game.activeStage.showing, 30);
		run(() -> assertEquals(3, game.lives));

		startLevel(10);
		run(() -> game.input.wobbleTime = 989);
		waitFor(() -> game.getScreen() == game.credits && game.credits.ready, 30);
		run(() -> assertEquals(11, game.assets.getLevel()));
		tallyFor(20.5f);
		waitFor(() -> game.getScreen() == game.level1Screen && game.activeStage.showing, 30);
		run(() -> {
			assertEquals(1, game.lives);
			assertEquals(1, game.assets.getLevel());
			assertEquals(3, game.assets.getLives());
			assertEquals(0, game.assets.getTotalPoints());
		});
	}
}
