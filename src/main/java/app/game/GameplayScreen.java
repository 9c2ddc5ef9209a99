package app.game;

public class GameplayScreen
        implements q.q_2
{

    public boolean started = false;
    private GameApp game;

    public GameplayScreen(GameApp g)
    {
        game = g;
    }

    @Override
    public void a()
    {
        // A new stage is built each time this screen is shown, and release drops it again.
        game.stage = new p0.h_2(new w0.b_2(game.screenWidth, game.screenHeight));

        q.i_2.d.e(game.stage); //change the input processor to this stage-screen

        q.i_2.g.glClearColor(0, 0, 0, 1);

        game.stage.T(game.level9Stage);

    }

    @Override
    public void b()
    {

    }

    @Override
    public void c()
    {

    }

    @Override
    public void d(int x, int y)
    {

        game.stage.j0().n(x, y, false);
    }

    @Override
    public void e(float delta)
    {
        q.i_2.g.glClear(16384); // GL_COLOR_BUFFER_BIT

        // The stage is drawn every frame but only advanced once the loader reports ready; X0 runs
        // on the first ready frame. started is never cleared, so X0 runs once per screen object.
        if (game.resources.assetManager.update()) {
            if (!started) {
                game.level9Stage.X0();
                started = true;
            }
            game.stage.R(delta);
        }

        game.stage.b0();

    }

    @Override
    public void f()
    {
        q.i_2.d.e(null);

    }

    /**
     * level9Stage is torn down before the stage. Afterwards game.stage is null, so d and e must
     * not run until a runs again.
     */
    public void release()
    {
        game.level9Stage.V0();
        game.level9Stage.l();
        game.level9Stage.P();
        game.stage.Z();
        game.stage.a();
        game.stage = null;
    }


}
