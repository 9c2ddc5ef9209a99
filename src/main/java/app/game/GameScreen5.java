package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 *  Screen 5.  Final Screen.
 */
public class GameScreen5 extends Group {

	private GameApp context;
	
	public GameScreen5(GameApp context) {
		this.context = context;
		
		context.gamePaused = false;
		context.muted = false;
		
		// Assets are only queued here. start() assigns them, so it must not run until the queued
		// loads have finished.
		context.resources.loadButtons();
		
		context.resources.loadSounds();
		context.resources.loadBackgrounds(1);
		
		context.resources.loadEffects();
		context.musicOn = false;
		
		// start() passes this count to overlay.reset, so it must be set before start() runs.
		context.coinCount = 99;

		context.overlay = new ScrollingBackdrop(context);
		context.gameOverOverlay = new ScoreSequence(context);
		// Thirty labels are made up front and reused, so no label is allocated during play.
		context.popLabels = new TextPopup[30];
		for (int k=0;k<context.popLabels.length;k++) {
			context.popLabels[k] = new TextPopup(context);
		}
		
		this.addActor(context.loadingScreen);
		this.addActor(context.overlay);
		this.addActor(context.gameOverOverlay);
		for (int k=0;k<context.popLabels.length;k++) {
			this.addActor(context.popLabels[k]);
		}
	}
	
	public void dispose() {
		context = null;
	}

	public void start() {
		context.resources.assignButtons();
		context.resources.assignSounds();
		context.resources.assignBackgrounds(1);
		context.resources.assignEffects();
		// This uses the coinCount of 99 set in the constructor.
		context.overlay.reset(context.coinCount);
		context.gameOverOverlay.start();
	}
	
	public void act(float delta) {
		super.act(delta);
	}
	
	public void draw(Batch spriteBatch, float parentAlpha) {
		if (!context.credits.ready) {
			// Draw the background actor until the final screen is ready.
			context.backgroundActor.draw(spriteBatch, parentAlpha);
		} else {
			super.draw(spriteBatch, parentAlpha);
		}
	}
	
	
}
