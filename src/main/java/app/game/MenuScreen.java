/*
 * Screen that puts level4Stage on a fresh stretched-viewport Stage at each show and routes input
 * there. render keeps loading assets, starts level4Stage once on the first frame that loading is
 * complete, and only then acts the stage, while drawing it every frame.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MenuScreen implements Screen {

    public boolean initialized = false;

    private GameApp world;

    public MenuScreen(GameApp world) {
        this.world = world;
    }

    @Override
    public void show() {
        world.stage = new Stage(new StretchViewport(world.screenWidth, world.screenHeight));
        Gdx.input.setInputProcessor(world.stage);

        world.stage.addActor(world.level4Stage);

        Gdx.gl.glClearColor(0, 0, 0, 1);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void resize(int width, int height) {
        world.stage.getViewport().update(width, height, false);
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (world.resources.assetManager.update()) {
            if (!initialized) {
                // initialized keeps start to a single call across frames; hide and show do not
                // reset it.
                world.level4Stage.start();
                initialized = true;
            }

            world.stage.act(deltaTime);
        }

        world.stage.draw();
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
    }

    /**
     * The stage is released and cleared before the shared stage is disposed and nulled, so render
     * and resize must not run after this.
     */
    public void dispose() {
        world.level4Stage.release();
        world.level4Stage.clear();
        world.stage.clear();
        world.stage.dispose();
        world.stage = null;
    }

}
