/*
 * Tests the dialogue bubble both on its own phrase table and inside a started level 1. The table
 * test needs no game. The other tests share one static game, whose dialogue they drive by calls to
 * act or by real taps. Any test that changes shared state puts it back: the pause flag, or the
 * level's phrase row, which is restored in a finally block. The game is returned to the menu after
 * all tests.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class SpeechBubbleTest {

	private static GameApp game;

	private static SpeechBubble level1() {
		game = GameHarness.game();
		GameHarness.show(1, () -> game.level1Screen != null && game.level1Screen.initialized);
		return GameHarness.call(() -> game.speechBubble);
	}

	/** Leaves the shared game on the menu, where a start leaves it. */
	@AfterAll
	static void backToTheMenu() {
		GameHarness.showMenu();
	}

	@Test
	void everyLevelSaysAPhraseThenEnds() {
		PhraseLayout layout = new PhraseLayout();
		for (int language = 0; language < 2; language++) {
			for (int level = 1; level <= 10; level++) {
				Phrase[] row = layout.phrases[language][level];
				// Every row, in both languages, opens with a non-empty phrase whose avatar lies in
				// 1..36, and closes with an empty-text end marker.
				assertTrue(row[0].text.length() > 0 && row[0].avatar >= 1 && row[0].avatar <= 36, language + "/" + level);
				assertEquals("", row[row.length - 1].text, language + "/" + level);
			}
		}
	}

	@Test
	void phrasesHoldThePlayUntilTheEndMarker() {
		SpeechBubble talk = level1();
		GameHarness.run(() -> {
			talk.show();
			// Nothing shows for the first 0.6 s; the first phrase appears by 0.61 s.
			talk.act(0.6f);
			assertEquals(-1, talk.phraseIndex);
			talk.act(0.01f);
			assertEquals(0, talk.phraseIndex);
			assertEquals(1, talk.sizeTier);
			assertEquals(1, talk.avatarIndex);
			assertTrue(game.gamePaused);
			// A short phrase stays 3.5 s, then the end marker lets play start.
			talk.act(3.3f);
			assertTrue(talk.showing);
			talk.act(0.3f);
			assertFalse(talk.showing);
			assertFalse(game.gamePaused);
			// Puts the pause back so the next test starts from a still world.
			game.gamePaused = true;
		});
	}

	@Test
	void twoFlippedPhrasesInARowShowTheAvatarOnTheSameSide() {
		SpeechBubble talk = level1();
		GameHarness.call(() -> {
			Phrase[][] rows = ((PhraseLayout) field(talk, "layout")).phrases[game.language];
			Phrase[] row = rows[game.currentLevel];
			// The level's row is replaced by two flipped phrases followed by the row's own end
			// marker, so the dialogue still ends.
			rows[game.currentLevel] = new Phrase[] {new Phrase("a", 1, true, 2, 1), new Phrase("b", 1, true, 2, 1), row[row.length - 1]};
			try {
				talk.show();
				talk.act(0.6f);
				talk.act(0.01f);
				Object side = field(talk, "drawX");
				// After one more second the second phrase is showing, and its avatar side must
				// equal the first one's.
				talk.act(1f);
				assertEquals(1, talk.phraseIndex);
				assertEquals(side, field(talk, "drawX"));
			} finally {
				rows[game.currentLevel] = row;
			}
			return null;
		});
	}

	/**
	 * Reads a private field by reflection, for state the tests cannot otherwise reach.
	 */
	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	void aTapSkipsTheDialogueButNotAGameOverPause() {
		SpeechBubble talk = level1();
		// A tap on the top centre skips the whole dialogue.
		GameHarness.tap(500, 500);
		assertFalse(GameHarness.call(() -> talk.showing || game.gamePaused));

		// With no dialogue showing, as in the game over, even the skipping tap leaves the game paused.
		GameHarness.run(() -> game.gamePaused = true);
		GameHarness.tap(500, 500);
		assertTrue(GameHarness.call(() -> game.gamePaused && !talk.showing));
	}
}
