/*
 * Glowing particle that appears at a random spot, fades in, fades out and then respawns elsewhere,
 * drifting under a random velocity and acceleration the whole time. act moves it through the
 * world.saveData helpers and steps alpha by fadeSpeed, and draw scales the actor's alpha by that
 * value.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.Color;

public class PulsingSprite extends Actor {

    private float alpha = 1;
    private float fadeSpeed = 0;
    private float size = 1;

    private float velocityX = 0;
    private float velocityY = 0;
    private float accelerationX = 0;
    private float accelerationY = 0;
    private float positionX = 0;
    private float positionY = 0;

    public float reserved = 0;
    public boolean flagF = false;
    public boolean flagG = false;
    public boolean flagH = false;
    public boolean flagI = false;
    public boolean flagJ = false;

    Color tint;

    /**
     * True from the first reset on; act and draw skip the sprite while it is false.
     */
    public boolean active = false;

    private GameApp world;

    public PulsingSprite(GameApp world) {
        super();

        this.world = world;

        setPosition(0, 0);
        setSize(42, 42);

        reset();
    }

    @Override
    public void act(float deltaTime) {

        if (active) {
            // Position uses the velocity from the start of the frame, and velocity is updated
            // afterwards.
            positionX = world.saveData.advancePosition(positionX, velocityX, accelerationX, deltaTime);
            positionY = world.saveData.advancePosition(positionY, velocityY, accelerationY, deltaTime);

            velocityX = world.saveData.advanceVelocity(velocityX, accelerationX, deltaTime);
            velocityY = world.saveData.advanceVelocity(velocityY, accelerationY, deltaTime);

            setPosition(positionX, positionY);

            // reset leaves alpha at exactly 0.05, so the first act after construction respawns
            // once more. After a reset inside act, the fade step below lifts alpha above 0.05
            // before the next check.
            if (alpha <= 0.05f)
                reset();

            // Once alpha reaches 0.9, the fade turns negative, with a new speed drawn each frame
            // until alpha drops below 0.9. Example: fadeSpeed 1 takes about 0.85 s to climb from
            // 0.05 to 0.9.
            if (alpha >= 0.9f)
                fadeSpeed = MathUtils.random(-0.5f, -2f);

            alpha += fadeSpeed * deltaTime;
        }
    }

    public void release() {
        world = null;
        tint = null;
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {

        if (active) {
            tint = getColor();
            spriteBatch.setColor(tint.r, tint.g, tint.b, tint.a * alpha);

            // Drawn with origin 0,0 and no rotation, so scaling grows it from its lower-left
            // corner; scale 0.5 to 3 on 42 pixels gives 21 to 126.
            spriteBatch.draw(world.resources.efectoLuciernagaRegion, getX(), getY(), 0, 0, getWidth(), getHeight(), getScaleX(), getScaleY(), 0);

            spriteBatch.setColor(tint);
        }
    }

    /**
     * Integer bounds make velocity and acceleration whole numbers from -100 to 100.
     */
    public void reset() {
        positionX = MathUtils.random(0, 1024);
        positionY = MathUtils.random(0, 600);

        setPosition(positionX, positionY);

        size = MathUtils.random(0.5f, 3f);
        setScaleX(size);
        setScaleY(size);

        velocityX = MathUtils.random(-100, 100);
        velocityY = MathUtils.random(-100, 100);
        accelerationX = MathUtils.random(-100, 100);
        accelerationY = MathUtils.random(-100, 100);
        alpha = 0.05f;
        fadeSpeed = MathUtils.random(0.5f, 2f);

        active = true;
    }
}
