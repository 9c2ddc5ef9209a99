package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Screen 99, the tally of a won level.
 */

public class MainListener implements Screen {

	public boolean ready = false;
	
	private GameApp context;
	
	/**
	 * Creates the stage with its viewport.
	 */
	public MainListener(GameApp context) {
		
		this.context = context;
		
	    // The stage is created here because show(), resize() and render() all dereference context.stage.
	    context.stage = new Stage(new StretchViewport(context.screenWidth, context.screenHeight));
	}
	
	/**
	 * Makes the stage the input processor, clears to black and adds the tally group.
	 */
	public void show() {
	    
		Gdx.input.setInputProcessor(context.stage);
		Gdx.gl.glClearColor(0, 0, 0, 1);
	    
		context.stage.addActor(context.resultsStage); 
	}

	public void pause() {

	}

	public void resume() {
		
	}

	/**
	 * Updates the viewport to the new screen size.
	 */
	public void resize(int width, int height) {
	    
		context.stage.getViewport().update(width, height, false);
	}
	
	/**
	 * Called when the screen should render itself. 
	 */
	public void render(float delta) {

		// Clear the colour buffer (GL_COLOR_BUFFER_BIT).
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    
	    if (context.resources.assetManager.update()) {
	    		
	    	// ready makes resultsStage.start() run only once, on the first frame where the check
	    	// passes.
	    	if (!ready) {
	    		context.resultsStage.start();
				ready = true;
	    	}
	    		
	    	// Act on the stage once the assets have finished loading.
	    	context.stage.act(delta);
	    }
	    
	    // Draw actors, but not act on them.
	    context.stage.draw();
	}
	
	/**
	 * Frees the tally group and the stage.
	 */
	public void dispose() {
		
		// The tally group is released before the stage, and the stage is nulled last. render() and resize()
		// must not run after this.
		context.resultsStage.dispose();
		context.resultsStage.clear();
		context.resultsStage.remove();
		context.stage.clear();
		context.stage.dispose();
		
		context.stage = null;
	}

	
	/**
	 * Removes the input processor.
	 */
	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	} 
}
