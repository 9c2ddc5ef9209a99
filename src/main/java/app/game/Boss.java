package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A boss that sinks in from y 600 and fires up to 20 FloatingIcon bullets on its way back up, or
 * leaves through one of two exits. isActive gates both update and draw.
 */
public class Boss extends Actor {

    private final int leftEdgeX = -70, bottomY = -10, originX = 0, lowerY = -10, sideRange = 70, farX = 500, farRange = 700, maxX = 1030;
    private final int spawnWidth = 60, spawnHeight = 70, attackRange = 120, retreatY = -300;

    public FloatingIcon[] bullets;
    public float time = 0f, phaseTime = 0f;
    public float unusedW = 0f, unusedX = 0f, spawnTimer = 0f, pulseTime = 0f;
    private float offsetX = 0f, offsetY = 0f, posX = 100, posY = 80, accelX = 0, accelY = 2, velX = 0, velY = 0;
    public float baseY = 0f;
    public int spawnCount = 0, loopIndex = 0, lastIndex = 0, bulletIndex = 0;

    private final float scaleFactor = 1f;

    public boolean isDying = false, isEntering = true, isEnded = false;
    public boolean isLeaving = false, isSweeping = false, isLaunchReady = false, isActive = false;

    public boolean usesIdleFrame = true, usesAltFrame = false, usesBodyFrame = false, usesCloseFrame = false;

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

        // A fixed pool of 20 bullets. spawnCount indexes it and is zeroed on each switch to the
        // dying phase, so each bullet fires at most once per phase.
        bullets = new FloatingIcon[20];

        for (loopIndex = 0; loopIndex < bullets.length; loopIndex++) {
            bullets[loopIndex] = new FloatingIcon(game);
            bullets[loopIndex].active = false;
        }
    }

    private void setFrameFlags(boolean idle, boolean alt, boolean body, boolean close) {
        usesIdleFrame = idle;
        usesAltFrame = alt;
        usesBodyFrame = body;
        usesCloseFrame = close;
    }

    private void resetFall() {
        velX = MathUtils.random(0, 200);
        velY = -30 + 10.0f;
        accelX = 0;
        accelY = -1000;
    }

    private void startRetreat() {
        accelY = 1800;
        game.resources.peoSound.play();
    }

    private void startDiveAttack() {
        velX = MathUtils.random(500, 800);
        velY = 500;
        accelX = 0;
        accelY = -2000;
    }

    @Override
    public void act(float delta) {
        // Bullets are updated only from here, so they freeze whenever the boss is inactive or the
        // game is paused.
        if (!isActive || game.gamePaused) return;

        time += delta;
        updatePhase(time, delta);
        integrate(delta);
        updateBodyRects();

        for (loopIndex = 0; loopIndex < bullets.length; loopIndex++) {
            FloatingIcon b = bullets[loopIndex];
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

        if (usesIdleFrame) currentFrame = frame = game.resources.bugAnimation.getKeyFrame(pulseTime, false);
        else if (usesAltFrame) currentFrame = frame = game.resources.bugShootAnimation.getKeyFrame(pulseTime, false);
        else if (usesBodyFrame) currentFrame = frame = game.resources.bugAnimation.getKeyFrame(pulseTime, false);
        else if (usesCloseFrame) frame = game.resources.enmieladoRegion;

        // with no frame flag set the boss itself is not drawn, its bullets still are
        if (usesIdleFrame || usesAltFrame || usesBodyFrame || usesCloseFrame) {
            batch.draw(frame, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY, getOriginX(), getOriginY(),
                frame.getRegionWidth(), frame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        }

        for (loopIndex = 0; loopIndex < bullets.length; loopIndex++) {
            FloatingIcon b = bullets[loopIndex];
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
        // Entering and dying share one integration. reset's -400 gravity makes the boss sink, and
        // startRetreat's +1800 turns it upward until it is removed at y 5000.
        if (isEntering || isDying) {
            posX = game.saveData.advancePosition(posX, velX, accelX, delta);
            velX = game.saveData.advanceVelocity(velX, accelX, delta);
            posY = game.saveData.advancePosition(posY, velY, accelY, delta);
            velY = game.saveData.advanceVelocity(velY, accelY, delta);
            setOrigin(80.0f, 116.0f);
            if (posY >= 5000) isActive = false;
        }

        if (isSweeping) {
            posX = game.saveData.advancePosition(posX, velX, accelX, delta);
            velX = game.saveData.advanceVelocity(velX, accelX, delta);
            posY = game.saveData.advancePosition(posY, velY, accelY, delta);
            velY = game.saveData.advanceVelocity(velY, accelY, delta);
            setOrigin(sideRange + 30.0f, 70.0f + scaleFactor * 50.0f);
            setRotation(getRotation() + -800 * delta);
            if (posY <= -300) isActive = false;
        }

        if (isLeaving) {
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
            // upward and starts the bullet burst.
            if (posY > 550) phaseTime = 0f;
            if (posY < 300) {
                phaseTime = 0f;
                startRetreat();
                isEntering = false;
                isDying = true;
                spawnTimer = 0f;
                spawnCount = 0;
            }
            offsetX = 0f;
            offsetY = 0f;
            setFrameFlags(true, false, false, false);
            pulseTime = phaseTime;
        }

        if (isDying) {
            offsetX = -10.0f;
            offsetY = 0f;
            // phaseTime gains delta three times per frame in this phase, so the attack animation
            // runs at triple speed.
            phaseTime += delta;
            isLaunchReady = true;
            setFrameFlags(false, true, false, false);
            pulseTime = phaseTime;
            // One bullet every 0.06 s from posX+90, posY+40. After 20 shots (1.2 s) launches stop,
            // but the timer keeps resetting.
            if (spawnTimer >= 0.06f) {
                if (spawnCount < bullets.length) {
                    bullets[spawnCount].launch(posX + 90.0f, posY + 40.0f, 0f, 2);
                    spawnCount++;
                }
                spawnTimer = 0f;
            }
            phaseTime += delta;
            spawnTimer += delta;
        }

        if (isSweeping) {
            offsetX = 0f;
            offsetY = 0f;
            setFrameFlags(false, false, true, false);
            pulseTime = 0.5f;
        }

        if (isLeaving) {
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
        for (loopIndex = 0; loopIndex < bullets.length; loopIndex++) {
            bullets[loopIndex].dispose();
            bullets[loopIndex] = null;
        }
        game = null;
    }

    public void reset(int stage) {
        clearActions();
        isActive = true;

        // Reset state
        baseY = 400;
        isDying = false;
        isEntering = true;
        isEnded = false;
        isSweeping = false;
        isLeaving = false;
        isLaunchReady = false;

        setRotation(0f);
        setColor(1,1,1,1);
        setSize(180,250);
        setOrigin(62, 101);
        // posY 600 starts the boss above the 550 line. The stage picks entry x and speed: 500 at
        // -200, 700 at -350 (farX times 0.7), and 1030 at -500.
        posY = 600;

        switch (stage) {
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
        isDying = false;
        phaseTime = 0f;

        setFrameFlags(true, false, false, false);
    }

    /**
     * The boss drifts right at 0..200 under -1000 gravity and is removed once y falls below -300.
     */
    public void onDefeated() {
        game.resources.enmieladoSound.play();

        resetFall();
        baseY = 0f;
        phaseTime = 0f;
        isEnded = true;
        isEntering = false;
        isLeaving = true;
        isDying = false;
    }

    /**
     * The boss is thrown up at 500 against -2000 gravity, and the sweeping branch removes it below
     * y -300.
     */
    public void onKilled() {
        game.resources.golpeSound.play();

        baseY = 0f;
        startDiveAttack();
        phaseTime = 0f;
        isEnded = true;
        isSweeping = true;
        isEntering = false;
        isDying = false;
    }

}
