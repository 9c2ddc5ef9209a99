/*
 * Each frame clears the screen and draws a fresh stage that holds game.level10Stage, built in
 * show. The stage is only advanced while the asset loader reports ready, and level10Stage.start
 * runs on the first ready frame. dispose tears down level10Stage before the stage.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class ResultScreen
        implements Screen
{

    public boolean started = false;

    private GameApp game;

    public ResultScreen(GameApp g)
    {
        game = g;
    }

    @Override
    public void show()
    {
        game.stage = new Stage(new StretchViewport(
                game.screenWidth, game.screenHeight)
        );

        Gdx.input.setInputProcessor(game.stage); //change the input processor to this stage-screen

        Gdx.gl.glClearColor(0, 0, 0, 1);//clear to black when changing stages

        game.stage.addActor(game.level10Stage);

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void resize(int width, int height)
    {

        game.stage.getViewport().update(width, height, false);
    }

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // started is never cleared, so start runs once per ResultScreen object even if show runs
        // again.
        if (game.resources.assetManager.update()) {
            if (!started) {
                game.level10Stage.start();
                started = true;
            }
            game.stage.act(delta);
        }

        game.stage.draw();

    }

    @Override
    public void hide()
    {
        Gdx.input.setInputProcessor(null);
    }

    /**
     * game.stage is null afterwards, so resize and render must not run until show builds a new
     * stage.
     */
    public void dispose()
    {
        game.level10Stage.release();
        game.level10Stage.clear();
        game.level10Stage.remove();
        game.stage.clear();
        game.stage.dispose();
        game.stage = null;
    }


}
