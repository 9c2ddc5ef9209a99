package app.game;

public class OscillatingBar
        extends p0.b_2
{

    public float elapsed = 0;
    public boolean moving = false;
    public boolean goingRight = true;
    public boolean goingLeft = false;
    public m0.j_2 bounds;
    private float posX;
    private float posY;
    private float speed = -100;

    private GameApp game;

    public OscillatingBar(GameApp g)
    {
        game = g;
        bounds = new m0.j_2();
        bounds.width = 130;
        bounds.height = 60;
        bounds.x = 1030;
        bounds.y = 500;
    }

    @Override
    public void i(float delta)
    {
        if (moving && !game.gamePaused) {
            posX += speed * delta;
            b0(posX, posY);

            if (posX < -600) {
                moving = false;
            }

            // bounds.x trails posX by 75 and bounds.y follows posY on every unpaused update.
            bounds.x = posX + 75;
            bounds.y = posY;

            // Swings B() at 50 per second between about -10 and 10: it rises until above 10, then
            // falls until below -10, so one 20-unit swing takes 0.4 s.
            if (B() < -10) {
                goingRight = true;
                goingLeft = false;
            } else if (B() > 10) {
                goingLeft = true;
                goingRight = false;
            }
            if (goingRight) {
                c0(B() + (50 * delta));
            } else if (goingLeft) {
                c0(B() - (50 * delta));
            }
        } //end if not paused
    }


    public void release()
    {
        game = null;
        bounds = null;
    }

    @Override
    public void q(z.b_2 batch, float parentAlpha)
    {
        if (moving && !game.gamePaused) {

            batch.G(game.resources.larvaRegion, H(), I(), game.resources.larvaRegion.getRegionWidth() / 2, 0, game.resources.larvaRegion.getRegionWidth(), game.resources.larvaRegion.getRegionHeight(), 0.45f, 0.45f, B());

            // The outline needs game.paused, a separate flag from game.gamePaused, which must be
            // false to get here. batch is ended before game.batch is used, and batch.C() is called
            // only after game.batch ends.
            if (game.paused) {
                batch.end();

                game.batch.i(l0.n_2.a_2.Line);
                game.batch.A(y.b_2.E);
                game.batch.r(bounds.x, bounds.y, bounds.width, bounds.height);
                game.batch.end();

                batch.C();
            }
        }
    }

    public void launch()
    {

        posX = 1030;
        posY = game.musicOn ? m0.e_2.h(100, 450) : m0.e_2.h(200, 500);
        bounds.x = posX + 75;
        bounds.y = posY;
        b0(posX, posY);
        // Negated so the bar moves left from 1030 until posX drops below -600.
        speed = m0.e_2.h(150, 300) * -1;

        moving = true;
    }

}
