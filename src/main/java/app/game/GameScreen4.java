package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen4 implements Screen {

    public boolean loaded = false;

    private GameApp game;

    public GameScreen4(GameApp g) {
        game = g;
    }

    @Override
    public void show() {
        // A new stage is built on every show; dispose() nulls it, so the screen can be shown again
        // afterwards.
        game.stage = new Stage(new StretchViewport(game.screenWidth, game.screenHeight));
        Gdx.input.setInputProcessor(game.stage);

        Gdx.gl.glClearColor(0, 0, 0, 1);

        game.stage.addActor(game.level8Stage);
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

        // Cleared every frame, also while assets are still loading.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Wait until game assets have loaded
        if (game.resources.assetManager.update() == true) {

            // Runs once, on the first frame after loading
            if (loaded == false) {
                game.level8Stage.start();
                loaded = true;
            }

            // The stage advances only after loading, but draw below is still called every frame.
            game.stage.act(delta);
        }

        game.stage.draw();
    }

    @Override
    public void hide() {
        // Passes null to the same call show() gave the new stage to.
        Gdx.input.setInputProcessor(null);
    }

    public void dispose() {

        game.level8Stage.release();
        game.level8Stage.clear();
        game.level8Stage.remove();

        game.stage.clear();
        game.stage.dispose();

        game.stage = null;
    }
}
