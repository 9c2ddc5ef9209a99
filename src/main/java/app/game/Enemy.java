package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * An actor that walks left at 140 units per second, attacks and fires at most one saliva shot
 * per attack, recoils when hit, and falls or is launched away when killed.
 */
public class Enemy extends Actor {

    private GameApp game;

    private float offsetX = 0;
    private float offsetY = 0;

    private final int hiddenY = -140;
    private final int restX = 0;
    private final int shotWidth = 22;
    private final int sideWidth = 30;
    private final int burstWidth = 50;
    private final int lowerWidth = 50;
    private final int wideWidth = 80;
    private final int lowSpawnY = -20; // Y of spawn point 1 and the default
    private final int midSpawnY = 155; // Y of spawn point 2
    private final int highSpawnY = 325; // Y of spawn point 3
    private final int narrowWidth = 65;
    private final int shortWidth = 115;

    public float health = 0;
    public float elapsedTime = 0;
    public float pathTime = 0;
    public float spawnTimer = 0;
    public float cooldown = 0;
    public float progress = 0;

    private com.badlogic.gdx.graphics.g2d.TextureRegion frameRegion;

    // Position
    private float posX = 100;
    private float posY = 80;

    // Motion
    private float velocityX = -140;
    private float accelerationX = 0;
    private float accelerationY = 2;
    private float velocityY = 0;

    // State
    public boolean hasFired = false;
    public boolean shooting = false;
    public boolean idle = true;

    public boolean defeated = false;
    public boolean hurt = false;
    public boolean honeyed = false;
    public boolean kicked = false;
    public boolean recoiling = false;

    public boolean alive = false;
    public boolean fired = false;

    // Sprite Images
    public boolean idlePose = true;
    public boolean attackPose = false;
    public boolean kickedPose = false;
    public boolean honeyPose = false;

    public Rectangle bounds;

    private int bulletIndex = 0;

    public Enemy(GameApp g) {
        game = g;

        setSize(248, 248);

        bounds = new Rectangle();
        bounds.width = 150;
        bounds.height = 50;
    }

    private void setPoseFlags(boolean idle, boolean attack, boolean kicked, boolean honey) {
        idlePose = idle;
        attackPose = attack;
        kickedPose = kicked;
        honeyPose = honey;
    }

    // Start falling after getting hit
    private void startFalling() {
        velocityX = MathUtils.random(0, 200);
        accelerationX = 0;
        velocityY = -20;
        accelerationY = -1000;
    }

    /**
     * Pushes the enemy right at 500 with -3000 acceleration; updatePhysics ends the recoil once
     * velocity drops back to the -140 walking speed.
     */
    private void startRecoil() {
        recoiling = true;
        
        velocityX = 500;
        accelerationX = -3000;
    }

    // Start rising to exit from the screen
    private void startKickedFlight() {
        velocityX = MathUtils.random(500, 800);
        accelerationX = 0;
        velocityY = 500;
        accelerationY = -2000;
    }

    @Override
    public void act(float delta) {

        // Nothing advances while not alive or paused.
        if (!alive || game.gamePaused)
            return;

        elapsedTime = elapsedTime + delta;

        updateState(elapsedTime, delta);
        updatePhysics(delta);
        updateBounds();
    }

    public void updateBounds() {
        bounds.x = posX + 65;
        bounds.y = posY + 115;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (!alive || game.gamePaused)
            return;

        if (idlePose) {
            frameRegion = game.resources.mosquitoFlyAnimation.getKeyFrame(progress, true);
            batch.draw(frameRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
                    getOriginX(), getOriginY(), frameRegion.getRegionWidth(), frameRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (attackPose) {
            frameRegion = game.resources.mosquitoAttackAnimation.getKeyFrame(progress, true);
            batch.draw(frameRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
                    getOriginX(), getOriginY(), frameRegion.getRegionWidth(), frameRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (kickedPose) {
            batch.draw(game.resources.mosquitoPateaoRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
                    getOriginX(), getOriginY(), game.resources.mosquitoPateaoRegion.getRegionWidth(), game.resources.mosquitoPateaoRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        } else if (honeyPose) {
            batch.draw(game.resources.enmieladoRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
                    getOriginX(), getOriginY(), game.resources.enmieladoRegion.getRegionWidth(), game.resources.enmieladoRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
        }

        if (game.showHitboxes) {
            // Must end the sprite batch when using ShapeRenderer
            batch.end();

            // Start the shape renderer
            game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            game.shapeRenderer.setColor(Color.RED); // set color
            game.shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);

            game.shapeRenderer.end();

            // And now restart the sprite batch
            batch.begin();
        }
    }

    public void updatePhysics(float delta) {

        // Adjust position based on velocity
        if (!recoiling && !kicked && !honeyed) {
            posX = posX + (velocityX * delta);
            // Leaving past x -500 disables the enemy without reporting a kill.
            if (posX < -500) {
                alive = false;
            }
        }

        if (recoiling) {
            // Horizontal movement
            posX = game.saveData.advancePosition(posX, velocityX, accelerationX, delta);
            velocityX = game.saveData.advanceVelocity(velocityX, accelerationX, delta);
            // Clamped so the enemy resumes exactly its spawn walking speed.
            if (velocityX <= -140) {
                velocityX = -140;
                recoiling = false;
            }
        }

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
                alive = false;
        }

        // Both death paths stop the enemy at posY -300, the same limit Player uses.
        if (honeyed) {
            // Horizontal movement
            posX = game.saveData.advancePosition(posX, velocityX, accelerationX, delta);
            velocityX = game.saveData.advanceVelocity(velocityX, accelerationX, delta);

            // Vertical movement
            posY = game.saveData.advancePosition(posY, velocityY, accelerationY, delta);
            velocityY = game.saveData.advanceVelocity(velocityY, accelerationY, delta);

            // Rotate sprite if moving
            setOrigin(80, 80);
            setRotation(getRotation() + (-100 * 3 * delta));

            if (posY <= -300)
                alive = false;
        }

        setPosition(posX, posY);
    }

    public void updateState(float elapsed, float delta) {

        // cooldown counts down in every state, but an attack starts only from idle, so one that ran
        // out during a hurt begins right after the hurt ends.
        cooldown = cooldown - delta;

        if (cooldown <= 0) {
            if (idle) {
                shooting = true;
                // Each new attack re-arms the launch.
                fired = false;
                idle = false;
            }
        }

        if (idle) {
            offsetX = 0;
            offsetY = 0;
            setPoseFlags(true, false, false, false);
            progress = elapsed;
        }
        
        if (shooting) {
            offsetX = 0;
            offsetY = 22;
            pathTime = pathTime + delta;
            setPoseFlags(false, true, false, false);

            progress = pathTime;

            // fired blocks a second launch on later frames of the same attack.
            if (game.resources.mosquitoAttackAnimation.getKeyFrameIndex(progress) >= 25 && fired == false) {
                startRecoil();
                hasFired = false;
                bulletIndex = 0;

                // Launch the first saliva shot that is not already moving
                while (hasFired == false) {
                    if (game.salivaShots[bulletIndex].moving == false) {
                        game.salivaShots[bulletIndex].spawn(posX + 80, posY + 125, -1000);
                        game.resources.shotSalivaSound.play(); // Saliva shot sound effect
                        hasFired = true;
                        fired = true;
                    } else {
                        bulletIndex++;
                        // With every shot moving, this attack fires none.
                        if (bulletIndex >= game.salivaShots.length) { fired = true; break; }
                    }
                }
            }


            // The next attack can start only after this new cooldown runs out.
            if (game.resources.mosquitoAttackAnimation.isAnimationFinished(pathTime)) {
                shooting = false;
                idle = true;
                pathTime = 0;
                cooldown = MathUtils.random(2f, 4f);
            }
        }

        // pathTime is shared with shooting; takeDamage zeroes it and cancels the attack, so a hit
        // before the launch point means no shot for that attack.
        if (hurt) {
            pathTime = pathTime + delta;

            if (pathTime <= 0.1f) {
                setScaleX(getScaleX() + 5 * delta);
                setScaleY(getScaleY() + 5 * delta);
            }

            if (pathTime > 0.1f && pathTime <= 0.2f) {
                setScaleX(getScaleX() - 5 * delta);
                setScaleY(getScaleY() - 5 * delta);
            }

            // Ends after 0.2 s and passes 1 directly instead of relying on the up and down steps
            // to cancel.
            if (pathTime > 0.2f) {
                pathTime = 0;
                hurt = false;
                idle = true;
                setScaleX(1);
                setScaleY(1);
            }
        }

        // These blocks run last so a killed enemy's offsets and pose override those set above.
        if (kicked) {
            offsetX = 50;
            offsetY = 80;
            setPoseFlags(false, false, true, false);
        }

        if (honeyed) {
            offsetX = 30;
            offsetY = 50;
            setPoseFlags(false, false, false, true);
        }
    }

    public void release() {
        game = null;
        bounds = null;
    }

    public void spawn(int spawnPoint) {

        clearActions();

        alive = true;

        health = 100;

        shooting = false;
        idle = true;
        defeated = false;

        hurt = false;
        honeyed = false;
        kicked = false;
        recoiling = false;

        setColor(1, 1, 1, 1);
        setSize(248, 248);

        setOrigin(124, 124);

        // Every spawn point shares x 1030; spawnPoint only picks the height, and any value other
        // than 2 or 3 uses lowSpawnY.
        posX = 1030;

        switch (spawnPoint) {
            case 1:
                posY = lowSpawnY;
                break;
            case 2:
                posY = midSpawnY;
                break;
            case 3:
                posY = highSpawnY;
                break;
            default:
                posY = lowSpawnY;
                break;
        }

        accelerationX = 0;
        accelerationY = 2;
        velocityX = -140;
        velocityY = 0;

        setPosition(posX, posY);

        setRotation(0);
        cooldown = MathUtils.random(1f, 3f);

        setPoseFlags(true, false, false, false);
    }

    public void takeDamage(float amount) {

        health = health - amount;

        game.resources.enmieladoSound.play();

        // The kill is reported to game.scoreHud at once while the fall plays out in updatePhysics.
        if (health <= 0) {
            startFalling();
            pathTime = 0;
            defeated = true;
            honeyed = true;
            hurt = false;
            shooting = false;
            idle = false;
            game.scoreHud.onMosquitoKilled();
        } else {
            pathTime = 0;
            hurt = true;
            shooting = false;
            idle = false;
            // A surviving hit also cancels any attack in progress and pushes the enemy back.
            startRecoil();
        }
    }

    /**
     * Kill with the shot pose and an upward start instead of a fall; reported the same way as
     * takeDamage.
     */
    public void destroy() {

        game.resources.golpeSound.play();
        health = 0;
        startKickedFlight();
        pathTime = 0;
        defeated = true;
        kicked = true;
        hurt = false;
        shooting = false;
        idle = false;
        game.scoreHud.onMosquitoKilled();
    }
}
