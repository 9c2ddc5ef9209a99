package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen implements Screen {
	public boolean initialized;
	
	private GameApp game;
	public GameScreen(GameApp game) {
		initialized = false;
	//First setup for the game screen...
		this.game = game;
		game.stage = new Stage(new StretchViewport(game.screenWidth, game.screenHeight));
	}
	
	@Override
	public void show() {//executed when screen is shown
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		
		game.stage.addActor(game.level1Stage);
		// Clearing this makes the level start again every time the screen is shown.
		initialized = false;
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public void resume() {
	}
	
	@Override
	public void resize(int width, int height) {
		game.stage.getViewport().update(width, height, false);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);//clear the color buffer before drawing
		// The level starts once, on the first frame the assets report ready. Until then only draw
		// runs each frame.
		if (game.resources.assetManager.update()) {
			if (initialized == false) {
				game.level1Stage.start();
				initialized = true;
			}
			
			game.stage.act(delta);
		}
		game.stage.draw();
	}
	
	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}
	
	public void dispose() {
		game.level1Stage.release();
		game.level1Stage.clear();
		game.level1Stage.remove();
		
		game.stage.clear();
		game.stage.dispose();
		
		// Any later call that uses game.stage dereferences null.
		game.stage = null;
	}
}
