/*
 * Presses each main-menu button with a tap on its centre and checks what follows: the layout and
 * icons for each language, Play starting or resuming, the help cover, the language toggle with its
 * saved value and message, exit, and the buttons that reach the Platform. Calls on Gdx.app or
 * game.platform are observed by swapping in a java.lang.reflect.Proxy that logs each call. The
 * real object is put back in a finally block, so later tests get it whatever happens.
 */
package app.game;

import static app.game.GameHarness.call;
import static app.game.GameHarness.run;
import static app.game.GameHarness.tap;
import static app.game.GameHarness.showMenu;
import static app.game.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/** The main menu's jobs, each through a tap on its button. */
class MenuTest {

	private static final GameApp game = GameHarness.game();

	/** Leaves the shared game on the menu, where a start leaves it. */
	@AfterAll
	static void backToTheMenu() {
		showMenu();
	}

	/** A tap on the middle of a menu button; its action runs a few frames later. */
	private static void press(int button) {
		// Position and size are read on the game thread, then the centre is tapped. press returns
		// before the button's action runs, so callers wait for its effect.
		float[] at = call(() -> new float[] {
				game.buttons[button].getX() + game.buttons[button].getWidth() / 2,
				game.buttons[button].getY() + game.buttons[button].getHeight() / 2 });
		tap(at[0], at[1]);
	}

	/** Whether a message shows where the language button writes it. */
	private static boolean messageShown() {
		for (TextPopup label : game.popLabels) {
			// The match is on the exact float position 370, 250; a visible label anywhere else is
			// not counted.
			if (label.visible && label.getX() == 370 && label.getY() == 250) return true;
		}
		return false;
	}

	/** A stand-in for `real` of type `type` that records each call's name and arguments. */
	@SuppressWarnings("unchecked")
	private static <T> T recording(Class<T> type, T real, List<String> calls, String... withheld) {
		// Each call is logged as the method name plus Arrays.toString of its arguments, even when
		// withheld. A withheld method returns null and never reaches the real object, so "exit" is
		// recorded without closing the application.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
			if (List.of(withheld).contains(method.getName())) return null;
			try {
				return method.invoke(real, args);
			} catch (InvocationTargetException e) {
				// Rethrows the real object's own exception instead of the reflection wrapper.
				throw e.getCause();
			}
		});
	}

	@Test
	void menuIsLaidOutForTheSavedLanguage() {
		// Language 1 first, then 0, so the test leaves the menu laid out for language 0.
		for (int language : new int[] {1, 0}) {
			run(() -> game.progressStore.setLanguage(language));
			showMenu();
			run(() -> {
				GameAssets r = game.resources;
				assertEquals(language, game.language);
				assertSame(language == 1 ? r.jugarRegion : r.playRegion, game.buttons[2].icon);
				assertSame(r.tutorialRegion, game.buttons[3].icon);
				assertSame(language == 1 ? r.idiomaRegion : r.languageRegion, game.buttons[4].icon);
				assertSame(language == 1 ? r.salirRegion : r.exitRegion, game.buttons[5].icon);
				// Expected actionMode for buttons 0 to 9 in order. For example, button 2, the one
				// press(2) uses for Play, has mode 0, and button 6 has 999.
				int[] modes = {5, 6, 0, 1, 4, 3, 999, 2, 7, 8};
				for (int i = 0; i < modes.length; i++) {
					assertTrue(game.buttons[i].visible);
					assertEquals(modes[i], game.buttons[i].actionMode);
				}
				assertEquals(730, game.buttons[2].getX());
				assertEquals(340, game.buttons[2].getY());
				assertTrue(game.menuStage.hasParent());
			});
		}
	}

	@Test
	void playStartsANewGameOrResumesTheSavedLevel() {
		run(() -> {
			// After the reset the saved level is 0, as the platform test checks. Play then starts
			// a new game at level 1, replacing these 1 life and 500 points with 3 and 0.
			game.platform.resetProgress();
			game.progressStore.setLives(1);
			game.progressStore.setTotalPoints(500);
		});
		showMenu();
		press(2);
		waitFor(() -> game.getScreen() == game.level1Screen && game.speechBubble.showing, 30);
		run(() -> {
			assertEquals(1, game.currentLevel);
			assertEquals(1, game.progressStore.getLevel());
			assertEquals(3, game.progressStore.getLives());
			assertEquals(0, game.progressStore.getTotalPoints());
		});

		run(() -> {
			// With level 7 saved, Play resumes there and keeps the 2 saved lives.
			game.progressStore.setLevel(7);
			game.progressStore.setLives(2);
		});
		showMenu();
		press(2);
		waitFor(() -> game.getScreen() == game.level7Screen && game.speechBubble.showing, 30);
		run(() -> {
			assertEquals(7, game.currentLevel);
			assertEquals(7, game.progressStore.getLevel());
			assertEquals(2, game.progressStore.getLives());
		});
	}

	@Test
	void helpOpensTheCoverAndATapClosesIt() {
		showMenu();
		press(3);
		waitFor(() -> game.helpOverlay.visible, 5);
		// The cover takes the tap, so the Play button beneath it is not pressed.
		float[] play = call(() -> new float[] {game.buttons[2].getX() + 10, game.buttons[2].getY() + 10});
		tap(play[0], play[1]);
		run(() -> {
			assertFalse(game.helpOverlay.visible);
			assertFalse(game.buttons[2].pressed);
		});
	}

	@Test
	void languageTogglesSaysSoIsSavedAndChangesTheButtons() {
		run(() -> game.progressStore.setLanguage(0));
		showMenu();
		for (int language : new int[] {1, 0}) {
			// Waits for the previous press to release and its message to go, so this press is not
			// lost and the message checked below is its own.
			waitFor(() -> !game.buttons[4].pressed && !messageShown(), 5);
			press(4);
			waitFor(() -> game.progressStore.getLanguage() == language, 5);
			run(() -> {
				assertEquals(language, game.language);
				// Read straight from the "bee" preferences, not only through progressStore.
				assertEquals(language, Gdx.app.getPreferences("bee").getInteger("bee.Language"));
				assertSame(language == 1 ? game.resources.jugarRegion : game.resources.playRegion, game.buttons[2].icon);
				assertSame(language == 1 ? game.resources.salirRegion : game.resources.exitRegion, game.buttons[5].icon);
				assertTrue(messageShown());
			});
		}
	}

	@Test
	void exitAsksTheApplicationToQuit() {
		showMenu();
		List<String> calls = new ArrayList<>();
		Application real = call(() -> Gdx.app);
		// While the proxy is in place, the harness's own postRunnable calls also pass through it
		// and are logged; only "exit" is kept from the real application.
		run(() -> Gdx.app = recording(Application.class, real, calls, "exit"));
		try {
			press(5);
			waitFor(() -> calls.contains("exit"), 5);
		} finally {
			run(() -> Gdx.app = real);
		}
	}

	@Test
	void platformButtonsReachTheDesktopPlatform() {
		showMenu();
		List<String> calls = new ArrayList<>();
		Platform real = game.platform;
		assertTrue(real instanceof DesktopPlatform);
		run(() -> {
			game.platform = recording(Platform.class, real, calls);
			// saved is copied after level 5 is stored, so the unpaid purchase press must leave
			// every stored key and value exactly as they were.
			game.progressStore.setLevel(5);
		});
		try {
			Map<String, ?> saved = call(() -> new HashMap<>(Gdx.app.getPreferences("bee").get()));
			press(9);
			waitFor(() -> calls.contains("purchaseFullGame"), 5);
			// Unpaid: nothing is unlocked or saved, and the menu stays.
			run(() -> {
				assertEquals(saved, Gdx.app.getPreferences("bee").get());
				assertSame(game.menuScreen, game.getScreen());
			});
			press(7);
			waitFor(() -> calls.contains("share"), 5);
			// A hidden button takes no press; shown again, it does.
			run(() -> game.buttons[0].visible = false);
			press(0);
			// Nothing should happen, so there is no condition to wait for; a fixed 700 ms gives a
			// press time to act before the check.
			GameHarness.sleep(700);
			assertFalse(calls.contains("showLeaderboards"));
			run(() -> game.buttons[0].visible = true);
			press(0);
			waitFor(() -> calls.contains("showLeaderboards"), 5);
			press(8);
			waitFor(() -> calls.contains("resetProgress"), 5);
			run(() -> {
				// After resetProgress the preferences are empty and the store reads level 0.
				assertTrue(Gdx.app.getPreferences("bee").get().isEmpty());
				assertEquals(0, game.progressStore.getLevel());
			});

			// Score submission and achievements go out from the saved progress.
			run(() -> {
				game.progressStore.setTotalPoints(1234.9f);
				game.progressStore.setPlayCount(10);
			});
			// Checked without a wait, so the setters must have called the platform by the time
			// they returned. 1234.9 is expected to be submitted as 1234, with the fraction
			// dropped.
			assertTrue(calls.contains("submitScore[1234]"));
			assertTrue(calls.contains("unlockPlayed10Achievement"));
		} finally {
			run(() -> game.platform = real);
		}
	}
}
