package app.game;

import p0.Stage;
import q.Gdx;
import q.Screen;
import w0.b_2;

public class MenuScreen implements Screen {

    public boolean initialized = false;

    private GameApp world;

    public MenuScreen(GameApp world) {
        this.world = world;
    }

    @Override
    public void show() {
        world.stage = new Stage(new b_2(world.screenWidth, world.screenHeight));
        Gdx.d.e(world.stage);

        world.stage.T(world.level4Stage);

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

        if (world.resources.assetManager.update()) {
            if (!initialized) {
                world.level4Stage.load();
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

    public void dispose() {
        world.level4Stage.unload();
        world.level4Stage.dispose();
        world.level4Stage.clear();
        world.stage.Z();
        world.stage.a();
        world.stage = null;
    }

}
