package app.game;

public class PopupSprite extends p0.b_2{
    public m0.j_2 texture;

    public float elapsedA = 0.0f;
    public float timer = 0.0f;
    public float position = 0.0f;

    public boolean visible = false;

    private GameApp game;

    public PopupSprite(GameApp game){
        this.game=game;
    }

    @Override
    public void i(float dt){
        if (visible) {
            timer += dt;
            // position is the time since showAt.
            position = timer;

            // The popup hides itself once explosionAnimation.isAnimationFinished reports true for that time.
            if(game.resources.explosionAnimation.isAnimationFinished(position)){
                visible = false;
            }
        }
    }

    public void release() {
        game = null;
        texture = null;
    }

    @Override
    public void q(z.b_2 batch, float dt){
        if (visible) {
            com.badlogic.gdx.graphics.g2d.TextureRegion keyFrame = game.resources.explosionAnimation.getKeyFrame(position, true);
            batch.G(keyFrame, H() + game.scrollX, I() + game.scrollY, y(), z(), G(), x(), C(), D(), B());
        }
    }

    public void showAt(float px, float py){
        visible = true;
        // The 200x191 box is placed so (px, py) sits 100, 95 inside it, e.g. showAt(300, 200) puts
        // its corner at 200, 105.
        b0(px - 100, py - 95);
        h0(200, 191);
        X(100, 95);
        // Resetting timer replays the animation from time zero.
        timer = 0.0f;
    }
}
