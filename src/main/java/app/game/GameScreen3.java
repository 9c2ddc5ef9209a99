package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen3 implements Screen {

	public boolean initialized = false;
	private GameApp game;

	public GameScreen3(GameApp game) {
		this.game = game;
	}

	@Override
	public void show() {
		game.stage = new Stage(new StretchViewport(game.screenWidth, game.screenHeight));
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		game.stage.addActor(game.level7Stage);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}
	
	@Override
	public void resize(int width, int height) {
		game.stage.getViewport().update(width, height, false);
	}

	@Override
	public void render(float delta) {
		// clear the color buffer
		Gdx.gl.glClear(1 << 14);
		// Until this check passes the stage is only drawn; the level is neither started nor
		// advanced.
		if (game.resources.assetManager.update()) {
			// start the level once, on the first frame after loading
			if (!initialized) {
				game.level7Stage.start();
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

	/**
	 * Afterwards game.stage is null, so render and resize must not run again until show() builds a
	 * new stage.
	 */
	public void dispose() {
		game.level7Stage.release();
		game.level7Stage.clear();
		game.level7Stage.remove();
		game.stage.clear();
		game.stage.dispose();
		game.stage = null;
	}

}
