/*
 * Plays level 2 to its end. Then, as on a fresh start, it builds a new GameApp whose "bee"
 * preferences are read from the file on disk. Its ProgressStore must show the level, lives,
 * points, play count, defeated enemies and rescued larvae the finished level left behind.
 */
package app.game;

import static app.game.GameHarness.run;
import static app.game.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;

class ProgressTest {

	private static final GameApp game = GameHarness.game();

	/** Leaves the shared game on the menu, where a start leaves it. */
	@AfterAll
	static void backToTheMenu() {
		GameHarness.showMenu();
	}

	@Test
	void whatALevelSavesIsReadBackOnTheNextStart() {
		run(() -> {
			game.progressStore.setLives(2);
			game.progressStore.setTotalPoints(1500);
			game.progressStore.setPlayCount(4);
			game.progressStore.setDefeatedEnemies(6);
			game.progressStore.setRescuedLarvae(1);
		});
		LevelTest.startLevel(2);
		run(() -> game.scoreHud.levelProgress = 989);
		// Waits only for the results screen; by then the saved level is 3, as asserted below.
		waitFor(() -> game.getScreen() == game.resultsScreen, 30);

		// The next start: the "bee" preferences read afresh from the file the game wrote, under a
		// new game's ProgressStore.
		GameApp next = new GameApp(null);
		next.preferences = new Lwjgl3Preferences("bee", ".prefs/");
		ProgressStore saved = new ProgressStore(next);
		assertEquals(3, saved.getLevel());
		assertEquals(2, saved.getLives());
		assertEquals(1500, saved.getTotalPoints());
		// The play count set to 4 reads back as 5, one more than was set before the level was
		// played.
		assertEquals(5, saved.getPlayCount());
		assertEquals(6, saved.getDefeatedEnemies());
		assertEquals(1, saved.getRescuedLarvae());
	}
}
