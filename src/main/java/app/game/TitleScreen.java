package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class TitleScreen implements Screen {

	private GameApp game;
	public boolean loaded = false;

	public TitleScreen(GameApp game) {
		this.game=game;
	}

	@Override
	public void show() {
		game.stage = new Stage(new StretchViewport( game.screenWidth, game.screenHeight ));

		Gdx.input.setInputProcessor( game.stage );

		game.stage.addActor( game.level5Stage );

		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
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
	public void render(float dt) {
		// clear the color buffer
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The stage only acts, and start only fires once, after assetManager.update() is true; drawing
		// runs every frame.
		if(game.resources.assetManager.update()){
			if(loaded==false){
				game.level5Stage.start();
				loaded=true;
			}
			game.stage.act( dt );
		}

		game.stage.draw();
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor( null );
	}

	public void dispose() {
		game.level5Stage.release();
		game.level5Stage.clear();
		game.level5Stage.remove();

		game.stage.clear();
		game.stage.dispose();

		// The stage is nulled here, so it must be rebuilt in show() before reuse.
		game.stage=null;
	}
}
