package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * A floor block. State 0 draws nothing, and states 1 to 3 draw the floor's left edge, middle and
 * right edge.
 * spawn() makes it a shot instead: the projectile an enemy fires, with its own hit box.
 */
public class Obstacle extends Actor {
    public boolean moving = false;
    public boolean gap = false;
    public int lane = 0;
    public Rectangle rect;
    public int state;
    private GameApp game;
    private final int variantA = 0;
    private final int variantB = 1;
    private final int variantC = 2;
    private final int variantD = 3;
    private float speed = 0.0f;
    private float posX = 0.0f;
    private float posY = 0.0f;

    private final int startDelay = 0;
    private final int hitPoints = 0;

    public Rectangle bounds;
    public float width;
    public float age = 0;
    // Set by spawn(). A shot stops at x -300 and draws and outlines its own region and box.
    public boolean shot = false;

    public Obstacle(GameApp mainGame) {
        this.game = mainGame;
        this.state = this.variantA;
        setPosition(0.0f, 0.0f);
        // The collision rect is 475 units high, taller than the 450-unit actor.
        setSize(301.0f, 450.0f);
        this.rect = new Rectangle();
        this.rect.width = 301.0f;
        this.rect.height = 475.0f;
        this.rect.x = this.posX;
        this.rect.y = this.posY;
        this.bounds = new Rectangle();
    }

    @Override
    public void act(float delta) {
        // Movement ignores gap, so a gap block keeps moving but is not drawn. posY never
        // changes here.
        if (this.moving && !this.game.gamePaused) {
            this.posX += this.speed * delta;
            setPosition(this.posX, this.posY);
            this.rect.x = this.posX;
            this.rect.y = this.posY;
            if (this.shot) {
                this.age = this.age + delta;
                // Once it is 300 px past the left edge, it stops updating and drawing until the next
                // spawn(). A block never stops here: the spawner recycles it only at x -600.
                if (this.posX < -300) this.moving = false;
                // The hit box has no offset from the drawn position.
                this.bounds.x = (this.posX + 0);
                this.bounds.y = (this.posY + (0));
            }
        }
    }

    @Override
    public void setX(float x) {
        // This only stores the value. The actor and rect catch up on the next update while moving.
        this.posX = x;
    }

    @Override
    public void setY(float y) {
        this.posY = y;
    }

    /**
     * After this call, act() and draw() would fail on game, so the actor must no longer be updated or
     * drawn.
     */
    public void release() {
        this.game = null;
        this.rect = null;
        this.bounds = null;
    }

    public float getRightEdge() {
        return this.posX + 300.0f;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setGap(boolean gap) {
        this.gap = gap;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        if (this.moving && !this.gap && !this.game.gamePaused) {
            switch (this.state) {
                case 1:
                    spriteBatch.draw(this.game.resources.floorLeftRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    break;
                case 2:
                    spriteBatch.draw(this.game.resources.floorMiddleRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    break;
                case 3:
                    spriteBatch.draw(this.game.resources.floorRightRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
                    break;
                default:
                    break;
            }
            // A shot keeps state 0, so the switch above draws nothing for it.
            if (this.shot) spriteBatch.draw(this.game.resources.shotSalivaRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
            // Outline of the collision bounds
            if (this.game.showHitboxes) {
                // The sprite batch is ended before shape drawing and restarted with begin() afterward,
                // so the two never draw at once.
                spriteBatch.end();
                this.game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
                this.game.shapeRenderer.setColor(Color.RED);
                if (this.shot) this.game.shapeRenderer.rect(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
                else this.game.shapeRenderer.rect(this.rect.x, this.rect.y, this.rect.width, this.rect.height);
                this.game.shapeRenderer.end();
                spriteBatch.begin();
            }
        }
    }

    public void spawn(float x, float y, float velocity) {
        this.shot = true;
        this.moving = true;
        this.posX = x; this.posY = y;
        setPosition(this.posX, this.posY);

        // The hit box is 50x33, which is independent of the drawn size set below.
        this.bounds.width = 50; this.bounds.height = 33;
        this.bounds.x = (this.posX + 0);
        this.bounds.y = (this.posY + (0));

        setSize(64, 32);
        setOrigin(30, 30);
        this.width = 100;
        this.speed = velocity;
    }
}
