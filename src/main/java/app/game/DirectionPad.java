package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Touch pad that turns a press into a choice code from fixed screen regions. It accepts one choice
 * per press and re-arms on release.
 */
public class DirectionPad extends Actor {

    public int direction;
    public float countdown = 4;

    public boolean accepting = true;
    public boolean active = true;

    private GameApp world;

    public DirectionPad(GameApp world, int startX, int startY, int width, int height, int direction) {
        super();

        this.world = world;
        this.direction = direction;

        setSize(width, height);
        setOrigin(getWidth(), getHeight() / 2);
        setPosition(startX, startY);

        active = true;
        // This overrides the field's initial value of 4. After about 2 seconds of act() time,
        // active clears and the arrow may be drawn while paused.
        countdown = 2;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // accepting goes false after a handled press and comes back only in touchUp, so
                // holding a finger fires just once.
                if (accepting) {
                    // Screen regions select a choice code; 99 means no region was hit
                    DirectionPad.this.direction = 99;
                    if (x < 400 && y < 270) {
                        DirectionPad.this.direction = 1;
                    }
                    if (x < 400 && y > 330) {
                        DirectionPad.this.direction = 0;
                    }
                    if (x > 600 && y < 270) {
                        DirectionPad.this.direction = 3;
                    }
                    if (x > 600 && y > 330) {
                        DirectionPad.this.direction = 2;
                    }
                    // The centre box cannot overlap the corners, which need x below 400 or above
                    // 600. A press at x 500, y 300 matches nothing and keeps 99.
                    if (x > 420 && x < 580 && y > 420 && y < 600) {
                        DirectionPad.this.direction = 4;
                    }
                    // When not paused, only a real region is recorded or played, and which of the
                    // two depends on musicOn.
                    if (DirectionPad.this.direction != 99 && !DirectionPad.this.world.gamePaused) {
                        if (DirectionPad.this.world.flyingLevel) {
                            DirectionPad.this.world.flyingBee.onAction(DirectionPad.this.direction);
                        } else {
                            DirectionPad.this.world.runningBee.handleInput(DirectionPad.this.direction);
                        }
                    }

                    // While paused, the code is passed on even when it is 99.
                    if (DirectionPad.this.world.gamePaused) {
                        DirectionPad.this.world.speechBubble.onTap(DirectionPad.this.direction);
                    }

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

        if (active) {
            countdown -= deltaTime;

            if (countdown < 0) active = false;
        }
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {

        // The arrow appears only once the countdown has run out and the game is paused.
        if (world.gamePaused && !active) {
            spriteBatch.draw(world.resources.adelantaRegion, 475, 525, 0, 0, 50, 50, getScaleX(), getScaleY(), getRotation());
        }

    }

    public void release() {
        world = null;
    }
}
