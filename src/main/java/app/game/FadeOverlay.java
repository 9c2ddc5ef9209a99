package app.game;

import p0.Actor;
import p0.InputEvent;
import p0.InputListener;
import z.b_2;

/**
 * Full-screen dark cover that start() shows and any touch dismisses.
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

                // Any touch hides it, and returning true consumes the touch.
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
            public void b(InputEvent event, float x, float y, int pointer, Actor fromActor) {
            }

            @Override
            public void c(InputEvent event, float x, float y, int pointer, Actor fromActor) {
            }
        });
    }

    @Override
    public void act(float deltaTime) {

        // While hidden, these four are zeroed every frame; start() sets them to 1024, 600, 0, 0.
        if (!visible) {
            k0(0);
            W(0);
            l0(0);
            m0(0);
        }
    }

    public void release() {
        world = null;
    }

    @Override
    public void draw(b_2 spriteBatch, float parentAlpha) {

        if (visible) {
            // Black at 0.9 alpha covers the 1024x600 area. White is then restored so the backdrop
            // is drawn untinted.
            spriteBatch.setColor(0, 0, 0, 0.9f);
            spriteBatch.draw(world.resources.cieloDiaTexture, 0, 0, 1024, 600);

            spriteBatch.setColor(1, 1, 1, 1);

            spriteBatch.draw(world.resources.gridRegion, 0, 0, 0, 0, 1024, 600, 1, 1, getRotation());
        }
    }

    public void start() {
        visible = true;
        fadeAlpha = 0;

        k0(1024);
        W(600);
        l0(0);
        m0(0);
    }

}
