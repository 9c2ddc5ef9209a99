/*
 * A scene2d enemy actor that must be reset before it runs, since it starts with isAlive false.
 * Each act() adds delta to elapsed, lets updateState pick the state and frame flags from position
 * and timers, moves the bird in integrate, and then places the two hit rectangles. draw() renders
 * the frame chosen by those flags. takeDamage and kick are called from outside and switch it into
 * the hurt, honeyed or kicked paths. All accelerated motion goes through
 * game.saveData.advancePosition and advanceVelocity.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A wasp enemy that drifts left from x 1030, turns to attack in the 700..800 band, and is then
 * either honeyed or kicked away. isAlive gates both update and draw.
 */
public class Bird extends Actor {

    private final int floorY = -180, lowStopY = -70, highStopY = -40, shortOffset = 30, midOffset = 50, midOffsetY = 50;
    private final int wideHalf = 80, narrowHalf = 30, shortStopY = 205, tallStopY = 375, narrowOffset = 30, wideOffset = 80;
    private final int sideOffset = 60, wideRange = 180, zeroY = 0, halfOffset = 50, bodyWidth = 100, bodyHeight = 150;
    private final int dropY = -70, lift = 75;

    public int hits = 0, lives = 0;
    /**
     * stateTimer is shared by the attack and hurt timing, so every state change zeroes it: the
     * attack trigger, takeDamage, kick and the end of the hurt pulse.
     */
    public float elapsed = 0f, stateTimer = 0f, angle = 0f, animSpeed = 0f, animTime = 0f;
    private float offsetX = 0f, offsetY = 0f;
    /**
     * posX and posY are the working position, copied to the actor by setPosition at the end of
     * integrate. Velocities and accelerations are per second. The initial velX of -240 is replaced
     * by -180 in reset.
     */
    private float posX = 100, posY = 80, accelX = 0, accelY = 2, velX = -240, velY = 0;
    public float health = 0f;

    public boolean wasHit = false, isAttacking = false, isIdle = true, isDefeated = false;
    public boolean isHurt = false, isHoneyed = false, isKicked = false;
    public boolean isRecoiling = false, isAlive = false, isShielded = false, stingArmed = false;
    /**
     * setFrameFlags always sets exactly one frame flag. draw checks them in the order idle,
     * attack, kicked, honey.
     */
    public boolean usesTexture = true, useIdleFrame = true, useAttackFrame = false, useKickedFrame = false, useHoneyFrame = false;

    private GameApp game;

    public Rectangle bounds, stingRect;

    private TextureRegion currentFrame;

    public Bird(GameApp game) {
        this.game = game;

        setSize(248, 248);

        // The starting 180 x 60 matches the non-attack body box that updateBodyRects sets.
        bounds = new Rectangle();
        bounds.width = 180;
        bounds.height = 60;

        stingRect = new Rectangle();
        stingRect.width = 70;
        stingRect.height = 30;
    }

    private void setFrameFlags(boolean idle, boolean attack, boolean kicked, boolean honey) {
        useIdleFrame = idle;
        useAttackFrame = attack;
        useKickedFrame = kicked;
        useHoneyFrame = honey;
    }

    private void startFalling() {
        // The bird drifts right at a random 0..200, starts downward at -20 and falls under -1000
        // gravity. The honeyed branch of integrate removes it below y -300.
        velX = MathUtils.random(0, 200);
        velY = -30 + 10.0f;
        accelX = 0;
        accelY = -1000;
    }

    private void startRecoil() {
        // The bird is pushed right at 500 and slowed by -3000. integrate ends the recoil once velX
        // reaches -180.
        isRecoiling = true;
        velX = 500;
        accelX = -3000;
    }

    private void startKickedFlight() {
        velX = MathUtils.random(500, 800);
        velY = 500;
        accelX = 0;
        accelY = -2000;
    }

    @Override
    public void act(float delta) {
        // State is decided before integrate so that a velocity set this frame, such as the
        // attack's -500, moves the bird in the same frame. The rectangles are placed last so they
        // match the new position.
        if (!isAlive || game.gamePaused) return;
        elapsed += delta;
        updateState(elapsed, delta);
        integrate(delta);
        updateBodyRects();
    }

    public void updateBodyRects() {
        Rectangle body = bounds;
        // The attack frame swaps the box to 150 wide by 100 tall, raised 50 from posY. Otherwise
        // the box is 180 x 60, offset by 30 and 80.
        if (useAttackFrame) {
            body.x = posX + 0;
            body.y = posY + 50;
            body.width = bodyHeight;
            body.height = bodyWidth;
        } else {
            body.x = posX + 30;
            body.y = posY + 80;
            body.width = 180;
            body.height = 60;
        }

        // stingRect only follows the bird once stingArmed is set, 0.35 s into the attack. Before
        // that it keeps its last position.
        if (stingArmed) {
            Rectangle b = stingRect;
            b.x = posX + -70;
            b.y = posY + 75;
        }
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        if (!isAlive || game.gamePaused) return;
        TextureRegion frame = null;

        // The second argument of getKeyFrame is libGDX's looping flag. Idle loops, while the
        // attack (usesTexture false) plays once and holds its last frame. Only the animated frames
        // are stored in currentFrame.
        if (useIdleFrame) currentFrame = frame = game.resources.waspStayAnimation.getKeyFrame(animTime, usesTexture);
        else if (useAttackFrame) currentFrame = frame = game.resources.waspAttackAnimation.getKeyFrame(animTime, usesTexture);
        else if (useKickedFrame) frame = game.resources.avispaPateadaRegion;
        else if (useHoneyFrame) frame = game.resources.enmieladoRegion;

        // with no frame flag set the bird itself is not drawn
        if (useIdleFrame || useAttackFrame || useKickedFrame || useHoneyFrame) {
            // The frame is drawn at a fixed 1.1 scale around the actor's origin and rotation. The
            // state offsets and the game's shake offsets shift it away from the hit-box position.
            batch.draw(frame, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY, getOriginX(), getOriginY(),
                frame.getRegionWidth(), frame.getRegionHeight(), 1.1f, 1.1f, getRotation());
        }

        // When game.showHitboxes is set, the hit boxes are outlined in line mode. The sprite batch is
        // ended first so the two renderers are never active together.
        if (game.showHitboxes) {
            batch.end();
            game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            game.shapeRenderer.setColor(Color.RED);
            game.shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
            if (stingArmed) {
                game.shapeRenderer.rect(stingRect.x, stingRect.y, stingRect.width, stingRect.height);
            }
            game.shapeRenderer.end();
            batch.begin();
        }
        
    }

    public void integrate(float delta) {
        // The constant drift is skipped while recoiling, kicked or honeyed, whose own steps below
        // move the bird.
        if (!isRecoiling && !isKicked && !isHoneyed) {
            posX += velX * delta;
            // At the reset speed of -180, a bird from x 1030 reaches the 800 attack line after
            // about 1.28 s (230 / 180).
            if (posX < -500) isAlive = false;
        }

        if (isRecoiling) {
            posX = game.saveData.advancePosition(posX, velX, accelX, delta);
            velX = game.saveData.advanceVelocity(velX, accelX, delta);
            // Clamping to -180 restores the normal drift speed, and the drift branch above takes
            // over again on the next frame.
            if (velX <= -180) {
                velX = -180;
                isRecoiling = false;
            }
        }

        if (isKicked) {
            posX = game.saveData.advancePosition(posX, velX, accelX, delta);
            velX = game.saveData.advanceVelocity(velX, accelX, delta);
            posY = game.saveData.advancePosition(posY, velY, accelY, delta);
            velY = game.saveData.advanceVelocity(velY, accelY, delta);
            // The kicked bird spins at -600 degrees per second around (50, 80). The honeyed branch
            // below uses -300 around (80, 80).
            setOrigin(50, 80);
            setRotation(getRotation() - 600 * delta);
            if (posY <= -300) isAlive = false;
        }

        if (isHoneyed) {
            posX = game.saveData.advancePosition(posX, velX, accelX, delta);
            velX = game.saveData.advanceVelocity(velX, accelX, delta);
            posY = game.saveData.advancePosition(posY, velY, accelY, delta);
            velY = game.saveData.advanceVelocity(velY, accelY, delta);
            setOrigin(80, 80);
            setRotation(getRotation() + -300 * delta);
            if (posY <= -300) isAlive = false;
        }
        
        setPosition(posX, posY);
    }

    public void updateState(float time, float delta) {
        // The attack triggers once per pass: isAttacking blocks a retrigger, and kicked or honeyed
        // birds never attack.
        if (posX < 800 && posX > 700 && !isAttacking && !isKicked && !isHoneyed) {
            game.resources.avispaSound.play();
            isAttacking = true;
            stateTimer = 0.0f;
            isIdle = false;
        }

        if (isIdle) {
            offsetX = 0f;
            offsetY = 0f;
            setFrameFlags(true, false, false, false);
            animTime = time;
            usesTexture = true;
        }

        if (isAttacking) {
            // velX is forced to -500 on every attacking frame, so the attack always moves at this
            // speed whatever velX was before.
            velX = -500;
            offsetX = -70;
            offsetY = -40;
            stateTimer += delta;
            setFrameFlags(false, true, false, false);
            animTime = stateTimer;
            usesTexture = false;
            // After 0.35 s the sting is armed. From then on updateBodyRects moves stingRect and
            // draw outlines it.
            if (stateTimer > 0.35f) stingArmed = true;
        }

        // The hurt pulse grows the scale at 5 per second for 0.1 s, shrinks it at the same rate
        // for the next 0.1 s, then snaps it back to 1 and returns to idle.
        if (isHurt) {
            stateTimer += delta;
            if (stateTimer <= 0.1f) {
                setScaleX(getScaleX()+5*delta);
                setScaleY(getScaleY()+5*delta);
            }
            if (stateTimer > 0.1f && stateTimer <= 0.2f) {
                setScaleX(getScaleX()-5*delta);
                setScaleY(getScaleY()-5*delta);
            }
            if (stateTimer > 0.2f) {
                stateTimer = 0f;
                isHurt = false;
                isIdle = true;
                setScaleX(1);
                setScaleY(1);
            }
        }

        if (isKicked) {
            // Both defeat states disarm the sting on every frame, so stingRect stops following the
            // bird.
            stingArmed = false;
            offsetX = 50f;
            offsetY = 80f;
            setFrameFlags(false, false, true, false);
        }

        if (isHoneyed) {
            stingArmed = false;
            offsetX = shortOffset;
            offsetY = 50f;
            setFrameFlags(false, false, false, true);
        }
    }

    /**
     * After this, game is null, so act and draw must not run again.
     */
    public void dispose() {
        game = null;
        bounds = null;
        stingRect = null;
    }

    /**
     * Every state flag is cleared so that only idle remains. Health restarts at 100.
     */
    public void reset(int stage) {
        // clearActions removes any scene2d actions still queued on the actor, so nothing from the
        // previous run carries over.
        clearActions();
        isAlive = true;
        health = 100;
        isAttacking = false;
        isIdle = true;
        isDefeated = false;
        isHurt = false;
        isHoneyed = false;
        isKicked = false;
        isRecoiling = false;
        stingArmed = false;

        setColor(1,1,1,1);
        setSize(248,248);
        setOrigin(124, 124);

        posX = 1030;

        // Stage 1 and any unlisted stage start at y 30, stage 2 at 205, stage 3 at 375.
        switch (stage) {
            case 1: posY = 30; break;
            case 2: posY = 205; break;
            case 3: posY = 375; break;
            default: posY = 30; break;
        }

        accelX = 0;
        accelY = 2;
        velX = -180;
        velY = 0;

        setPosition(1030,posY);
        setRotation(0);

        animSpeed = MathUtils.random(1,3);
        setFrameFlags(true, false, false, false);
    }

    /**
     * health falls by the passed amount on each call. At 0 or below the bird falls away; otherwise
     * it recoils to the right and returns to idle after 0.2 s.
     */
    public void takeDamage(float amount) {
        // The sound plays on every hit. With health reset to 100 and 40 damage per hit, the first
        // two hits leave 60 and 20 and cause a recoil, and the third brings health to -20, so the
        // bird falls.
        health -= amount;
        game.resources.enmieladoSound.play();

        if (health <= 0) {
            startFalling();
            stateTimer = 0f;
            isDefeated = true;
            isHoneyed = true;
            isAttacking = false;
            isIdle = false;
        } else {
            stateTimer = 0f;
            isHurt = true;
            isAttacking = false;
            stingArmed = false;
            isIdle = false;
            startRecoil();
        }
    }

    /**
     * A kill skips the health check. The bird is thrown up at 500 against -2000 gravity and is
     * removed once y drops below -300.
     */
    public void kick() {
        game.resources.golpeSound.play();

        // Health is zeroed so the kicked bird counts as dead regardless of earlier damage.
        health = 0;
        startKickedFlight();
        stateTimer = 0f;
        isDefeated = true;
        isKicked = true;
        isAttacking = false;
        isIdle = false;
    }

}
