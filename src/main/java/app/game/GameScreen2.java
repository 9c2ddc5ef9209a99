/*
 * Screen that shows level3Stage on a fresh Stage each time it is shown and routes input to that
 * stage. render clears the screen, advances asset loading and starts level3Stage once loading
 * finishes, then acts and draws. world.stage is shared game state: show replaces it and dispose
 * clears it.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen2 implements Screen {

    public boolean initialized = false;

    private GameApp world;

    public GameScreen2(GameApp world) {
        this.world = world;
    }

    @Override
    public void show() {
        // world.stage becomes a new Stage sized world.screenWidth by world.screenHeight;
        // StretchViewport scales that area to the window without keeping aspect ratio.
        world.stage = new Stage(new StretchViewport(world.screenWidth, world.screenHeight));
        Gdx.input.setInputProcessor(world.stage);

        world.stage.addActor(world.level3Stage);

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
        // Passing false keeps the camera where it is instead of centering it.
        world.stage.getViewport().update(width, height, false);
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The stage is not advanced until assetManager.update() returns true, although it is still
        // drawn. start() runs once, on the first frame that loading is done.
        if (world.resources.assetManager.update()) {
            if (!initialized) {
                world.level3Stage.start();
                initialized = true;
            }

            world.stage.act(deltaTime);
        }

        world.stage.draw();
    }

    @Override
    public void hide() {
        // Clearing the processor stops this stage from receiving input while another screen is
        // active.
        Gdx.input.setInputProcessor(null);
    }

    /**
     * level3Stage is released and cleared while the stage still exists, and world.stage is nulled
     * last, so render and resize must not run after this.
     */
    public void dispose() {
        world.level3Stage.release();
        world.level3Stage.clear();
        world.stage.clear();
        world.stage.dispose();
        world.stage = null;
    }

}
