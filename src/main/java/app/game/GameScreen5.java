package app.game;

/**
 *  Screen 5.  Final Screen.
 */
public class GameScreen5 extends r0.n_2 {

	private Game context;
	
	public GameScreen5(Game context) {
		this.context = context;
		
		context.gamePaused = false;
		context.muted = false;
		
		// Assets are only queued here. start() assigns them, so it must not run until the queued
		// loads have finished.
		context.resources.queueTextures();
		
		context.resources.queueSounds();
		context.resources.queueLevel(1);
		
		context.resources.queueMusic();
		context.musicOn = false;
		
		// start() passes this count to overlay.reset, so it must be set before start() runs.
		context.coinCount = 99;

		context.overlay = new ScrollingBackdrop(context);
		context.gameOverOverlay = new ScoreSequence(context);
		// Thirty labels are made up front and reused, so no label is allocated during play.
		context.labels = new TextPopup[30];
		for (int k=0;k<context.labels.length;k++) {
			context.labels[k] = new TextPopup(context);
		}
		
		this.p0(context.loadingScreen);
		this.p0(context.overlay);
		this.p0(context.gameOverOverlay);
		for (int k=0;k<context.labels.length;k++) {
			this.p0(context.labels[k]);
		}
	}
	
	public void dispose() {
		context = null;
	}

	public void start() {
		context.resources.assignTextures();
		context.resources.assignSounds();
		context.resources.assignLevel(1);
		context.resources.assignMusic();
		// This uses the coinCount of 99 set in the constructor.
		context.overlay.reset(context.coinCount);
		context.gameOverOverlay.start();
	}
	
	public void i(float delta) {
		super.i(delta);
	}
	
	public void q(z.b_2 spriteBatch, float parentAlpha) {
		if (!context.finalScreen.ready) {
			// Draw the background actor until the final screen is ready.
			context.backgroundActor.q(spriteBatch, parentAlpha);
		} else {
			super.q(spriteBatch, parentAlpha);
		}
	}
	
	
}
