// Stands in for the obfuscated libGDX name w0.b_2 (StretchViewport), over real libGDX.
package w0;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public class b_2 extends StretchViewport {

	public b_2(float worldWidth, float worldHeight) {
		super(worldWidth, worldHeight);
	}

	public void n(int screenWidth, int screenHeight, boolean centerCamera) {
		update(screenWidth, screenHeight, centerCamera);
	}
}
