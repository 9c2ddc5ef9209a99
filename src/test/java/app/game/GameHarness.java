/*
 * Starts the game once per JVM on a daemon thread and lets tests run steps on the game's own
 * thread and block for their result. game() polls Gdx.graphics until the window's listener can be
 * taken as the GameApp. call posts a step with postRunnable and waits on a future that the step
 * completes or fails; run, waitFor, show and tap are all built on it. Tests call game() first,
 * because the other helpers use Gdx.app and the static game field.
 */
package app.game;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;

/**
 * Starts the game once for the whole test run, as DesktopLauncher does, and runs the tests' steps
 * on the game's own thread between frames.
 */
final class GameHarness {

	private static GameApp game;

	private GameHarness() {
	}

	/**
	 * synchronized, so concurrent first callers launch only one game.
	 */
	static synchronized GameApp game() {
		if (game == null) {
			Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]), "game");
			// A daemon thread, so the still-running window loop does not keep the JVM alive after
			// the tests.
			thread.setDaemon(true);
			thread.start();
			long end = System.currentTimeMillis() + 30000;
			while (game == null && System.currentTimeMillis() < end) {
				// Until the launcher has made the window, this instanceof test fails and the loop
				// keeps waiting.
				if (Gdx.graphics instanceof Lwjgl3Graphics) {
					game = (GameApp) ((Lwjgl3Graphics) Gdx.graphics).getWindow().getListener();
				}
				sleep(50);
			}
			// After 30 s without a window the caller fails. game stays null, so a later call
			// launches again.
			if (game == null) throw new IllegalStateException("the game did not start");
		}
		return game;
	}

	static <T> T call(Callable<T> step) {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				// Any Throwable, assertion errors included, goes into the future, so the failure
				// surfaces on the test thread rather than the game thread.
				result.complete(step.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		try {
			// Waits at most 20 s. A timeout, or the step's own failure, comes out wrapped in an
			// IllegalStateException.
			return result.get(20, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static void run(Runnable step) {
		call(() -> {
			step.run();
			return null;
		});
	}

	/** Waits, frame by frame, until the condition holds on the game's thread. */
	static void waitFor(BooleanSupplier condition, float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		// Each check is its own call, read between frames. The deadline is checked only after a
		// false result, so a condition that is already true never times out.
		while (!call(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + seconds + " s");
			sleep(20);
		}
	}

	/** Shows a screen and waits until its stage has started, as a player reaches it. */
	static void show(int screen, BooleanSupplier started) {
		run(() -> game().setScreen(screen));
		waitFor(started, 30);
	}

	/** Back to the menu, where a start leaves the game; each test class ends there. */
	static void showMenu() {
		show(0, () -> game.menuScreen != null && game.menuScreen.initialized);
	}

	/** A press and release at a point of the 1024x600 world, y counted from the bottom. */
	static void tap(float x, float y) {
		run(() -> {
			// The stage counts y from the top of the 600-high screen, hence 600 - y. For example,
			// tap(200, 450) presses at y 150.
			game.stage.touchDown((int) x, (int) (600 - y), 0, 0);
			game.stage.touchUp((int) x, (int) (600 - y), 0, 0);
		});
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the caller can still see it; the sleep simply ends
			// early.
			Thread.currentThread().interrupt();
		}
	}
}
