package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;

/**
 * Draws a fixed backdrop plus two horizontally scrolling pairs of images picked by state.
 * scrollXTop/scrollXBottom place the lower pair (layerYTop, layerHeightBottom) and
 * scrollTopA/scrollTopB the upper pair (layerYOffset, layerHeightTop), whatever the names suggest.
 */
public class ScrollingBackdrop extends Actor {

    private float scrollXTop;
    private float scrollXBottom;
    Color currentColor;
    Color whiteColor;
    Color brownColor;
    Color goldColor;
    Color blueColor;
    private float scrollTopA;
    private float scrollTopB;

    private float layerYBottom;
    private float layerYTop;
    private float layerHeightBottom;
    private float layerHeightTop;
    private float layerYOffset;
    public int state = 0;
    public float elapsed = 0;
    public boolean paused = false;
    public boolean showExtras = false;

    private GameApp game;

    public ScrollingBackdrop(GameApp game1) {
        game = game1;
        // currentColor gets its own object here, but setState replaces it with one of the four
        // shared colours, so after that it refers to one of them rather than holding a copy.
        currentColor = new Color();
        whiteColor = new Color();
        brownColor = new Color();
        goldColor = new Color();
        blueColor = new Color();
        brownColor.set(0.4f, 0.2f, 0.1f, 1f);
        goldColor.set(6f, 3f, 1.5f, 1f);
        blueColor.set(0.4f, 0.4f, 0.8f, 1f);
        whiteColor.set(1f, 1f, 1f, 1f);
        setPosition(0, 0);
        setSize(1024, 512);
    }

    @Override
    public void act(float delta) {
        // Nothing scrolls and elapsed stops while game.gamePaused is set, which
        // ActionSequenceEffect.start and ScoreHud both do.
        if (!game.gamePaused) {
            elapsed += delta;
            // Each pair leapfrogs: the piece further left steps left and the other is placed
            // exactly 1024 to its right, so the two stay 1024 apart. The step is per call, not
            // scaled by delta, so the speed follows the frame rate. After reset both are 0, so the
            // else branch runs first: scrollXBottom = -1.5, scrollXTop = 1022.5.
            if (scrollXTop < scrollXBottom) {
                scrollXTop = scrollXTop - 1.5f;
                scrollXBottom = scrollXTop + 1024;
            } else {
                scrollXBottom = scrollXBottom - 1.5f;
                scrollXTop = scrollXBottom + 1024;
            }

            // Once the leading piece reaches -1024 or less it jumps to 1024 past the other, which
            // then leads. Example: scrollXTop = -1024.5 gives scrollXBottom = -0.5, then
            // scrollXTop = 1023.5. Only one of the two checks can fire per call, because the
            // trailing piece was just set 1024 above the leader.
            if (scrollXTop <= -1024) {
                scrollXTop = scrollXBottom + 1024;
            }
            if (scrollXBottom <= -1024) {
                scrollXBottom = scrollXTop + 1024;
            }

            // Same leapfrog for the upper pair at 0.8 per call, slower than the 1.5 of the lower
            // pair.
            if (scrollTopA < scrollTopB) {
                scrollTopA = scrollTopA - 0.8f;
                scrollTopB = scrollTopA + 1024;
            } else {
                scrollTopB = scrollTopB - 0.8f;
                scrollTopA = scrollTopB + 1024;
            }

            if (scrollTopA <= -1024) {
                scrollTopA = scrollTopB + 1024;
            }
            if (scrollTopB <= -1024) {
                scrollTopB = scrollTopA + 1024;
            }
        }
    }

    /**
     * showExtras is cleared first so only states 1 and 2 leave it on. A state with no case keeps
     * the previous colour and layer values, and q then draws nothing for it. layerYBottom is 100
     * in every listed state.
     */
    public void setState(int value) {
        showExtras = false;
        state = value;
        setPosition(-780, 0);
        switch (state) {
            case 0:
                setPosition(-780, 0);
                currentColor = whiteColor;
                layerHeightTop = 512;
                layerHeightBottom = 512;
                layerYBottom = 100;
                layerYOffset = 100 + 48;
                layerYTop = 0;
                break;
            case 1:
                currentColor = whiteColor;
                layerHeightTop = 512;
                layerHeightBottom = 412;
                layerYBottom = 100;
                layerYOffset = 50;
                layerYTop = -5;
                showExtras = true;
                break;
            case 99:
                currentColor = whiteColor;
                layerHeightTop = 450;
                layerHeightBottom = 412;
                layerYBottom = 100;
                layerYOffset = 75;
                layerYTop = -43;
                break;
            case 2:
                currentColor = whiteColor;
                layerHeightTop = 512;
                layerHeightBottom = 412;
                layerYBottom = 100;
                layerYOffset = 50;
                layerYTop = -5;
                showExtras = true;
                break;
            case 8:
                currentColor = blueColor;
                layerHeightTop = 512;
                layerHeightBottom = 512;
                layerYBottom = 100;
                layerYOffset = -30;
                layerYTop = -43;
                break;
            case 3:
                currentColor = whiteColor;
                layerHeightTop = 512;
                layerHeightBottom = 512;
                layerYBottom = 100;
                layerYOffset = 50;
                layerYTop = -43;
                showExtras = false;
                break;
            case 5:
                currentColor = brownColor;
                layerHeightTop = 512;
                layerHeightBottom = 512;
                layerYBottom = 100;
                layerYOffset = 50;
                layerYTop = -43;
                showExtras = false;
                // States 4 and 5 turn game.flyingLevel off and no state here turns it back on;
                // ScoreHud.takeDamage and OscillatingBar.launch both branch on it.
                game.flyingLevel = false;
                break;
            case 4:
                currentColor = brownColor;
                layerHeightTop = 512;
                layerHeightBottom = 512;
                layerYBottom = 100;
                layerYOffset = 50;
                layerYTop = -43;
                showExtras = false;
                game.flyingLevel = false;
                break;
            case 10:
                currentColor = brownColor;
                layerHeightTop = 512;
                layerHeightBottom = 512;
                layerYBottom = 100;
                layerYOffset = -30;
                layerYTop = -43;
                break;
            case 6:
                currentColor = whiteColor;
                layerHeightTop = 512;
                layerHeightBottom = 612;
                layerYBottom = 100;
                layerYOffset = 60;
                layerYTop = -6;
                break;
            case 7:
                currentColor = goldColor;
                layerHeightTop = 512;
                layerHeightBottom = 612;
                layerYBottom = 100;
                layerYOffset = 60;
                layerYTop = -6;
                break;
            case 9:
                currentColor = blueColor;
                layerHeightTop = 512;
                layerHeightBottom = 512;
                layerYBottom = 100;
                layerYOffset = -30;
                layerYTop = -43;
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // whiteColor is passed before the fixed backdrop and currentColor only after it, so
        // currentColor applies to the scrolling pairs and not to the backdrop.
        batch.setColor(whiteColor);
        switch (state) {
            case 0:
                // The fixed backdrop ignores game.shakeOffsetX/shakeOffsetY; only the scrolling pairs are
                // offset by them.
                batch.draw(game.resources.cieloDiaTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.montanasLago1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.montanasLago2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.pasto1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.pasto2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 3:
                batch.draw(game.resources.cieloDiaTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.montanasLago1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.montanasLago2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.pasto1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.pasto2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 1:
                batch.setColor(currentColor);
                batch.draw(game.resources.colmena1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.colmena2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.madero1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.madero2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 99:
                // State 99 draws only the upper pair, with no backdrop.
                batch.setColor(currentColor);
                batch.draw(game.resources.colmena1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.colmena2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                break;
            case 2:
                batch.setColor(currentColor);
                batch.draw(game.resources.colmena1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.colmena2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.madero1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.madero2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 8:
                batch.draw(game.resources.cieloNocheTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.noBosque1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.noBosque2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.madero1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.madero2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 4:
                batch.draw(game.resources.cieloTardeTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.montanasLago1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.montanasLago2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.pasto1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.pasto2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 5:
                batch.draw(game.resources.cieloNocheTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.montanasLago1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.montanasLago2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.pasto1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.pasto2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 9:
                batch.draw(game.resources.cieloNocheTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.noBosque1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.noBosque2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.madero1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.madero2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 10:
                batch.draw(game.resources.cieloTardeTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.noBosque1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.noBosque2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.madero1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.madero2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 6:
                batch.draw(game.resources.cieloTardeTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.midBosqueOtono1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.midBosqueOtono2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.bosqueOtono1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.bosqueOtono2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
            case 7:
                batch.draw(game.resources.cieloTardeTexture, 0, layerYBottom, getWidth(), getHeight());
                batch.setColor(currentColor);
                batch.draw(game.resources.midBosqueOtono1Texture, scrollTopA + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.midBosqueOtono2Texture, scrollTopB + game.shakeOffsetX, layerYOffset + game.shakeOffsetY, getWidth(), layerHeightTop);
                batch.draw(game.resources.bosqueOtono1Texture, scrollXTop + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                batch.draw(game.resources.bosqueOtono2Texture, scrollXBottom + game.shakeOffsetX, layerYTop + game.shakeOffsetY, getWidth(), layerHeightBottom);
                break;
        }

        // The extras reuse the tree images at y 655 with the last size argument negated, following
        // the lower pair's positions but with A and B swapped.
        if (showExtras) {
            batch.draw(game.resources.madero2Texture, scrollXTop + game.shakeOffsetX, 655 + game.shakeOffsetY, getWidth(), -1 * getHeight());
            batch.draw(game.resources.madero1Texture, scrollXBottom + game.shakeOffsetX, 655 + game.shakeOffsetY, getWidth(), -1 * getHeight());
        }

        // Ends on whiteColor so whatever draws after this actor does not start from currentColor.
        batch.setColor(whiteColor);
    }

    /**
     * After release, i and q dereference the nulled fields and throw, so the actor must no longer
     * be updated or drawn.
     */
    public void release() {
        game = null;
        currentColor = null;
        whiteColor = null;
        brownColor = null;
        goldColor = null;
        blueColor = null;
    }

    /**
     * Zeroing all four positions restarts both pairs from the leapfrog start above. setState runs
     * last, so its setPosition(-780, 0) is the position that stays.
     */
    public void reset(int s) {
        clearActions();
        setColor(1, 1, 1, 1);
        setSize(1024, 512);
        setPosition(0, -50);
        scrollXTop = 0;
        scrollXBottom = 0;
        scrollTopA = 0;
        scrollTopB = 0;
        setState(s);
    }

}
