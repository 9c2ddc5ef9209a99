package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameplayScreen
        implements Screen
{

    public boolean started = false;
    private GameApp game;

    public GameplayScreen(GameApp g)
    {
        game = g;
    }

    @Override
    public void show()
    {
        // A new stage is built each time this screen is shown, and release drops it again.
        game.stage = new Stage(new StretchViewport(game.screenWidth, game.screenHeight));

        Gdx.input.setInputProcessor(game.stage); //change the input processor to this stage-screen

        Gdx.gl.glClearColor(0, 0, 0, 1);

        game.stage.addActor(game.level9Stage);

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

        // The stage is drawn every frame but only advanced once the loader reports ready; start runs
        // on the first ready frame. started is never cleared, so start runs once per screen object.
        if (game.resources.assetManager.update()) {
            if (!started) {
                game.level9Stage.start();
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
     * level9Stage is torn down before the stage. Afterwards game.stage is null, so resize and
     * render must not run until show runs again.
     */
    public void dispose()
    {
        game.level9Stage.release();
        game.level9Stage.clear();
        game.level9Stage.remove();
        game.stage.clear();
        game.stage.dispose();
        game.stage = null;
    }


}
