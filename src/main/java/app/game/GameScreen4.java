package app.game;

public class GameScreen4 implements q.q_2 {

    public boolean loaded = false;

    private GameApp game;

    public GameScreen4(GameApp g) {
        game = g;
    }

    @Override
    public void a() {
        // A new stage is built on every show; dispose() nulls it, so the screen can be shown again
        // afterwards.
        game.stage = new p0.h_2(new w0.b_2(game.screenWidth, game.screenHeight));
        q.i_2.d.e(game.stage);

        q.i_2.g.glClearColor(0, 0, 0, 1);

        game.stage.T(game.level8Stage);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d(int width, int height) {
        game.stage.j0().n(width, height, false);
    }

    @Override
    public void e(float delta) {

        // Cleared every frame, also while assets are still loading.
        q.i_2.g.glClear(16384); // GL_COLOR_BUFFER_BIT

        // Wait until game assets have loaded
        if (game.resources.assetManager.update() == true) {

            // Runs once, on the first frame after loading
            if (loaded == false) {
                game.level8Stage.X0();
                loaded = true;
            }

            // The stage advances only after loading, but b0 below is still called every frame.
            game.stage.R(delta);
        }

        game.stage.b0();
    }

    @Override
    public void f() {
        // Passes null to the same call a() gave the new stage to.
        q.i_2.d.e(null);
    }

    public void dispose() {

        game.level8Stage.V0();
        game.level8Stage.l();
        game.level8Stage.P();

        game.stage.Z();
        game.stage.a();

        game.stage = null;
    }
}
