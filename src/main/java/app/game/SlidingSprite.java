package app.game;

public class SlidingSprite extends p0.b_2 {

    public float elapsed = 0;
    public boolean moving = false;
    public boolean flipped = false;
    private float posX;
    private float posY;
    public final int homeX = -90;
    public final int homeY = -355;
    private float speed;

    private GameApp game;

    public SlidingSprite(GameApp g) {
        game = g;
    }


    @Override
    public void i(float delta) {

        // Stops only once posX drops below -350, so speed must be negative or the sprite keeps
        // moving.
        if (moving && !game.gamePaused) {
            elapsed += delta;
            posX += speed * delta;

            b0(posX, posY);

            if (posX < -350) {
                moving = false;
            }
        }
    }

    public void release() {
        game = null;
    }


    @Override
    public void q(z.b_2 batch, float parentAlpha) {
        if (moving && !game.gamePaused) {

            y.b_2 c = v();
            // The fourth component is scaled by parentAlpha for this draw only; c is passed back
            // unscaled afterwards.
            batch.D(c.a, c.b, c.c, c.d * parentAlpha);

            batch.G(!flipped ? game.resources.hojaRegion : game.resources.hojaSolaRegion, H(), I(), y(), z(), G(), x(), C(), D(), B());
            batch.A(c);
        }
    }


    /**
     * Until the first update the actor sits at (x, y); from then on it is placed from (x - 90, y -
     * 355) plus the distance moved.
     */
    public void start(float x, float y, float speed) {
        moving = true;
        flipped = false;
        posX = homeX + x;
        posY = homeY + y;
        b0(x, y);
        h0(280, 400);
        X(30, 30);

        this.speed = speed;
    }

}
