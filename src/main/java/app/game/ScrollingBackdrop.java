package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;

/**
 * Draws a fixed sky plus two horizontally scrolling pairs of images picked by state: the
 * mid-ground pair (midgroundX1/midgroundX2 at midgroundY, midgroundHeight high) and the foreground
 * pair in front of it (foregroundX1/foregroundX2 at foregroundY, foregroundHeight high).
 */
public class ScrollingBackdrop extends Actor {

    private float foregroundX1;
    private float foregroundX2;
    Color layerTint;
    Color whiteColor;
    Color brownColor;
    Color goldColor;
    Color blueColor;
    private float midgroundX1;
    private float midgroundX2;

    private float skyY;
    private float foregroundY;
    private float foregroundHeight;
    private float midgroundHeight;
    private float midgroundY;
    public int state = 0;
    public float elapsed = 0;
    public boolean paused = false;
    public boolean showCeiling = false;

    private GameApp game;

    public ScrollingBackdrop(GameApp game1) {
        game = game1;
        // layerTint gets its own object here, but setState replaces it with one of the four
        // shared colours, so after that it refers to one of them rather than holding a copy.
        layerTint = new Color();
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
            // else branch runs first: foregroundX2 = -1.5, foregroundX1 = 1022.5.
            if (foregroundX1 < foregroundX2) {
                foregroundX1 = foregroundX1 - 1.5f;
                foregroundX2 = foregroundX1 + 1024;
            } else {
                foregroundX2 = foregroundX2 - 1.5f;
                foregroundX1 = foregroundX2 + 1024;
            }

            // Once the leading piece reaches -1024 or less it jumps to 1024 past the other, which
            // then leads. Example: foregroundX1 = -1024.5 gives foregroundX2 = -0.5, then
            // foregroundX1 = 1023.5. Only one of the two checks can fire per call, because the
            // trailing piece was just set 1024 above the leader.
            if (foregroundX1 <= -1024) {
                foregroundX1 = foregroundX2 + 1024;
            }
            if (foregroundX2 <= -1024) {
                foregroundX2 = foregroundX1 + 1024;
            }

            // Same leapfrog for the upper pair at 0.8 per call, slower than the 1.5 of the lower
            // pair.
            if (midgroundX1 < midgroundX2) {
                midgroundX1 = midgroundX1 - 0.8f;
                midgroundX2 = midgroundX1 + 1024;
            } else {
                midgroundX2 = midgroundX2 - 0.8f;
                midgroundX1 = midgroundX2 + 1024;
            }

            if (midgroundX1 <= -1024) {
                midgroundX1 = midgroundX2 + 1024;
            }
            if (midgroundX2 <= -1024) {
                midgroundX2 = midgroundX1 + 1024;
            }
        }
    }

    /**
     * showCeiling is cleared first so only states 1 and 2 leave it on. A state with no case keeps
     * the previous colour and layer values, and draw then draws nothing for it. skyY is 100
     * in every listed state.
     */
    public void setState(int value) {
        showCeiling = false;
        state = value;
        setPosition(-780, 0);
        switch (state) {
            case 0:
                setPosition(-780, 0);
                layerTint = whiteColor;
                midgroundHeight = 512;
                foregroundHeight = 512;
                skyY = 100;
                midgroundY = 100 + 48;
                foregroundY = 0;
                break;
            case 1:
                layerTint = whiteColor;
                midgroundHeight = 512;
                foregroundHeight = 412;
                skyY = 100;
                midgroundY = 50;
                foregroundY = -5;
                showCeiling = true;
                break;
            case 99:
                layerTint = whiteColor;
                midgroundHeight = 450;
                foregroundHeight = 412;
                skyY = 100;
                midgroundY = 75;
                foregroundY = -43;
                break;
            case 2:
                layerTint = whiteColor;
                midgroundHeight = 512;
                foregroundHeight = 412;
                skyY = 100;
                midgroundY = 50;
                foregroundY = -5;
                showCeiling = true;
                break;
            case 8:
                layerTint = blueColor;
                midgroundHeight = 512;
                foregroundHeight = 512;
                skyY = 100;
                midgroundY = -30;
                foregroundY = -43;
                break;
            case 3:
                layerTint = whiteColor;
                midgroundHeight = 512;
                foregroundHeight = 512;
                skyY = 100;
                midgroundY = 50;
                foregroundY = -43;
                showCeiling = false;
                break;
            case 5:
                layerTint = brownColor;
                midgroundHeight = 512;
                foregroundHeight = 512;
                skyY = 100;
                midgroundY = 50;
                foregroundY = -43;
                showCeiling = false;
                // States 4 and 5 turn game.flyingLevel off and no state here turns it back on;
                // ScoreHud.takeDamage and OscillatingBar.launch both branch on it.
                game.flyingLevel = false;
                break;
            case 4:
                layerTint = brownColor;
                midgroundHeight = 512;
                foregroundHeight = 512;
                skyY = 100;
                midgroundY = 50;
                foregroundY = -43;
                showCeiling = false;
                game.flyingLevel = false;
                break;
            case 10:
                layerTint = brownColor;
                midgroundHeight = 512;
                foregroundHeight = 512;
                skyY = 100;
                midgroundY = -30;
                foregroundY = -43;
                break;
            case 6:
                layerTint = whiteColor;
                midgroundHeight = 512;
                foregroundHeight = 612;
                skyY = 100;
                midgroundY = 60;
                foregroundY = -6;
                break;
            case 7:
                layerTint = goldColor;
                midgroundHeight = 512;
                foregroundHeight = 612;
                skyY = 100;
                midgroundY = 60;
                foregroundY = -6;
                break;
            case 9:
                layerTint = blueColor;
                midgroundHeight = 512;
                foregroundHeight = 512;
                skyY = 100;
                midgroundY = -30;
                foregroundY = -43;
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // whiteColor is passed before the fixed backdrop and layerTint only after it, so
        // layerTint applies to the scrolling pairs and not to the backdrop.
        batch.setColor(whiteColor);
        switch (state) {
            case 0:
                // The fixed backdrop ignores game.shakeOffsetX/shakeOffsetY; only the scrolling pairs are
                // offset by them.
                batch.draw(game.resources.cieloDiaTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.montanasLago1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.montanasLago2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.pasto1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.pasto2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 3:
                batch.draw(game.resources.cieloDiaTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.montanasLago1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.montanasLago2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.pasto1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.pasto2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 1:
                batch.setColor(layerTint);
                batch.draw(game.resources.colmena1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.colmena2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.madero1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.madero2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 99:
                // State 99 draws only the mid-ground pair, with no backdrop.
                batch.setColor(layerTint);
                batch.draw(game.resources.colmena1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.colmena2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                break;
            case 2:
                batch.setColor(layerTint);
                batch.draw(game.resources.colmena1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.colmena2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.madero1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.madero2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 8:
                batch.draw(game.resources.cieloNocheTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.noBosque1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.noBosque2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.madero1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.madero2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 4:
                batch.draw(game.resources.cieloTardeTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.montanasLago1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.montanasLago2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.pasto1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.pasto2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 5:
                batch.draw(game.resources.cieloNocheTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.montanasLago1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.montanasLago2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.pasto1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.pasto2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 9:
                batch.draw(game.resources.cieloNocheTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.noBosque1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.noBosque2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.madero1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.madero2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 10:
                batch.draw(game.resources.cieloTardeTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.noBosque1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.noBosque2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.madero1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.madero2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 6:
                batch.draw(game.resources.cieloTardeTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.midBosqueOtono1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.midBosqueOtono2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.bosqueOtono1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.bosqueOtono2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
            case 7:
                batch.draw(game.resources.cieloTardeTexture, 0, skyY, getWidth(), getHeight());
                batch.setColor(layerTint);
                batch.draw(game.resources.midBosqueOtono1Texture, midgroundX1 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.midBosqueOtono2Texture, midgroundX2 + game.shakeOffsetX, midgroundY + game.shakeOffsetY, getWidth(), midgroundHeight);
                batch.draw(game.resources.bosqueOtono1Texture, foregroundX1 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                batch.draw(game.resources.bosqueOtono2Texture, foregroundX2 + game.shakeOffsetX, foregroundY + game.shakeOffsetY, getWidth(), foregroundHeight);
                break;
        }

        // The ceiling reuses the wood images at y 655 with the last size argument negated, following
        // the foreground pair's positions but with 1 and 2 swapped.
        if (showCeiling) {
            batch.draw(game.resources.madero2Texture, foregroundX1 + game.shakeOffsetX, 655 + game.shakeOffsetY, getWidth(), -1 * getHeight());
            batch.draw(game.resources.madero1Texture, foregroundX2 + game.shakeOffsetX, 655 + game.shakeOffsetY, getWidth(), -1 * getHeight());
        }

        // Ends on whiteColor so whatever draws after this actor does not start from layerTint.
        batch.setColor(whiteColor);
    }

    /**
     * After release, act and draw dereference the nulled fields and throw, so the actor must no longer
     * be updated or drawn.
     */
    public void release() {
        game = null;
        layerTint = null;
        whiteColor = null;
        brownColor = null;
        goldColor = null;
        blueColor = null;
    }

    /**
     * Zeroing all four positions restarts both pairs from the leapfrog start above. setState runs
     * last, so its setPosition(-780, 0) is the position that stays.
     */
    public void reset(int newState) {
        clearActions();
        setColor(1, 1, 1, 1);
        setSize(1024, 512);
        setPosition(0, -50);
        foregroundX1 = 0;
        foregroundX2 = 0;
        midgroundX1 = 0;
        midgroundX2 = 0;
        setState(newState);
    }

}
