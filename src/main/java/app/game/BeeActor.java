package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Player bee. worldX and worldY hold the real position and are copied into the actor position
 * every frame. Three vertical lanes, 1 to 3 at y 80, 250 and 420, are reached by flapping
 * up or down.
 */
public class BeeActor extends Actor {
    private GameApp game ;
    private TextureRegion currentSprite;
    public float stateTime = 0, stateTimer=0, unusedTimer=0;
    private float offsetX=0, offsetY=0;
    private float worldX=100, worldY=80, targetY=0, accel=0, damping=2f, speed=0, diveSpeed=0, currentSpeed=0, flapTimer=0, animFrame=0, timeSinceStart=0;
    private int lane = 1, shotIndex=0;
    private final int headOffsetX=35, headOffsetY=32, idleOffsetX=0, idleOffsetY=-33, tailOffsetX=0, tailOffsetY=-33, shootOffsetX=-1, flyOffsetY=-32, beeWidth=20,
        attackOffsetY=-105, flipOffsetX=0, deathOffsetY=-70, climbOffsetX=0, climbOffsetY=-75;
    private final int crashFrames=80, headFrame=250, flipFrames=420, diveFrames=50, idleFrames=20, spawnFrames=205, flyFrames=10;
    public boolean drawWings=true, readyForInput=true, flappingUp=false, flappingDown=false, shooting=false, kicking=false, beingHit=false, knockedOut=false, landed=false, hurt=false,
        statesApplied=false, shielded=false, boosted=false, referencesCleared=false, onWall=false, shotLaunched=false, upQueued=false, downQueued=false, climbing=false,
        risingPhase=false, fallingPhase=false, diving=false, shotFired=false, paused=false, bounced=false, kickArmed=false, hitStarted=false;
    public boolean idleState=true, shootState=false, flapUpState=false, flapDownState=false, kickState=false, hitState=false, knockedOutState=false, lockedState, active=false;
    public Rectangle bodyHitbox; // body hitbox
    public Rectangle kickHitbox; // drawn only while the kick is armed

    public BeeActor(GameApp game)
    {
        this.game = game;

        setPosition(100, 80);
        // This is the pivot for rotation and scaling in draw, so the dive tilt turns around this
        // point.
        setOrigin(249, 105.0f);

        bodyHitbox = new Rectangle();
        bodyHitbox.width = 160.0f;
        bodyHitbox.height = 60.0f;

        kickHitbox = new Rectangle();
        kickHitbox.width = 110.0f;
        kickHitbox.height = 60.0f;
    }

    private void setActiveStates(boolean idle, boolean shoot, boolean flapUp, boolean flapDown, boolean kick, boolean hit, boolean knockedOut)
    {
        idleState = idle;
        shootState = shoot;
        flapUpState = flapUp;
        flapDownState = flapDown;
        kickState = kick;
        hitState = hit;
        knockedOutState = knockedOut;
    }

    @Override
    public void act(float delta)
    {
        // Nothing advances while inactive or paused, so animations resume where they stopped.
        if(active && !game.gamePaused)
        {
            stateTime += delta;
            // updateState runs first so that flags it sets, such as diving or the lane phases
            // started by climb and lowerLane, move the bee in the same frame. Hitboxes are
            // updated last so they match the new position.
            updateState(stateTime,delta);
            updateMotion(delta);
            updateHitboxes();
        }
    }

    /**
     * Starts the dive with the tilt at 40 degrees, which updateMotion then turns downward.
     * Clearing beingHit lets the knocked-out branch of updateState run.
     */
    public void startFalling()
    {
        knockedOut = true;
        diving = true;
        setRotation(40);
        flapTimer = 0;
        beingHit = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        if(active && !game.gamePaused)
        {
            // The first state flag that is set picks the animation. lockedState is passed as the
            // looping flag and is true only for idle, so the other actions play once and then hold
            // their last frame.
            if(idleState) currentSprite=game.resources.beeFlyAnimation.getKeyFrame(animFrame, lockedState);
            else if(shootState) currentSprite=game.resources.beeSlapAnimation.getKeyFrame(animFrame, lockedState);
            else if(flapUpState) currentSprite=game.resources.beeUpAnimation.getKeyFrame(animFrame, lockedState);
            else if(flapDownState) currentSprite=game.resources.beeDownAnimation.getKeyFrame(animFrame, lockedState);
            else if(kickState) currentSprite=game.resources.beeKickAnimation.getKeyFrame(animFrame, lockedState);
            else if(hitState) currentSprite=game.resources.beeHitAnimation.getKeyFrame(animFrame, lockedState);
            else if(knockedOutState) currentSprite=game.resources.beeHitRegion;

            if(idleState || shootState || flapUpState || flapDownState || kickState || hitState)
                batch.draw(currentSprite,getX()+offsetX+game.shakeOffsetX,getY()+offsetY+game.shakeOffsetY,getOriginX(),getOriginY(),currentSprite.getRegionWidth(),currentSprite.getRegionHeight(),getScaleX(),getScaleY(),getRotation());
            else if(knockedOutState)
            {
                currentSprite=game.resources.beeHitRegion;
                batch.draw(currentSprite,getX()+offsetX+game.shakeOffsetX,getY()+offsetY+game.shakeOffsetY,getOriginX(),getOriginY(),currentSprite.getRegionWidth(),currentSprite.getRegionHeight(),getScaleX(),getScaleY(),getRotation());
            }


            // The wings are drawn on top at a fixed 35,32 offset and 150x100 size. It is timed by
            // total state time, so it keeps cycling across actions.
            if(drawWings)
            {
                currentSprite=game.resources.wingFlyAnimation.getKeyFrame(timeSinceStart, true);
                batch.draw(currentSprite,(getX()+35),(getY()+32),getOriginX(),getOriginY(),150.0f,100.0f,getScaleX(),getScaleY(),getRotation());
            }
        }

        // The sprite batch must end before the shape renderer begins, and restart after it,
        // because only one can draw at a time.
        if(game.showHitboxes)  // draw hitbox outline
        {
            batch.end();
            game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            game.shapeRenderer.setColor(Color.RED);
            game.shapeRenderer.rect(bodyHitbox.x,bodyHitbox.y,bodyHitbox.width,bodyHitbox.height);

            // The kick box is outlined only during its armed frames.
            if(kickArmed)
                game.shapeRenderer.rect(kickHitbox.x,kickHitbox.y,kickHitbox.width,kickHitbox.height);

            game.shapeRenderer.end();
            batch.begin();
        }
    }

    /**
     * Boxes are fixed offsets from the actor position. For example, an actor at (100,80) gives a
     * 160x60 body box at (150,100) and a 110x60 kick box at (305,90).
     */
    public void updateHitboxes()
    {
        bodyHitbox.x = getX()+50.0f;
        bodyHitbox.y = getY()+20.0f;

        kickHitbox.x = getX()+205.0f;
        kickHitbox.y = getY()+10.0f;
    }

    public void updateMotion(float delta)
    {
        // Speed is multiplied by damping once per frame, not per second. With speed 0.5 and
        // damping 2 it goes 0.5, 1, 2, 4 and so on until within 20 units of the target, where it
        // drops back to speed to ease in.
        if (risingPhase)
        {
            if (currentSpeed == 0)
                currentSpeed = speed;

            if (targetY - worldY < 20)
                currentSpeed = speed;
            else
                currentSpeed *= damping;

            worldY += currentSpeed * delta;

            // Snapping to the lane keeps any overshoot from leaving the bee between lanes. Zeroing
            // the speed makes the next phase start again from speed.
            if (worldY >= targetY)
            {
                worldY = targetY;
                currentSpeed = 0;
                risingPhase = false;
            }
        }

        if (fallingPhase)
        {
            if (currentSpeed == 0)
                currentSpeed = speed;

            // speed is negative here, so multiplying by damping keeps it pointing down while it
            // grows.
            if (worldY - targetY < 20)
                currentSpeed = speed;
            else
                currentSpeed *= damping;

            worldY += currentSpeed * delta;

            if (worldY <= targetY)
            {
                currentSpeed = 0;
                worldY = targetY;
                fallingPhase = false;
            }
        }

        if(diving)
        {
            // The first dive frame only seeds the values; movement starts on the next frame.
            // damping is reused here at 6, and lane moves only behave as before once it is set
            // back to 2.
            if (diveSpeed == 0)
            {
                diveSpeed = 20;
                accel = 4;
                currentSpeed = 10;
                damping = 6;
            }
            else
            {
                // Growth is proportional to the current value. With accel 4 and delta 1/60,
                // diveSpeed rises about 6.7% per frame, so the bee speeds up moving right and
                // down.
                diveSpeed += accel * delta * diveSpeed;
                worldX += diveSpeed * delta;

                currentSpeed += damping * delta * currentSpeed;
                worldY -= currentSpeed * delta;
            }

            // Tilts at 100 degrees per second until past -90. Starting from the 40 set in
            // startFalling, this takes about 1.3 s.
            if (getRotation() > -90)
            {
                setSize(150,100);
                setRotation(getRotation() + -100 * delta);
            }

            // Leaving the play area ends the dive. With lives left, a life is spent and activate()
            // restores the spawn state. With none left, nothing resets and the dive continues.
            if (worldX > 2000 || worldY < -1000)
            {
                if (game.scoreHud.livesLeft > 0)
                {
                    game.scoreHud.loseLife();

                    worldX = 100;
                    worldY = 100;
                    damping = 2;
                    currentSpeed = 0;
                    diveSpeed = 0;
                    accel = 0;
                    setRotation(0);
                    diving = false;
                    knockedOut = false;
                    readyForInput = true;
                    stateTimer = 0;
                    activate();
                }
            }
        }
        // worldX and worldY override any other position change each frame.
        setPosition(worldX,worldY);
    }

    public void updateState(float st, float delta)
    {
        // Only the idle and shooting branches turn the wings back on.
        drawWings = false;
        timeSinceStart=st;

        // Queued moves are consumed only after the previous flap has finished and readyForInput is
        // back. This means at most one extra step is buffered per direction.
        if(readyForInput)
        {
            if(!upQueued && !downQueued)
            {
                offsetX = idleOffsetX;
                offsetY = 0;
                drawWings = true;
                setActiveStates(true, false, false, false, false, false, false);
                animFrame = st;
                lockedState = true;
            }

            if(upQueued)
            {
                onAction(0); // move up
                upQueued = false;
            }

            if(downQueued)
            {
                onAction(1); // move down
                downQueued = false;
            }
        }
        else if(flappingUp)
        {
            // stateTimer counts from 0 for this flap. When the animation ends, control returns and
            // the timer resets, and onAction needs it at 0 to accept the next move.
            stateTimer += delta;
            setActiveStates(false, false, true, false, false, false, false);
            animFrame = stateTimer;
            lockedState = false;

            if(game.resources.beeUpAnimation.isAnimationFinished(animFrame)) // bee rises
            {
                flappingUp = false;
                readyForInput = true;
                stateTimer = 0;
            }
        }
        else if(flappingDown)
        {
            stateTimer += delta;
            setActiveStates(false, false, false, true, false, false, false);
            animFrame = stateTimer;
            lockedState = false;

            if(game.resources.beeDownAnimation.isAnimationFinished(animFrame)) // bee descends
            {
                flappingDown = false;
                readyForInput = true;
                stateTimer = 0;
            }
        }
        else if(shooting)
        {
            drawWings = true;
            stateTimer += delta;

            setActiveStates(false, true, false, false, false, false, false);

            animFrame  = stateTimer;
            lockedState = false;

            // Once the shoot animation reaches key frame 14, one honey shot is launched from the first
            // inactive slot in game.honeyShots. If all slots are active, nothing launches and no
            // sound plays. shotFired blocks a second launch within the same shot.
            if(game.resources.beeSlapAnimation.getKeyFrameIndex(animFrame) >= 14 && !shotFired)  // launch a honey shot
            {
                shotLaunched = false;
                shotIndex = 0;

                while(!shotLaunched)
                {
                    if (!game.honeyShots[shotIndex].isActive)
                    {
                        game.honeyShots[shotIndex].activate(worldX + 80, worldY + 10,  1000);

                        game.resources.shotMielSound.play();
                        shotLaunched = true; // exit loop
                    }
                    else
                    {
                        shotIndex++;

                        if (shotIndex >= game.honeyShots.length)
                            break;
                    }
                }

                shotFired = true;
            }

            // stateTimer began at 0.4 in onAction, so the animation starts partway in.
            if(game.resources.beeSlapAnimation.isAnimationFinished(stateTimer)) // bee shoots
            {
                shooting = false;
                readyForInput = true;
                stateTimer = 0;
            }
        }
        else if(kicking)
        {
            stateTimer += delta;

            setActiveStates(false, false, false, false, true, false, false);
            animFrame = stateTimer;
            lockedState = false;

            // The kick is armed only across key frames 9 to 15 inclusive. The sound plays once on
            // entering this window, and kickArmed drops on leaving it.
            if (game.resources.beeKickAnimation.getKeyFrameIndex(stateTimer) >= 9 && game.resources.beeKickAnimation.getKeyFrameIndex(stateTimer) <= 15)
            {
                if(!kickArmed)
                {
                    game.resources.yiaSound.play();
                    kickArmed = true;
                }
            }
            else if(kickArmed) kickArmed = false;

            if(game.resources.beeKickAnimation.isAnimationFinished(stateTimer))
            {
                kicking = false;
                readyForInput = true;
                stateTimer = 0;
            }
        }
        // This is a separate if, not part of the chain above, so the hit animation runs whatever
        // else is set. takeHit clears the other timed actions and the timer first.
        if(beingHit)
        {
            stateTimer += delta;
            offsetX = flipOffsetX;
            offsetY = deathOffsetY;
            setActiveStates(false, false, false, false, false, true, false);
            animFrame = stateTimer;
            lockedState = false;

            // Clearing hitStarted here lets a later hit start another one.
            if(game.resources.beeHitAnimation.isAnimationFinished(animFrame))
            {
                beingHit = false;
                hitStarted = false;
                readyForInput = true;
                stateTimer = 0;
            }
        }
        else if(knockedOut)
        {
            // Runs only while stateTimer is still 0, before the first increment below. Falling has
            // no exit in this method; only the respawn in updateMotion clears it.
            if(stateTimer == 0) // 1st frame of falling state
            {
                flapTimer = 0;
                diving = true;
            }

            // flapTimer wraps every 0.07 s.
            if(flapTimer >= .07f)
                flapTimer = 0;

            stateTimer += delta;
            flapTimer += delta;

            offsetX = climbOffsetX;
            offsetY = climbOffsetY;
            setActiveStates(false, false, false, false, false, false, true);
            animFrame = stateTimer;
            lockedState = false;
        }
    }

    /**
     * After this the actor must not act or draw again, since both read game and the hitboxes.
     */
    public void clearReferences()
    {
        game = null;
        bodyHitbox = null;
        kickHitbox = null;
    }

    /**
     * Full reset to the spawn state, also used after a lost life. The 125x52 size undoes the
     * dive's 150x100, and all action flags clear so input is accepted again.
     */
    public void activate()
    {
        active=true;

        clearActions();

        drawWings = false;
        setColor(1,1,1,1);  // reset color
        setOrigin(249, 105.0f);
        setSize(125.0f,52.0f );
        setPosition(100, 80);
        updateHitboxes();

        lane = 1;
        shotIndex=0;
        stateTime=0;
        stateTimer=0;
        unusedTimer=0;
        offsetX=0;
        offsetY=0;
        worldX=100;
        worldY=80;
        targetY=0;
        accel=0;
        damping=2f;
        speed=0;
        diveSpeed=0;
        currentSpeed=0;
        flapTimer=0;
        animFrame=0;
        timeSinceStart=0;
        setPosition(100, 80);
        drawWings=true;
        readyForInput=true;
        flappingUp=false;
        flappingDown=false;
        shooting=false;
        kicking=false;
        beingHit=false;
        knockedOut=false;
        upQueued=false;
        downQueued=false;
        climbing=false;
        risingPhase=false;
        fallingPhase=false;
        diving=false;
        shotFired=false;
        paused=false;
        bounced=false;
        kickArmed=false;
        shotLaunched=false;
        hitStarted=false;

        setActiveStates(true, false, false, false, false, false, false);
        updateHitboxes();
    }

    /**
     * Guarded by hitStarted, so repeated hits during one hit animation call startLightShake only once.
     */
    public void takeHit(float st)
    {
        if(!hitStarted)
        {
            hitStarted = true;
            kicking = false;
            shooting = false;
            flappingUp = false;
            flappingDown = false;
            stateTimer = 0;
            kickArmed = false;
            shotFired = false;
            game.screenShake.startLightShake();
            beingHit = true;
        }
    }

    /**
     * Action codes are 0 up, 1 down, 2 shoot and 3 kick; 4 does nothing. All are ignored while
     * being hit or diving.
     */
    public void onAction(int num)
    {
        if (!beingHit && !diving)
        {
            if (num == 0) // move up
            {
                // A second press 0.15 s or more into an up flap is queued rather than started, and
                // only while a higher lane exists.
                if (flappingUp && stateTimer >= .15f && lane < 3)
                    upQueued = true;

                // A new flap starts only when no timed action is running, since every action
                // resets stateTimer to 0 when it ends.
                if (stateTimer == 0) // 1st frame
                {
                    readyForInput = false;
                    flappingUp = true;
                    offsetX = flipOffsetX;
                    offsetY = idleOffsetY;

                    climb();
                }
            }
            else if (num == 1) // move down
            {
                if (flappingDown && stateTimer >= .15f && lane > 1)
                    downQueued = true;

                if (stateTimer == 0) // 1st frame
                {
                    readyForInput = false;
                    flappingDown = true;
                    offsetX = flipOffsetX;
                    offsetY = idleOffsetY;

                    lowerLane();
                }
            }
            else if (num == 2) // shoot
            {
                if (stateTimer != 0) // allow a shot only on 1st frame
                    return;

                readyForInput = false;
                shooting  = true;
                shotFired = false;
                // Starts the shoot animation 0.4 s in. This also makes stateTimer nonzero at once,
                // which blocks other actions until the shot ends.
                stateTimer = 0.4f;
                offsetX = shootOffsetX;
                offsetY = flyOffsetY;
            }
            else if (num == 3) // kick
            {
                if (stateTimer != 0) // allow a kick only on 1st frame
                    return;

                readyForInput = false;
                kicking = true;
                offsetX = beeWidth;
                offsetY = climbOffsetY-30;
            }
            else if (num == 4)
            {
            }
        }
    }

    /**
     * Lane targets are y 80 for lane 1, 250 for lane 2 and 420 for lane 3. On the bottom lane
     * nothing moves, but the descend animation still plays.
     */
    public void lowerLane()
    {
        speed = -.5f;
        fallingPhase = true;

        switch (lane)
        {
            case 1:
                fallingPhase = false;
                speed = 0;
                break;

            case 2:
                lane = 1;
                targetY = 80;
                break;

            case 3:
                lane = 2;
                targetY = 250;
                break;
        }
    }

    /**
     * Moving up from lane 3 gives no rise, but the flap animation still plays.
     */
    public void climb()
    {
        risingPhase = true;
        speed = 0.5f;

        switch (lane)
        {
            case 1:
                lane = 2;
                targetY = 250;
                break;

            case 2:
                lane = 3;
                targetY = 420;
                break;

            case 3:
                risingPhase = false;
                speed = 50;
                break;
        }
    }
}
