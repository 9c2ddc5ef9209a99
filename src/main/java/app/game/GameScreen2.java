package app.game;

import p0.Stage;
import q.Gdx;
import q.Screen;
import w0.b_2;

/**
 * Screen for level3Stage. Each show() builds a new Stage sized to world.screenWidth by
 * world.screenHeight.
 */
public class GameScreen2 implements Screen {

    public boolean initialized = false;

    private GameApp world;

    public GameScreen2(GameApp world) {
        this.world = world;
    }

    @Override
    public void show() {
        world.stage = new Stage(new b_2(world.screenWidth, world.screenHeight));
        Gdx.d.e(world.stage);

        world.stage.T(world.level3Stage);

        Gdx.g.glClearColor(0, 0, 0, 1);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void resize(int width, int height) {
        world.stage.j0().n(width, height, false);
    }

    @Override
    public void render(float deltaTime) {
        // GL_COLOR_BUFFER_BIT
        Gdx.g.glClear(16384);

        // The stage is not advanced until assetLoader.update() returns true, although it is still
        // drawn. load() runs once, on the first frame that loading is done.
        if (world.resources.assetManager.update()) {
            if (!initialized) {
                world.level3Stage.load();
                initialized = true;
            }

            world.stage.R(deltaTime);
        }

        world.stage.b0();
    }

    @Override
    public void hide() {
        Gdx.d.e(null);
    }

    /**
     * world.stage ends as null, so resize and render must not run after dispose.
     */
    public void dispose() {
        world.level3Stage.unload();
        world.level3Stage.dispose();
        world.level3Stage.clear();
        world.stage.Z();
        world.stage.a();
        world.stage = null;
    }

}
