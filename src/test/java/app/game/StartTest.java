/*
 * Checks that the game, once started, ends on an initialised menu screen whose stage is attached
 * and with its loading texture still set.
 */
package app.game;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void startShowsTheLoadingPictureThenTheMenu() {
		GameApp game = GameHarness.game();
		// Waits, with a limit of 30, until the menu screen exists and has initialised.
		GameHarness.waitFor(() -> game.menuScreen != null && game.menuScreen.initialized, 30);
		GameHarness.run(() -> {
			assertNotNull(game.textureLoading);
			assertTrue(game.getScreen() == game.menuScreen);
			assertTrue(game.menuStage.hasParent());
		});
	}
}
