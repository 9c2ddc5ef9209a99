package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 *  Screen 99: the tally of a won level.
 */
public class GameScreen5 extends Group {

	private GameApp context;
	
	public GameScreen5(GameApp context) {
		this.context = context;
		
		context.gamePaused = false;
		context.dialogueHidden = false;
		
		// Assets are only queued here. start() assigns them, so it must not run until the queued
		// loads have finished.
		context.resources.loadButtons();
		
		context.resources.loadSounds();
		context.resources.loadBackgrounds(1);
		
		context.resources.loadEffects();
		context.flyingLevel = false;
		
		// start() passes this state to backdrop.reset, so it must be set before start() runs.
		context.backdropState = 99;

		context.backdrop = new ScrollingBackdrop(context);
		context.scoreTally = new ScoreSequence(context);
		// Thirty labels are made up front and reused, so no label is allocated during play.
		context.popLabels = new TextPopup[30];
		for (int k=0;k<context.popLabels.length;k++) {
			context.popLabels[k] = new TextPopup(context);
		}
		
		this.addActor(context.screenShake);
		this.addActor(context.backdrop);
		this.addActor(context.scoreTally);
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
		// This uses the backdropState of 99 set in the constructor.
		context.backdrop.reset(context.backdropState);
		context.scoreTally.start();
	}
	
	public void act(float delta) {
		super.act(delta);
	}
	
	public void draw(Batch spriteBatch, float parentAlpha) {
		if (!context.resultsScreen.ready) {
			// Draw the background actor until the tally screen is ready.
			context.loadingBackground.draw(spriteBatch, parentAlpha);
		} else {
			super.draw(spriteBatch, parentAlpha);
		}
	}
	
	
}
