package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MainScreen2 implements Screen {
    private GameApp game;
    public boolean initialized=false;

    public MainScreen2(GameApp game)
    {
        this.game = game;
        // The stage is created here, so game.stage exists before show adds menuStage to it.
        game.stage = new Stage(new StretchViewport(game.screenWidth,game.screenHeight));
    }

    @Override
    public void show()
    {
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClearColor(0/255f, 0/255f, 0/255f,1);
        game.stage.addActor(game.menuStage);
        initialized = false;
    }

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // assetManager.update() returns true once loading is done. Until then the stage is drawn but not
        // acted.
        if(game.resources.assetManager.update())
        {
            // menuStage.start() runs once per show, since show clears initialized.
            if(!initialized)
            {
                game.menuStage.start();
                initialized = true;
            }

            game.stage.act(delta);
        }

        game.stage.draw();
    }

    @Override
    public void resize(int width, int height)
    {
        // Passing false keeps the camera where it is instead of centering it.
        game.stage.getViewport().update(width,height,false);
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void hide()
    {
        Gdx.input.setInputProcessor(null);
    }

    public void dispose()
    {
        game.menuStage.release();
        game.menuStage.clear();
        game.menuStage.remove();
        game.stage.clear();
        game.stage.dispose();
        // game.stage is null after this.
        game.stage=null;
    }
}
