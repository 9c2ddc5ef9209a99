package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Player bee. worldX and worldY hold the real position and are copied into the actor position
 * every frame. Three vertical lanes, levels 1 to 3 at y 80, 250 and 420, are reached by flapping
 * up or down.
 */
public class BeeActor extends Actor {
    private GameApp game ;
    private TextureRegion currentSprite;
    public float stateTime = 0, stateTimer=0, unusedTimer=0;
    private float offsetX=0, offsetY=0;
    private float worldX=100, worldY=80, targetY=0, accel=0, damping=2f, speed=0, diveSpeed=0, currentSpeed=0, flapTimer=0, animFrame=0, timeSinceStart=0;
    private int level = 1, trapIndex=0;
    private final int headOffsetX=35, headOffsetY=32, idleOffsetX=0, idleOffsetY=-33, tailOffsetX=0, tailOffsetY=-33, trapFacing=-1, flyOffsetY=-32, beeWidth=20,
        attackOffsetY=-105, flipOffsetX=0, deathOffsetY=-70, climbOffsetX=0, climbOffsetY=-75;
    private final int crashFrames=80, headFrame=250, flipFrames=420, diveFrames=50, idleFrames=20, spawnFrames=205, flyFrames=10;
    public boolean drawHead=true, readyForInput=true, flappingUp=false, flappingDown=false, attacking=false, dodging=false, dying=false, knockedOut=false, landed=false, hurt=false,
        statesApplied=false, shielded=false, boosted=false, referencesCleared=false, onWall=false, hitTarget=false, upQueued=false, downQueued=false, climbing=false,
        risingPhase=false, fallingPhase=false, diving=false, trapSpawned=false, paused=false, bounced=false, kickArmed=false, deathStarted=false;
    public boolean idleState=true, flyState=false, sprayState=false, eatState=false, stingState=false, hatchState=false, dropState=false, lockedState, active=false;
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

    private void setActiveStates(boolean idle, boolean fly, boolean spray, boolean eat, boolean sting, boolean hatch, boolean drop)
    {
        idleState = idle;
        flyState = fly;
        sprayState = spray;
        eatState = eat;
        stingState = sting;
        hatchState = hatch;
        dropState = drop;
    }

    @Override
    public void act(float delta)
    {
        // Nothing advances while inactive or paused, so animations resume where they stopped.
        if(active && !game.gamePaused)
        {
            stateTime += delta;
            // updateState runs first so that flags it sets, such as diving or the lane phases
            // started by climb and lowerLevel, move the bee in the same frame. Hitboxes are
            // updated last so they match the new position.
            updateState(stateTime,delta);
            updateMotion(delta);
            updateHitboxes();
        }
    }

    /**
     * Starts the dive with the tilt at 40 degrees, which updateMotion then turns downward.
     * Clearing dying lets the falling branch of updateState run.
     */
    public void startFalling()
    {
        knockedOut = true;
        diving = true;
        setRotation(40);
        flapTimer = 0;
        dying = false;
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
            else if(flyState) currentSprite=game.resources.beeSlapAnimation.getKeyFrame(animFrame, lockedState);
            else if(sprayState) currentSprite=game.resources.beeUpAnimation.getKeyFrame(animFrame, lockedState);
            else if(eatState) currentSprite=game.resources.beeDownAnimation.getKeyFrame(animFrame, lockedState);
            else if(stingState) currentSprite=game.resources.beeKickAnimation.getKeyFrame(animFrame, lockedState);
            else if(hatchState) currentSprite=game.resources.beeHitAnimation.getKeyFrame(animFrame, lockedState);
            else if(dropState) currentSprite=game.resources.beeHitRegion;

            if(idleState || flyState || sprayState || eatState || stingState || hatchState)
                batch.draw(currentSprite,getX()+offsetX+game.shakeOffsetX,getY()+offsetY+game.shakeOffsetY,getOriginX(),getOriginY(),currentSprite.getRegionWidth(),currentSprite.getRegionHeight(),getScaleX(),getScaleY(),getRotation());
            else if(dropState)
            {
                currentSprite=game.resources.beeHitRegion;
                batch.draw(currentSprite,getX()+offsetX+game.shakeOffsetX,getY()+offsetY+game.shakeOffsetY,getOriginX(),getOriginY(),currentSprite.getRegionWidth(),currentSprite.getRegionHeight(),getScaleX(),getScaleY(),getRotation());
            }


            // The head is drawn on top at a fixed 35,32 offset and 150x100 size. It is timed by
            // total state time, so it keeps cycling across actions.
            if(drawHead)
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

            // The sting box is outlined only during its armed frames.
            if(kickArmed)
                game.shapeRenderer.rect(kickHitbox.x,kickHitbox.y,kickHitbox.width,kickHitbox.height);

            game.shapeRenderer.end();
            batch.begin();
        }
    }

    /**
     * Boxes are fixed offsets from the actor position. For example, an actor at (100,80) gives a
     * 160x60 head box at (150,100) and a 110x60 sting box at (305,90).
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
        // Only the idle and attacking branches turn the head back on.
        drawHead = false;
        timeSinceStart=st;

        // Queued moves are consumed only after the previous flap has finished and readyForInput is
        // back. This means at most one extra step is buffered per direction.
        if(readyForInput)
        {
            if(!upQueued && !downQueued)
            {
                offsetX = idleOffsetX;
                offsetY = 0;
                drawHead = true;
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
        else if(attacking)
        {
            drawHead = true;
            stateTimer += delta;

            setActiveStates(false, true, false, false, false, false, false);

            animFrame  = stateTimer;
            lockedState = false;

            // Once the shoot animation reaches key frame 14, one marker is launched from the first
            // inactive slot in game.honeyShots. If all slots are active, nothing launches and no
            // sound plays. trapSpawned blocks a second launch within the same attack.
            if(game.resources.beeSlapAnimation.getKeyFrameIndex(animFrame) >= 14 && !trapSpawned)  // spawn bee trap
            {
                hitTarget = false;
                trapIndex = 0;

                while(!hitTarget)  // spawn attack
                {
                    if (!game.honeyShots[trapIndex].isActive)
                    {
                        game.honeyShots[trapIndex].activate(worldX + 80, worldY + 10,  1000);

                        game.resources.shotMielSound.play();
                        hitTarget = true; // exit loop
                    }
                    else
                    {
                        trapIndex++;

                        if (trapIndex >= game.honeyShots.length)
                            break;
                    }
                }

                trapSpawned = true;
            }

            // stateTimer began at 0.4 in onAction, so the animation starts partway in.
            if(game.resources.beeSlapAnimation.isAnimationFinished(stateTimer)) // bee shoots
            {
                attacking = false;
                readyForInput = true;
                stateTimer = 0;
            }
        }
        else if(dodging)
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
                dodging = false;
                readyForInput = true;
                stateTimer = 0;
            }
        }
        // This is a separate if, not part of the chain above, so the hit animation runs whatever
        // else is set. takeHit clears the other timed actions and the timer first.
        if(dying)
        {
            stateTimer += delta;
            offsetX = flipOffsetX;
            offsetY = deathOffsetY;
            setActiveStates(false, false, false, false, false, true, false);
            animFrame = stateTimer;
            lockedState = false;

            // Clearing deathStarted here lets a later hit start another death.
            if(game.resources.beeHitAnimation.isAnimationFinished(animFrame))
            {
                dying = false;
                deathStarted = false;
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

        drawHead = false;
        setColor(1,1,1,1);  // reset color
        setOrigin(249, 105.0f);
        setSize(125.0f,52.0f );
        setPosition(100, 80);
        updateHitboxes();

        level = 1;
        trapIndex=0;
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
        drawHead=true;
        readyForInput=true;
        flappingUp=false;
        flappingDown=false;
        attacking=false;
        dodging=false;
        dying=false;
        knockedOut=false;
        upQueued=false;
        downQueued=false;
        climbing=false;
        risingPhase=false;
        fallingPhase=false;
        diving=false;
        trapSpawned=false;
        paused=false;
        bounced=false;
        kickArmed=false;
        hitTarget=false;
        deathStarted=false;

        setActiveStates(true, false, false, false, false, false, false);
        updateHitboxes();
    }

    /**
     * Guarded by deathStarted, so repeated hits during one death call startLightShake only once.
     */
    public void takeHit(float st)
    {
        if(!deathStarted)
        {
            deathStarted = true;
            dodging = false;
            attacking = false;
            flappingUp = false;
            flappingDown = false;
            stateTimer = 0;
            kickArmed = false;
            trapSpawned = false;
            game.screenShake.startLightShake();
            dying = true;
        }
    }

    /**
     * Action codes are 0 up, 1 down, 2 attack and 3 dodge; 4 does nothing. All are ignored while
     * dying or diving.
     */
    public void onAction(int num)
    {
        if (!dying && !diving)
        {
            if (num == 0) // move up
            {
                // A second press 0.15 s or more into an up flap is queued rather than started, and
                // only while a higher lane exists.
                if (flappingUp && stateTimer >= .15f && level < 3)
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
                if (flappingDown && stateTimer >= .15f && level > 1)
                    downQueued = true;

                if (stateTimer == 0) // 1st frame
                {
                    readyForInput = false;
                    flappingDown = true;
                    offsetX = flipOffsetX;
                    offsetY = idleOffsetY;

                    lowerLevel();
                }
            }
            else if (num == 2) // attack
            {
                if (stateTimer != 0) // allow attack only on 1st frame
                    return;

                readyForInput = false;
                attacking  = true;
                trapSpawned = false;
                // Starts the shoot animation 0.4 s in. This also makes stateTimer nonzero at once,
                // which blocks other actions until the attack ends.
                stateTimer = 0.4f;
                offsetX = trapFacing;
                offsetY = flyOffsetY;
            }
            else if (num == 3) // dodge
            {
                if (stateTimer != 0) // allow dodge only on 1st frame
                    return;

                readyForInput = false;
                dodging = true;
                offsetX = beeWidth;
                offsetY = climbOffsetY-30;
            }
            else if (num == 4)
            {
            }
        }
    }

    /**
     * Lane targets are y 80 for level 1, 250 for level 2 and 420 for level 3. On the bottom lane
     * nothing moves, but the descend animation still plays.
     */
    public void lowerLevel()
    {
        speed = -.5f;
        fallingPhase = true;

        switch (level)
        {
            case 1:
                fallingPhase = false;
                speed = 0;
                break;

            case 2:
                level = 1;
                targetY = 80;
                break;

            case 3:
                level = 2;
                targetY = 250;
                break;
        }
    }

    /**
     * Moving up from level 3 gives no rise, but the flap animation still plays.
     */
    public void climb()
    {
        risingPhase = true;
        speed = 0.5f;

        switch (level)
        {
            case 1:
                level = 2;
                targetY = 250;
                break;

            case 2:
                level = 3;
                targetY = 420;
                break;

            case 3:
                risingPhase = false;
                speed = 50;
                break;
        }
    }
}
