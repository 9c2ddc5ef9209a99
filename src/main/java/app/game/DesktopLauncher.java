/*
 * Starts the game in a 1024 by 600 desktop window titled "Bee", passing no platform so GameApp
 * builds the desktop one itself.
 */
package app.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bee");
		config.setWindowedMode(1024, 600);
		new Lwjgl3Application(new GameApp(null), config);
	}
}
