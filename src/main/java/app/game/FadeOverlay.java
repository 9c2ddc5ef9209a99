/*
 * Full-screen cover whose bounds follow its visible flag. start grows the actor to 1024x600 so it
 * catches touches, and the first touchDown clears visible. The next act then shrinks it to zero
 * size at the origin, so touches reach other actors. draw paints a darkened backdrop and a grid
 * image only while visible.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Full-screen help cover that start() shows and any touch dismisses.
 */
public class FadeOverlay extends Actor {

    public float fadeAlpha = 0;
    public boolean visible = false;

    private GameApp world;

    public FadeOverlay(GameApp world) {
        super();

        this.world = world;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                visible = false;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
            }

            @Override
            public boolean mouseMoved(InputEvent event, float x, float y) {
                return true;
            }

            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
            }
        });
    }

    @Override
    public void act(float deltaTime) {

        // With zero width and height, the actor's hit test no longer finds it, so it stops taking
        // touches.
        if (!visible) {
            setWidth(0);
            setHeight(0);
            setX(0);
            setY(0);
        }
    }

    public void release() {
        world = null;
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {

        if (visible) {
            // The backdrop is tinted black at 0.9 alpha, then the tint is reset to opaque white so
            // the grid draws in its own colors.
            spriteBatch.setColor(0, 0, 0, 0.9f);
            spriteBatch.draw(world.resources.cieloDiaTexture, 0, 0, 1024, 600);

            spriteBatch.setColor(1, 1, 1, 1);

            spriteBatch.draw(world.resources.gridRegion, 0, 0, 0, 0, 1024, 600, 1, 1, getRotation());
        }
    }

    /**
     * Setting visible alone would not restore the bounds that act set to zero, so this is the way
     * to show the cover.
     */
    public void start() {
        visible = true;
        fadeAlpha = 0;

        setWidth(1024);
        setHeight(600);
        setX(0);
        setY(0);
    }

}
