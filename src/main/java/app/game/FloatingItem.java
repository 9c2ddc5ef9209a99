/*
 * Drifting particle that starts on the right, moves left with a slight upward drift, rocks back
 * and forth and recycles itself once off screen. act advances position and velocity through
 * world.saveData helpers and swings the rotation between about -30 and 30 degrees. It calls
 * reset(false) when the item leaves the area, and draw multiplies the actor's alpha by a per-item
 * opacity.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.Color;

public class FloatingItem extends Actor {

    private float angle = 0;
    private float alpha = 0;
    private float spin = -50;
    private float size = 1;

    private float velocityX = 0;
    private float velocityY = 0;
    private float accelerationX = 0;
    private float accelerationY = 0;
    private float positionX = 0;
    private float positionY = 0;

    public float elapsed = 0;
    public boolean flagG = false;
    public boolean flagH = false;
    public boolean flagI = false;
    public boolean flagJ = false;
    public boolean flagK = false;

    /**
     * Holds the actor's own color during draw, so the batch can be set back to it afterwards.
     */
    Color color;

    /**
     * Set by reset; while it is false, act and draw do nothing.
     */
    public boolean alive = false;

    private GameApp world;

    public FloatingItem(GameApp world) {
        super();

        this.world = world;

        setPosition(0, 0);
        setSize(20, 20);
        setOrigin(10, 5);

        reset(true);
    }

    @Override
    public void act(float deltaTime) {

        if (alive) {
            // Position is advanced with the velocity from the start of the frame, and only then is
            // velocity updated.
            positionX = world.saveData.advancePosition(positionX, velocityX, accelerationX, deltaTime);
            positionY = world.saveData.advancePosition(positionY, velocityY, accelerationY, deltaTime);

            velocityX = world.saveData.advanceVelocity(velocityX, accelerationX, deltaTime);
            velocityY = world.saveData.advanceVelocity(velocityY, accelerationY, deltaTime);

            setPosition(positionX, positionY);

            // When the swing reaches a limit, the spin reverses at a new random speed. Example:
            // angle 31 picks a spin from -20 to -5, so the angle turns back down.
            if (angle <= -30)
                spin = MathUtils.random(5f, 20f);

            if (angle >= 30)
                spin = MathUtils.random(-5f, -20f);

            angle += spin * deltaTime;

            setRotation(angle);

            // Passing x -100 or y 650 recycles the item at x 1100, to the right of the 1024-wide
            // view.
            if (positionX < -100 || positionY > 650)
                reset(false);
        }
    }

    public void release() {
        world = null;
        color = null;
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {

        if (alive) {
            color = getColor();
            spriteBatch.setColor(color.r, color.g, color.b, color.a * alpha);

            spriteBatch.draw(world.resources.efectoDienteLeonRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

            spriteBatch.setColor(color);
        }
    }

    public void reset(boolean firstTime) {

        // The first placement scatters items across the view, while later ones start off screen to
        // the right.
        positionX = firstTime ? MathUtils.random(0, 1024) : 1100f;
        positionY = MathUtils.random(0, 500);

        setPosition(positionX, positionY);

        // Scale 4 to 8 on the 20x20 base draws the item 80 to 160 pixels across.
        size = MathUtils.random(4f, 8f);
        setScaleX(size);
        setScaleY(size);

        // MathUtils.random(int, int) includes both ends, so horizontal speed is a whole number
        // from -300 to -150.
        velocityX = MathUtils.random(-300, -150);
        velocityY = MathUtils.random(0, 20);
        accelerationX = 0;
        accelerationY = MathUtils.random(0, 10);
        alpha = MathUtils.random(0.4f, 1f);
        spin = MathUtils.random(-20f, 20f);

        alive = true;
    }
}
