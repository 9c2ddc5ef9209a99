/*
 * Drives whole levels on the shared game. startLevel shows a level, confirms its dialogue pauses
 * play and taps it away. The tests then use taps on the pad's regions and enemy shots to check
 * moving, taking damage, scoring, losing lives and moving on. Reads and changes go through run or
 * call on the game thread, while waits poll between frames. Each test first sets the lives it
 * needs, because stored progress is shared with the other test classes.
 */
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
		GameHarness.show(n, () -> game.speechBubble != null && game.speechBubble.showing);
		// The tap below is sent only once phraseIndex has reached 0 or more.
		waitFor(() -> game.speechBubble.phraseIndex >= 0, 5);
		run(() -> {
			assertEquals(n, game.currentLevel);
			assertTrue(game.gamePaused);
		});
		// (200, 100) lies in the pad's lower left, away from the upper regions used for moving and
		// shooting.
		tap(200, 100);
		waitFor(() -> !game.speechBubble.showing && !game.gamePaused, 5);
	}

	/** Repeats the step every 0.3 s until the condition holds, as a player tries again. */
	private static void repeatUntil(Runnable step, BooleanSupplier condition, float seconds) {
		// Unlike waitFor, the step runs only after a false check, so a condition that holds from
		// the start sends no step at all.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!call(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + seconds + " s");
			step.run();
			sleep(300);
		}
	}

	/** An enemy's shot (the saliva a mosquito spits) sent at the bee's body. */
	private static void shootAtBee() {
		run(() -> {
			// Aims at whichever bee the level uses: the flying hitbox or the running body.
			float y = game.flyingLevel ? game.flyingBee.bodyHitbox.y : game.runningBee.bodyRect.y;
			// Takes the first shot that is not already moving. If all are moving, this pass sends
			// nothing and repeatUntil tries again 0.3 s later.
			for (Obstacle shot : game.salivaShots) {
				if (!shot.moving) {
					shot.spawn(700, y + 10, -1000);
					return;
				}
			}
		});
	}

	@Test
	void everyLevelTalksThenFliesOrRunsFightsAndScores() {
		run(() -> game.progressStore.setLives(3));
		for (int n = 1; n <= 10; n++) {
			startLevel(n);
			boolean flying = call(() -> game.flyingLevel);
			// Only levels 4 and 5 are running levels; every other level flies.
			assertEquals(n != 4 && n != 5, flying, "level " + n);

			// A tap on the pad's upper left region moves the bee up: a flap to the next lane, or a jump.
			if (flying) {
				tap(200, 450);
				waitFor(() -> game.flyingBee.getY() > 200, 5);
			} else {
				// The jump is tapped only when the bee is grounded and able to jump, and the
				// ground y is read then, so a rise of over 50 shows the tap lifted it.
				waitFor(() -> game.runningBee.canJump && !game.runningBee.inAir, 5);
				float ground = call(() -> game.runningBee.getY());
				tap(200, 450);
				waitFor(() -> game.runningBee.getY() > ground + 50, 5);
			}

			// Enemies come by themselves.
			waitFor(() -> {
				for (Enemy e : game.mosquitoes) if (e.alive) return true;
				return false;
			}, 10);

			// A shot at the bee drains the life bar.
			repeatUntil(LevelTest::shootAtBee, () -> game.scoreHud.lifeEnergy < 1000 && game.scoreHud.lifeBarWidth < 290, 10);

			// The bee's own shot (upper right region) scores on an enemy in its way: a mosquito
			// sent along the bee's lane, or, when running, the ants that come along the ground.
			float points = call(() -> game.scoreHud.pointsDisplay);
			if (flying) {
				run(() -> {
					for (Enemy e : game.mosquitoes) {
						if (!e.alive) {
							// Revives only the first dead mosquito. A running level skips this and
							// waits for the ants instead.
							e.spawn(2);
							break;
						}
					}
				});
			}
			// Shoots every 0.3 s for up to 20 s, until the shown points rise above the value read
			// before.
			repeatUntil(() -> tap(800, 450), () -> game.scoreHud.pointsDisplay > points, 20);
		}
	}

	@Test
	void anEmptyLifeBarCostsALifeAndWithNoneLeftTheGameIsOver() {
		run(() -> {
			game.progressStore.setLives(1);
			game.progressStore.setTotalPoints(700);
			game.progressStore.setDefeatedEnemies(5);
			game.progressStore.setRescuedLarvae(2);
		});
		startLevel(1);
		run(() -> assertEquals(1, game.scoreHud.livesLeft));

		// The last shot that the bar can take: the bee falls out of sight and comes back with one
		// life less and a full bar.
		run(() -> game.scoreHud.lifeEnergy = 100);
		repeatUntil(LevelTest::shootAtBee, () -> game.flyingBee.knockedOut, 5);
		// livesLeft goes from 1 to 0, yet the level goes on: only an empty bar with no lives left
		// ends the game.
		waitFor(() -> !game.flyingBee.knockedOut && game.scoreHud.livesLeft == 0, 10);
		run(() -> {
			assertEquals(1000, game.scoreHud.lifeEnergy);
			assertEquals(290, game.scoreHud.lifeBarWidth);
		});

		// With no life left, the game-over effect runs, the stats are reset and the menu returns.
		run(() -> game.scoreHud.lifeEnergy = 100);
		repeatUntil(LevelTest::shootAtBee, () -> game.gameOverEffect.active, 5);
		run(() -> assertTrue(game.gamePaused));
		waitFor(() -> game.menuScreen != null && game.menuScreen.initialized, 30);
		run(() -> {
			// After game over the stored progress is 3 lives and zero points, enemies and larvae,
			// whatever was set at the start.
			assertEquals(3, game.progressStore.getLives());
			assertEquals(0, game.progressStore.getTotalPoints());
			assertEquals(0, game.progressStore.getDefeatedEnemies());
			assertEquals(0, game.progressStore.getRescuedLarvae());
		});
	}

	/** Runs the tally's clock on by the given seconds, as its frames would. */
	private static void tallyFor(float seconds) {
		// One act call covers the whole span, so the tally sees a single large delta rather than
		// many frames.
		run(() -> game.scoreTally.act(seconds));
	}

	@Test
	void reachingTheEndTalliesThenStartsTheNextLevelAndAfterTheLastANewGame() {
		run(() -> game.progressStore.setLives(3));
		startLevel(2);
		// The progress marker just short of the end, right after a hit whose points still show;
		// the level's own clock takes it there.
		run(() -> {
			game.scoreHud.addPoints(100, 500, 300);
			game.scoreHud.levelProgress = 989;
		});
		waitFor(() -> game.getScreen() == game.resultsScreen && game.resultsScreen.ready, 30);
		// The saved level is already 3 once the results screen is ready, before the tally has run.
		run(() -> assertEquals(3, game.progressStore.getLevel()));
		// After 10.5 s of tally clock four labels are visible. Ten more seconds end the tally and
		// open level 3 with its dialogue.
		tallyFor(10.5f);
		run(() -> {
			int shown = 0;
			for (TextPopup label : game.popLabels) if (label.visible) shown++;
			assertEquals(4, shown);
		});
		tallyFor(10);
		waitFor(() -> game.getScreen() == game.level3Screen && game.speechBubble.showing, 30);
		run(() -> assertEquals(3, game.currentLevel));

		startLevel(10);
		run(() -> game.scoreHud.levelProgress = 989);
		waitFor(() -> game.getScreen() == game.resultsScreen && game.resultsScreen.ready, 30);
		// After the last level the saved level is 11, one past the end. 20.5 s of tally then start
		// a new game at level 1 with 3 lives and no points.
		run(() -> assertEquals(11, game.progressStore.getLevel()));
		tallyFor(20.5f);
		waitFor(() -> game.getScreen() == game.level1Screen && game.speechBubble.showing, 30);
		run(() -> {
			assertEquals(1, game.currentLevel);
			assertEquals(1, game.progressStore.getLevel());
			assertEquals(3, game.progressStore.getLives());
			assertEquals(0, game.progressStore.getTotalPoints());
		});
	}
}
