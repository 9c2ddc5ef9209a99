/*
 * Checks ProgressStore against the preferences it writes and the Platform it reports to. The tests
 * cover which setter values unlock achievements and how a score is submitted, the defaults a first
 * start saves, and the key each value is stored under. Each test works on the game thread and ends
 * with the platform's resetProgress, leaving saved progress cleared for the other test classes.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class ProgressStoreTest {

	/** A Platform that only records the calls the store makes. */
	private static Platform recorder(List<String> calls) {
		// Does nothing but record, so the store's effect is read from the call list in order.
		return new Platform() {
			public void showAds() { calls.add("ads"); }
			public void share() { calls.add("share"); }
			public void showLeaderboards() { calls.add("leaderboards"); }
			public void resetProgress() { calls.add("reset"); }
			public void purchaseFullGame() { calls.add("purchase"); }
			public void submitScore(int score) { calls.add("score " + score); }
			public void unlockLarvaeAchievement() { calls.add("larvae"); }
			public void unlockPlayed10Achievement() { calls.add("played10"); }
			public void unlockPlayed20Achievement() { calls.add("played20"); }
			public void unlockPlayed50Achievement() { calls.add("played50"); }
			public void unlockMosquitoAchievement() { calls.add("mosquitoes"); }
		};
	}

	@Test
	void achievementsUnlockAtTheirThresholdsAndScoresAreSubmittedWhole() {
		GameApp game = GameHarness.game();
		List<String> calls = new ArrayList<>();
		GameHarness.run(() -> {
			Platform platform = game.platform;
			game.platform = recorder(calls);
			try {
				ProgressStore store = game.progressStore;
				// 29, 9 and 49 are one short of a threshold and must record nothing; each
				// following call gives the first value that unlocks.
				store.setRescuedLarvae(29);
				store.setRescuedLarvae(30);
				store.setPlayCount(9);
				// The expected list shows that every played achievement at or below the count is
				// unlocked again on each call: 20 gives played10 and played20, and 50 gives all
				// three.
				store.setPlayCount(10);
				store.setPlayCount(20);
				store.setPlayCount(50);
				store.setMosquitosKilled(49);
				store.setMosquitosKilled(50);
				store.setTotalPoints(1234.9f);
			} finally {
				// Runs even if a setter throws, so the recorder never stays installed. The reset
				// then reaches the real platform.
				game.platform = platform;
				platform.resetProgress();
			}
		});
		assertEquals(List.of("larvae", "played10", "played10", "played20", "played10", "played20", "played50",
				"mosquitoes", "score 1234"), calls);
	}

	@Test
	void aFirstStartSavesTheDefaultLevelLivesAndLanguage() {
		GameApp game = GameHarness.game();
		int[] read = GameHarness.call(() -> {
			// The reset comes before construction, so the new store finds nothing saved. It is
			// expected to read level 1, 3 lives and language 1.
			game.platform.resetProgress();
			ProgressStore store = new ProgressStore(game);
			int[] values = {store.getLevel(), store.getLives(), store.getLanguage()};
			game.platform.resetProgress();
			return values;
		});
		assertEquals("[1, 3, 1]", java.util.Arrays.toString(read));
	}

	@Test
	void eachValueIsSavedUnderItsKeyAndReadBack() throws Exception {
		GameApp game = GameHarness.game();
		Properties file = new Properties();
		ProgressStore store = game.progressStore;
		float[] read = GameHarness.call(() -> {
			store.setLevel(7);
			store.setLives(2);
			store.setLanguage(1);
			store.setPlayCount(4);
			store.setMosquitosKilled(12);
			store.setDefeatedEnemies(33);
			store.setRescuedLarvae(5);
			store.setTotalPoints(45000);
			store.setLevelPoints(8000);
			// Reads the file the desktop backend keeps under the user's home at .prefs/bee, in
			// Java's XML properties format. The setters must already have written it.
			try (InputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".prefs/bee"))) {
				file.loadFromXML(in);
			}
			float[] values = {store.getLevel(), store.getLives(), store.getLanguage(), store.getPlayCount(),
					store.getMosquitosKilled(), store.getDefeatedEnemies(), store.getRescuedLarvae(),
					store.getTotalPoints(), store.getLevelPoints()};
			game.platform.resetProgress();
			return values;
		});
		// Every value is read back as a float, so whole numbers print as, for example, 7.0.
		assertEquals("[7.0, 2.0, 1.0, 4.0, 12.0, 33.0, 5.0, 45000.0, 8000.0]", java.util.Arrays.toString(read));
		String[] keys = {"Nivel", "Vidas", "Language", "VecesJugadas", "ZancudosMuertos", "EnemigosDerrotados",
				"LarvasRescatadas", "PuntosAcumulados", "PuntosNivel"};
		for (int i = 0; i < keys.length; i++) {
			// Each key carries the "bee." prefix. The stored text is parsed as a float, so "7" and
			// "7.0" both match.
			assertEquals(read[i], Float.parseFloat(file.getProperty("bee." + keys[i])), keys[i]);
		}
	}
}
