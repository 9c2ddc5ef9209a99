/*
 * Shows the level on a stage stored in GameApp and keeps the level frozen until the asset manager
 * finishes loading. It then starts the level once and advances it each frame, and dispose() tears
 * down the level and the stage.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class StageScreen implements Screen{	
	
	private GameApp game;
	
	public StageScreen(GameApp g){
		game = g;
		game.stage = new Stage(new StretchViewport(game.screenWidth,game.screenHeight));
	}
	
	public boolean loaded = false;

	@Override
	public void show() {
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClearColor(0,0,0,1);
		game.stage.addActor(game.level2Stage);
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void resize(int width, int height) {
		game.stage.getViewport().update(width,height,false);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// While loading is unfinished the stage is drawn but not acted, so its actors do not move.
		if(game.resources.assetManager.update()){
			//Cuando termina la carga de assets se inicia el juego.				
			if(loaded==false ){
				game.level2Stage.start();
				loaded = true;
			}			
			game.stage.act(delta);
		}
		game.stage.draw();
	}
	
	public void dispose(){
 		game.level2Stage.release();
 		game.level2Stage.clear();
 		game.level2Stage.remove();
 		game.stage.clear();
		game.stage.dispose();
		game.stage = null;
    }
		
}
