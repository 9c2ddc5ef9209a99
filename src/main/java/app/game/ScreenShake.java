package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.MathUtils;

// Shakes the scene by jittering the game's shake offsets for a short time.
public class ScreenShake extends Actor {
	private float shakeTime;
	private float shakeAmountX;
	private float shakeAmountY;
	private GameApp game;
	public ScreenShake(GameApp g) {
		super();
		shakeTime = 0f;
		shakeAmountX = 0f;
		shakeAmountY =  0f;
		game = g;
	}
	
	@Override
	public void act(float delta) {	
		if (shakeTime > 0) {
			shakeTime -= delta;
			// New random offsets in [-amount, amount] are picked every frame, and both shake
			// offsets are rewritten every frame, zeroed once the time runs out.
			game.shakeOffsetX = MathUtils.random(-shakeAmountX, shakeAmountX);
			game.shakeOffsetY = MathUtils.random(-shakeAmountY, shakeAmountY);
		} else {
			//reset to normal positions
			game.shakeOffsetX = 0f;
			game.shakeOffsetY = 0f;
		}	
	}
	
	public void startShake() {
		game.shakeOffsetX = 10f;
		shakeAmountX = 10f;
		game.shakeOffsetY = 10f;
		shakeAmountY = 10f;
		// A shake of ±10 for 0.08 s, compared with ±2 for 0.2 s for the light shake.
		shakeTime = 0.08f;//duration
	}
	
	public void startLightShake() {//softer, longer shake
		game.shakeOffsetX = 2f;
		shakeAmountX = 2f;
		game.shakeOffsetY = 2f;
		shakeAmountY = 2f;
		shakeTime = 0.2f;//duration
	}
}
