package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A boss that sinks in from y 600 and lets out up to 20 FloatingIcon gas clouds on its way back up,
 * or leaves kicked or honeyed. isActive gates both update and draw.
 */
public class Boss extends Actor {

    private final int leftEdgeX = -70, bottomY = -10, originX = 0, lowerY = -10, sideRange = 70, farX = 500, farRange = 700, maxX = 1030;
    private final int spawnWidth = 60, spawnHeight = 70, attackRange = 120, retreatY = -300;

    public FloatingIcon[] gasClouds;
    public float time = 0f, phaseTime = 0f;
    public float unusedW = 0f, unusedX = 0f, gasCloudTimer = 0f, animTime = 0f;
    private float offsetX = 0f, offsetY = 0f, posX = 100, posY = 80, accelX = 0, accelY = 2, velX = 0, velY = 0;
    public float baseY = 0f;
    public int gasCloudsLaunched = 0, loopIndex = 0, lastIndex = 0, bulletIndex = 0;

    private final float scaleFactor = 1f;

    public boolean isAttacking = false, isEntering = true, isDefeated = false;
    public boolean isHoneyed = false, isKicked = false, isLaunchReady = false, isActive = false;

    public boolean usesIdleFrame = true, usesAttackFrame = false, usesKickedFrame = false, usesHoneyFrame = false;

    private GameApp game;
    public Rectangle bodyRect, spikeRect;

    private TextureRegion currentFrame;

    public Boss(GameApp game) {
        this.game = game;

        setSize(180, 250);

        bodyRect = new Rectangle();
        bodyRect.width = 100;
        bodyRect.height = 150;

        spikeRect = new Rectangle();
        spikeRect.width = 80;
        spikeRect.height = 400;

        velX = leftEdgeX;

        // A fixed pool of 20 gas clouds. gasCloudsLaunched indexes it and is zeroed on each switch
        // to the attacking phase, so each cloud is let out at most once per phase.
        gasClouds = new FloatingIcon[20];

        for (loopIndex = 0; loopIndex < gasClouds.length; loopIndex++) {
            gasClouds[loopIndex] = new FloatingIcon(game);
            gasClouds[loopIndex].active = false;
        }
    }

    private void setFrameFlags(boolean idle, boolean attack, boolean kicked, boolean honey) {
        usesIdleFrame = idle;
        usesAttackFrame = attack;
        usesKickedFrame = kicked;
        usesHoneyFrame = honey;
    }

    private void startFalling() {
        velX = MathUtils.random(0, 200);
        velY = -30 + 10.0f;
        accelX = 0;
        accelY = -1000;
    }

    private void startGasAttack() {
        accelY = 1800;
        game.resources.peoSound.play();
    }

    private void startKickedFlight() {
        velX = MathUtils.random(500, 800);
        velY = 500;
        accelX = 0;
        accelY = -2000;
    }

    @Override
    public void act(float delta) {
        // Gas clouds are updated only from here, so they freeze whenever the boss is inactive or the
        // game is paused.
        if (!isActive || game.gamePaused) return;

        time += delta;
        updatePhase(time, delta);
        integrate(delta);
        updateBodyRects();

        for (loopIndex = 0; loopIndex < gasClouds.length; loopIndex++) {
            FloatingIcon b = gasClouds[loopIndex];
            if (b.active) b.act(delta);
        }
    }

    public void updateBodyRects() {
        Rectangle body = bodyRect;
        Rectangle spike = spikeRect;

        body.x = posX + 60;
        body.y = posY + 70;

        // The spike box sits 120 to the right of the boss position and 300 below it.
        spike.x = posX + attackRange;
        spike.y = posY + retreatY;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        if (!isActive || game.gamePaused) return;
        TextureRegion frame = null;

        if (usesIdleFrame) currentFrame = frame = game.resources.bugAnimation.getKeyFrame(animTime, false);
        else if (usesAttackFrame) currentFrame = frame = game.resources.bugShootAnimation.getKeyFrame(animTime, false);
        else if (usesKickedFrame) currentFrame = frame = game.resources.bugAnimation.getKeyFrame(animTime, false);
        else if (usesHoneyFrame) frame = game.resources.enmieladoRegion;

        // with no frame flag set the boss itself is not drawn, its gas clouds still are
        if (usesIdleFrame || usesAttackFrame || usesKickedFrame || usesHoneyFrame) {
            batch.draw(frame, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY, getOriginX(), getOriginY(),
                frame.getRegionWidth(), frame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        }

        for (loopIndex = 0; loopIndex < gasClouds.length; loopIndex++) {
            FloatingIcon b = gasClouds[loopIndex];
            if (b.active) b.draw(batch, parentAlpha);
        }

        if (game.showHitboxes) {
            batch.end();
            game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            game.shapeRenderer.setColor(Color.RED);
            game.shapeRenderer.rect(bodyRect.x, bodyRect.y, bodyRect.width, bodyRect.height);
            game.shapeRenderer.end();
            batch.begin();
        }
        
    }

    public void integrate(float delta) {
        // Entering and attacking share one integration. reset's -400 gravity makes the boss sink,
        // and startGasAttack's +1800 turns it upward until it is removed at y 5000.
        if (isEntering || isAttacking) {
            posX = game.saveData.advancePosition(posX, velX, accelX, delta);
            velX = game.saveData.advanceVelocity(velX, accelX, delta);
            posY = game.saveData.advancePosition(posY, velY, accelY, delta);
            velY = game.saveData.advanceVelocity(velY, accelY, delta);
            setOrigin(80.0f, 116.0f);
            if (posY >= 5000) isActive = false;
        }

        if (isKicked) {
            posX = game.saveData.advancePosition(posX, velX, accelX, delta);
            velX = game.saveData.advanceVelocity(velX, accelX, delta);
            posY = game.saveData.advancePosition(posY, velY, accelY, delta);
            velY = game.saveData.advanceVelocity(velY, accelY, delta);
            setOrigin(sideRange + 30.0f, 70.0f + scaleFactor * 50.0f);
            setRotation(getRotation() + -800 * delta);
            if (posY <= -300) isActive = false;
        }

        if (isHoneyed) {
            posX = game.saveData.advancePosition(posX, velX, accelX, delta);
            velX = game.saveData.advanceVelocity(velX, accelX, delta);
            posY = game.saveData.advancePosition(posY, velY, accelY, delta);
            velY = game.saveData.advanceVelocity(velY, accelY, delta);
            setOrigin(70.0f, 70.0f);
            setRotation(getRotation() + -300 * delta);
            if (posY <= -300) isActive = false;
        }
        
        setPosition(posX, posY);
    }

    public void updatePhase(float time, float delta) {

        phaseTime += delta;

        if (isEntering) {
            // phaseTime is held at 0 while y is above 550. Below 300 the boss flips its gravity
            // upward and starts letting out gas clouds.
            if (posY > 550) phaseTime = 0f;
            if (posY < 300) {
                phaseTime = 0f;
                startGasAttack();
                isEntering = false;
                isAttacking = true;
                gasCloudTimer = 0f;
                gasCloudsLaunched = 0;
            }
            offsetX = 0f;
            offsetY = 0f;
            setFrameFlags(true, false, false, false);
            animTime = phaseTime;
        }

        if (isAttacking) {
            offsetX = -10.0f;
            offsetY = 0f;
            // phaseTime gains delta three times per frame in this phase, so the attack animation
            // runs at triple speed.
            phaseTime += delta;
            isLaunchReady = true;
            setFrameFlags(false, true, false, false);
            animTime = phaseTime;
            // One gas cloud every 0.06 s from posX+90, posY+40. After 20 shots (1.2 s) launches stop,
            // but the timer keeps resetting.
            if (gasCloudTimer >= 0.06f) {
                if (gasCloudsLaunched < gasClouds.length) {
                    gasClouds[gasCloudsLaunched].launch(posX + 90.0f, posY + 40.0f, 0f, 2);
                    gasCloudsLaunched++;
                }
                gasCloudTimer = 0f;
            }
            phaseTime += delta;
            gasCloudTimer += delta;
        }

        if (isKicked) {
            offsetX = 0f;
            offsetY = 0f;
            setFrameFlags(false, false, true, false);
            animTime = 0.5f;
        }

        if (isHoneyed) {
            offsetX = -10.0f;
            offsetY = 70.0f;
            setFrameFlags(false, false, false, true);
        }
    }

    /**
     * After this, game and the pool are null. act(), draw() and the on* handlers dereference game,
     * so none of them may run again.
     */
    public void release() {
        bodyRect = null;
        spikeRect = null;
        for (loopIndex = 0; loopIndex < gasClouds.length; loopIndex++) {
            gasClouds[loopIndex].dispose();
            gasClouds[loopIndex] = null;
        }
        game = null;
    }

    public void reset(int entry) {
        clearActions();
        isActive = true;

        // Reset state
        baseY = 400;
        isAttacking = false;
        isEntering = true;
        isDefeated = false;
        isKicked = false;
        isHoneyed = false;
        isLaunchReady = false;

        setRotation(0f);
        setColor(1,1,1,1);
        setSize(180,250);
        setOrigin(62, 101);
        // posY 600 starts the boss above the 550 line. The entry picks x and speed: 500 at
        // -200, 700 at -350 (farX times 0.7), and 1030 at -500.
        posY = 600;

        switch (entry) {
            case 1: posX = farX; velX = -200; break;
            case 2: posX = 700; velX = -farX*0.7f; break;
            case 3: posX = maxX; velX = -500; break;
            default: posX = farX; velX = -200; break;
        }

        accelX = 0;
        velY = 0;
        accelY = -400;

        setPosition(posX,600);
        setScaleX(1);
        setScaleY(1);
        isEntering = true;
        isAttacking = false;
        phaseTime = 0f;

        setFrameFlags(true, false, false, false);
    }

    /**
     * The boss drifts right at 0..200 under -1000 gravity and is removed once y falls below -300.
     */
    public void onHoneyed() {
        game.resources.enmieladoSound.play();

        startFalling();
        baseY = 0f;
        phaseTime = 0f;
        isDefeated = true;
        isEntering = false;
        isHoneyed = true;
        isAttacking = false;
    }

    /**
     * The boss is thrown up at 500 against -2000 gravity, and the kicked branch removes it below
     * y -300.
     */
    public void onKicked() {
        game.resources.golpeSound.play();

        baseY = 0f;
        startKickedFlight();
        phaseTime = 0f;
        isDefeated = true;
        isKicked = true;
        isEntering = false;
        isAttacking = false;
    }

}
