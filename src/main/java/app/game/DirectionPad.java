/*
 * Turns touches on a full-screen actor into choice codes and passes them on, and draws a small
 * arrow hint while the game is paused. The touch listener maps the local touch point to a code in
 * region. Depending on world.gamePaused and world.flyingLevel, it then hands that code to the
 * flying bee, the running bee or the speech bubble. The accepting flag lets only one touchDown
 * through until its touchUp, and act runs a countdown that must finish before draw shows the hint.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class DirectionPad extends Actor {

    /**
     * Last choice code: it starts as the constructor's direction argument and is overwritten on
     * every accepted touch, with 99 when no region matched.
     */
    public int region;
    public float arrowDelay = 4;

    /**
     * False between an accepted touchDown and its touchUp, so a second finger is ignored.
     */
    public boolean accepting = true;
    public boolean countingDown = true;

    private GameApp world;

    public DirectionPad(GameApp world, int startX, int startY, int width, int height, int direction) {
        super();

        this.world = world;
        this.region = direction;

        setSize(width, height);
        setOrigin(getWidth(), getHeight() / 2);
        setPosition(startX, startY);

        countingDown = true;
        // The hint countdown starts at 2 seconds, replacing the field's initial value.
        arrowDelay = 2;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (accepting) {
                    // Screen regions select a choice code; 99 means no region was hit
                    DirectionPad.this.region = 99;
                    // Coordinates are actor-local, with y growing upward. Example: (300, 200)
                    // gives 1, (700, 400) gives 2, (500, 500) gives 4, and (300, 300) falls in the
                    // band between 270 and 330, so it stays 99.
                    if (x < 400 && y < 270) {
                        DirectionPad.this.region = 1;
                    }
                    if (x < 400 && y > 330) {
                        DirectionPad.this.region = 0;
                    }
                    if (x > 600 && y < 270) {
                        DirectionPad.this.region = 3;
                    }
                    if (x > 600 && y > 330) {
                        DirectionPad.this.region = 2;
                    }
                    // This middle box lies between 400 and 600 in x, so it never overlaps the four
                    // side regions.
                    if (x > 420 && x < 580 && y > 420 && y < 600) {
                        DirectionPad.this.region = 4;
                    }
                    // When not paused, only a real region is passed on, to the flying or the running
                    // bee as game.flyingLevel says.
                    if (DirectionPad.this.region != 99 && !DirectionPad.this.world.gamePaused) {
                        if (DirectionPad.this.world.flyingLevel) {
                            DirectionPad.this.world.flyingBee.onAction(DirectionPad.this.region);
                        } else {
                            DirectionPad.this.world.runningBee.handleInput(DirectionPad.this.region);
                        }
                    }

                    // While paused, the tap goes to the speech bubble even when region is 99.
                    if (DirectionPad.this.world.gamePaused) {
                        DirectionPad.this.world.speechBubble.onTap(DirectionPad.this.region);
                    }

                    // Returning true makes the stage send the later touchUp to this listener, and
                    // that touchUp is what re-enables accepting.
                    accepting = false;
                    return true;
                }

                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                accepting = true;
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

        // After about 2 seconds of acted time, countingDown turns false and stays false, since
        // nothing here restarts it.
        if (countingDown) {
            arrowDelay -= deltaTime;

            if (arrowDelay < 0) countingDown = false;
        }
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {

        // The hint is drawn at a fixed 50x50 spot, not at the actor's position.
        if (world.gamePaused && !countingDown) {
            spriteBatch.draw(world.resources.adelantaRegion, 475, 525, 0, 0, 50, 50, getScaleX(), getScaleY(), getRotation());
        }

    }

    /**
     * Drops the game reference; draw and the touch handler read world, so they must not run after
     * this.
     */
    public void release() {
        world = null;
    }
}
