package app.game;

public class ResultScreen
        implements q.q_2
{

    public boolean started = false;

    private GameApp game;

    public ResultScreen(GameApp g)
    {
        game = g;
    }

    @Override
    public void a()
    {
        game.stage = new p0.h_2(new w0.b_2(
                game.screenWidth, game.screenHeight)
        );

        q.i_2.d.e(game.stage); //change the input processor to this stage-screen

        q.i_2.g.glClearColor(0, 0, 0, 1);//clear to black when changing stages

        game.stage.T(game.level10Stage);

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

        if (game.resources.assetManager.update()) {
            if (!started) {
                game.level10Stage.X0();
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

    public void release()
    {
        game.level10Stage.V0();
        game.level10Stage.l();
        game.level10Stage.P();
        game.stage.Z();
        game.stage.a();
        game.stage = null;
    }


}
