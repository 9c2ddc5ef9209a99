/*
 * Actor that, after start, moves posX by speed per second while moving and the game is unpaused,
 * and stops once posX drops below -350. draw shows one of two regions, picked by empty, tinted by
 * the actor colour.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;

public class SlidingSprite extends Actor {

    public float elapsed = 0;
    public boolean moving = false;
    public boolean empty = false;
    private float posX;
    private float posY;
    public final int spiderOffsetX = -90;
    public final int spiderOffsetY = -355;
    private float speed;

    private GameApp game;

    public SlidingSprite(GameApp g) {
        game = g;
    }


    @Override
    public void act(float delta) {

        if (moving && !game.gamePaused) {
            elapsed += delta;
            posX += speed * delta;

            setPosition(posX, posY);

            if (posX < -350) {
                moving = false;
            }
        }
    }

    public void release() {
        game = null;
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (moving && !game.gamePaused) {

            Color c = getColor();
            batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

            batch.draw(!empty ? game.resources.hojaRegion : game.resources.hojaSolaRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
            batch.setColor(c);
        }
    }


    public void start(float x, float y, float speed) {
        moving = true;
        empty = false;
        // The actor is placed at (x, y), but posX and posY carry the offsets. The first unpaused
        // act moves it to them: x = 500 gives posX = 410.
        posX = spiderOffsetX + x;
        posY = spiderOffsetY + y;
        setPosition(x, y);
        setSize(280, 400);
        setOrigin(30, 30);

        this.speed = speed;
    }

}
