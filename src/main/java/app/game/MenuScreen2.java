package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MenuScreen2 implements Screen {

	private GameApp game;
	public boolean loaded = false;

	public MenuScreen2(GameApp game) {
		this.game=game;
	}

	@Override
	public void show() {
		game.stage = new Stage(new StretchViewport( game.screenWidth, game.screenHeight ));
        
		Gdx.input.setInputProcessor( game.stage );
		
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		
		game.stage.addActor( game.level6Stage );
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
				game.level6Stage.start();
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
		game.level6Stage.release();
		game.level6Stage.clear();
		game.level6Stage.remove();
	
		game.stage.clear();
		game.stage.dispose();

		// The stage is nulled here, so it must be rebuilt in show() before reuse.
		game.stage=null;
	}
}
