package app.game;

import l0.ShapeRenderer;
import y.Color;

/**
 * A lane obstacle. State 0 draws nothing, and states 1 to 3 draw small, medium and large spikes.
 */
public class Obstacle extends p0.b_2 {
    public boolean moving = false;
    public boolean paused = false;
    public int lane = 0;
    public m0.j_2 rect;
    public int state;
    private GameApp game;
    private final int variantA = 0;
    private final int variantB = 1;
    private final int variantC = 2;
    private final int variantD = 3;
    private float speed = 0.0f;
    private float posX = 0.0f;
    private float posY = 0.0f;

    public Obstacle(GameApp mainGame) {
        this.game = mainGame;
        this.state = this.variantA;
        b0(0.0f, 0.0f);
        // The collision rect is 475 units high, taller than the 450-unit actor.
        h0(301.0f, 450.0f);
        this.rect = new m0.j_2();
        this.rect.f = 301.0f;
        this.rect.g = 475.0f;
        this.rect.d = this.posX;
        this.rect.e = this.posY;
    }

    @Override
    public void i(float f) {
        // Movement ignores paused, so a paused obstacle keeps moving but is not drawn. posY never
        // changes here.
        if (this.moving && !this.game.gamePaused) {
            this.posX += this.speed * f;
            b0(this.posX, this.posY);
            this.rect.d = this.posX;
            this.rect.e = this.posY;
        }
    }

    @Override
    public void l0(float f) {
        // This only stores the value. The actor and rect catch up on the next update while moving.
        this.posX = f;
    }

    @Override
    public void m0(float f) {
        this.posY = f;
    }

    public void release() {
        this.game = null;
        this.rect = null;
    }

    public float getRightEdge() {
        return this.posX + 300.0f;
    }

    public void setState(int i) {
        this.state = i;
    }

    public void setPaused(boolean z) {
        this.paused = z;
    }

    public void setSpeed(float f) {
        this.speed = f;
    }

    public void setMoving(boolean z) {
        this.moving = z;
    }

    @Override
    public void q(z.b_2 spriteBatch, float f) {
        if (this.moving && !this.paused && !this.game.gamePaused) {
            switch (this.state) {
                case 1:
                    spriteBatch.G(this.game.resources.spikeSmall, H(), I(), y(), z(), G(), x(), C(), D(), B());
                    break;
                case 2:
                    spriteBatch.G(this.game.resources.spikeMedium, H(), I(), y(), z(), G(), x(), C(), D(), B());
                    break;
                case 3:
                    spriteBatch.G(this.game.resources.spikeLarge, H(), I(), y(), z(), G(), x(), C(), D(), B());
                    break;
                default:
                    break;
            }
            // Outline of the collision bounds
            if (this.game.paused) {
                // The sprite batch is ended before shape drawing and restarted with C() afterward,
                // so the two never draw at once.
                spriteBatch.end();
                this.game.batch.i(ShapeRenderer.ShapeType.Line);
                this.game.batch.A(Color.E);
                this.game.batch.r(this.rect.d, this.rect.e, this.rect.f, this.rect.g);
                this.game.batch.end();
                spriteBatch.C();
            }
        }
    }
}
