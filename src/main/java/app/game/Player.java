package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * An actor that walks in from the right, attacks while crossing a fixed x window, and leaves
 * either falling (honeyed) or rising (kicked). The constructor leaves active false, so
 * nothing updates or draws until reset() runs.
 */
public class Player extends Actor {

    private GameApp game;

    private float offsetX = 0;
    private float offsetY = 0;

    private final int hiddenX = -400;
    private final int hiddenY = -78;
    private final int restX = 0;
    private final int lowY = -10;
    private final int highY = 70;
    private final int narrowWidth = 50;
    private final int wideWidth = 80;
    private final int shortHeight = 60;
    private final int mediumHeight = 25;
    private final int fullWidth = 30;
    private final int tallHeight = 25;
    private final int farX = -50;
    private final int longWidth = 120;

    public float health = 0;
    public int score = 0;
    public int coins = 0;

    public float elapsedTime = 0;
    public float stateTimer = 0;
    public float progress = 0;

    private com.badlogic.gdx.graphics.g2d.TextureRegion frameRegion;

    // Position
    private float posX = 100;
    private float posY = 80;

    // Motion
    private float velocityX = 0;
    private float accelerationX = 0;

    private float accelerationY = 0;
    private float velocityY = 0;
    private float groundY = 0;

    // Scale
    private final float scaleFactor = 0.7f;

    // State
    public boolean attacking = false;
    public boolean grounded = true;
    public boolean defeated = false;
    public boolean recoiling = false;
    public boolean attackArmed = false;
    public boolean honeyed = false;
    public boolean kicked = false;
    public boolean active = false;

    // Sprite Images
    public boolean idlePose = true;
    public boolean attackPose = false;
    public boolean kickedPose = false;
    public boolean honeyPose = false;

    public Rectangle bounds;
    public Rectangle attackBounds;

    public Player(GameApp g) {
        game = g;

        setSize(180, 250);

        bounds = new Rectangle();
        bounds.width = wideWidth;
        bounds.height = 200;

        attackBounds = new Rectangle();
        attackBounds.width = 60;
        attackBounds.height = 40;

        // Same starting speed reset() restores.
        velocityX = -400;
    }

    private void setPoseFlags(boolean idle, boolean attack, boolean kicked, boolean honey) {
        idlePose = idle;
        attackPose = attack;
        kickedPose = kicked;
        honeyPose = honey;
    }

    // Start falling after getting hit
    private void startFalling() {
        // Only takeDamage calls this, once health is at or below zero; the small downward start
        // plus -1000 acceleration makes the fall curve away.
        velocityX = MathUtils.random(0, 200);
        accelerationX = 0;
        velocityY = -20;
        accelerationY = -1000;
    }

    // Start rising to exit from the screen
    private void startKickedFlight() {
        // Only destroy calls this. The upward start of 500 against -2000 acceleration turns the
        // climb into a drop, and updatePhysics deactivates the player once posY reaches -300.
        velocityX = MathUtils.random(500, 800);
        accelerationX = 0;
        velocityY = 500;
        accelerationY = -2000;
    }

    @Override
    public void act(float delta) {

        // Nothing advances while inactive or paused, elapsedTime included, so animations resume
        // where they stopped.
        if (!active || game.gamePaused)
            return;

        elapsedTime = elapsedTime + delta;

        // State runs first so flags set this frame choose the motion rules, then physics, then
        // bounds so the boxes follow the position just computed.
        updateState(elapsedTime, delta);
        updatePhysics(delta);
        updateBounds();
    }

    public void updateBounds() {

        // The body box sits 30 units further left while attacking.
        if (attacking)
            bounds.x = posX + 30;
        else
            bounds.x = posX + 60;

        bounds.y = posY + 25;

        // The attack box moves only while attackArmed and otherwise keeps its last position, so check
        // attackArmed before using it.
        if (attackArmed) {
            attackBounds.x = posX + farX;
            attackBounds.y = posY + 120;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (!active || game.gamePaused)
            return;

        // Flags are tested in a fixed order, and every setPoseFlags call in this class sets
        // exactly one, so one image is drawn per frame.
        if (idlePose) {
            frameRegion = game.resources.antStayAnimation.getKeyFrame(progress, true);
            batch.draw(frameRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
                    getOriginX(), getOriginY(), frameRegion.getRegionWidth(), frameRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (attackPose) {
            frameRegion = game.resources.antAttackAnimation.getKeyFrame(progress, true);
            batch.draw(frameRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
                    getOriginX(), getOriginY(), frameRegion.getRegionWidth(), frameRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (kickedPose) {
            batch.draw(game.resources.hormigaPateadaRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
                    getOriginX(), getOriginY(), game.resources.hormigaPateadaRegion.getRegionWidth(), game.resources.hormigaPateadaRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (honeyPose) {
            batch.draw(game.resources.enmieladoRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
                    getOriginX(), getOriginY(), game.resources.enmieladoRegion.getRegionWidth(), game.resources.enmieladoRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        }

        // Collision box outlines are drawn only while game.showHitboxes is set, and the attack outline
        // only while attackArmed.
        if (game.showHitboxes) {
            // Must end the sprite batch when using ShapeRenderer
            batch.end();

            // Start the shape renderer
            game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            game.shapeRenderer.setColor(Color.RED); // set color
            game.shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);

            if (attackArmed)
                game.shapeRenderer.rect(attackBounds.x, attackBounds.y, attackBounds.width, attackBounds.height);

            game.shapeRenderer.end();

            // And now restart the sprite batch
            batch.begin();
        }
    }

    public void updatePhysics(float delta) {

        // Adjust position based on velocity
        if (!kicked && !honeyed)
            posX = posX + (velocityX * delta);

        // The kicked and honeyed flights use the accelerated updates here instead of the plain step above,
        // which is skipped for them so they are not moved twice in one frame.
        if (kicked) {
            // Horizontal movement
            posX = game.saveData.advancePosition(posX, velocityX, accelerationX, delta);
            velocityX = game.saveData.advanceVelocity(velocityX, accelerationX, delta);

            // Vertical movement
            posY = game.saveData.advancePosition(posY, velocityY, accelerationY, delta);
            velocityY = game.saveData.advanceVelocity(velocityY, accelerationY, delta);

            // Rotate sprite if moving
            setOrigin(50, 80);

            setRotation(getRotation() + (-200 * 3 * delta));

            if (posY <= -300)
                active = false;
        }

        if (honeyed) {
            // Horizontal movement
            posX = game.saveData.advancePosition(posX, velocityX, accelerationX, delta);
            velocityX = game.saveData.advanceVelocity(velocityX, accelerationX, delta);

            // Vertical movement
            posY = game.saveData.advancePosition(posY, velocityY, accelerationY, delta);
            velocityY = game.saveData.advanceVelocity(velocityY, accelerationY, delta);

            // Rotate sprite if moving
            setOrigin(70, 70);
            setRotation(getRotation() + (-100 * 3 * delta));

            if (posY <= -300)
                active = false;
        }

        setPosition(posX, posY);
    }

    public void updateState(float elapsed, float delta) {

        // active must be cleared after reset(), because reset() sets it back to true.
        if (posX < -300 || posY < -500) {
            reset();
            active = false;
        }

        // The window excludes both ends. At -400 units per second the player needs about 1.4 s to
        // cover the 550 units from x 1230 to 680. An attack that finishes inside the window is
        // restarted the next frame with stateTimer zeroed. None starts during a recoil, a fall or
        // a kicked flight.
        if (posX < 680 && posX > 200) {
            if (!attacking && !recoiling && !honeyed && !kicked) {
                attacking = true;
                grounded = false;
                stateTimer = 0;
            }
        }

        if (grounded) {
            offsetX = 0;
            offsetY = 0;

            setPoseFlags(true, false, false, false);
            progress = elapsed;
        }


        // Runs after the grounded block, so an attack that ends here shows the idle pose from the
        // next frame on.
        if (attacking) {
            offsetX = -78;
            offsetY = 0;
            stateTimer = stateTimer + delta;
            setPoseFlags(false, true, false, false);

            progress = stateTimer;

            // The attack is armed 0.5 s into the animation; the !attackArmed test limits the sound to
            // one play per attack.
            if (progress > 0.5f && !attackArmed) {
                attackArmed = true;
                game.resources.hormigaSound.play();
            }

                if (game.resources.antAttackAnimation.isAnimationFinished(stateTimer)) {
                attacking = false;
                grounded = true;
                attackArmed = false;
            }
        }


        // stateTimer is shared with the attack; takeDamage zeroes it and clears attacking before a
        // recoil starts.
        if (recoiling) {

            stateTimer = stateTimer + delta;

            if (stateTimer <= 0.1f) {
                setScaleX(getScaleX() + 1 * delta);
                setScaleY(getScaleY() + 1 * delta);
            }

            if (stateTimer > 0.1f && stateTimer <= 0.2f) {
                setScaleX(getScaleX() - 1 * delta);
                setScaleY(getScaleY() - 1 * delta);
            }

            // After 0.2 s the recoil ends and scaleFactor is passed directly, since the up and
            // down steps use different frame deltas and need not cancel.
            if (stateTimer > 0.2f) {
                stateTimer = 0;
                recoiling = false;
                grounded = true;
                setScaleX(scaleFactor);
                setScaleY(scaleFactor);
            }
        }

        // The escape and death blocks come last so their offsets and pose override anything set
        // above in the same frame.
        if (kicked) {
            offsetX = 50;
            offsetY = 80;
            setPoseFlags(false, false, true, false);
        }


        if (honeyed) {
            offsetX = -10;
            offsetY = 70;
            setPoseFlags(false, false, false, true);
        }
    }

    public void release() {
        game = null;
        bounds = null;
        attackBounds = null;
    }

    public void reset() {

        clearActions();

        offsetX = 0;
        offsetY = 0;

        posX = 100;
        posY = 80;

        accelerationX = 0;
        accelerationY = 0;
        velocityY = 0;

        velocityX = -400;
        active = true;

        // Health is set here rather than in the constructor.
        health = 200;

        setColor(1, 1, 1, 1);
        setSize(180, 250);

        setOrigin(62, 101);

        // These replace the 100/80 above; the spawn x is 1230, or 1540 when no ground is found
        // there.
        posX = 1230;
        posY = 800;

        // Bounds derive from posX and posY, so they must be refreshed before asking the terrain
        // for ground beneath them.
        updateBounds();
        groundY = game.terrain.findFloorBelow(bounds);

        // Look for ground under the bounds at the spawn position
        if (groundY > 0)
            posY = groundY - 18;
        else {
            // Otherwise try further right
            posX = posX + 310;
            // A ground value of 0 or below counts as none, both here and at the first position.
            updateBounds();
            groundY = game.terrain.findFloorBelow(bounds);

            if (groundY > 0)
                posY = groundY - 18;
            else
                active = false; // no ground found, stay disabled until the next reset
        }

        setPosition(posX, posY);

        attacking = false;
        grounded = true;
        defeated = false;
        recoiling = false;
        attackArmed = false;
        honeyed = false;
        kicked = false;

        elapsedTime = 0;
        stateTimer = 0;

        setRotation(0);
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);

        setPoseFlags(true, false, false, false);
    }

    public void takeDamage(float amount) {

        health = health - amount;
        game.resources.hormigaSound.stop();
        game.resources.enmieladoSound.play();

        // A further fatal hit while already honeyed returns before restarting the fall; health still
        // drops and the sounds still play.
        if (health <= 0) {
            if (honeyed) return;

            startFalling();
            stateTimer = 0;
            defeated = true;
            honeyed = true;
        } else {
            // Otherwise, the ant is just hurt.
            stateTimer = 0;
            recoiling = true;
        }

        attacking = false;
        grounded = false;
    }

    public void destroy() {

        // Repeated calls do nothing once kicked.
        if (kicked)
            return;

        game.resources.hormigaSound.stop();
        game.resources.golpeSound.play();
        health = 0;
        startKickedFlight();
        stateTimer = 0;
        defeated = true;
        kicked = true;

        attacking = false;
        grounded = false;
    }
}
