package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PlayerActor extends Actor {
	public float totalTime, stateTime, timer, animTime;
	private float offsetX, offsetY, accelX, gravity, groundLevel, velocityX, velocityY, flapTime;
	
	private int shotIndex;
	private final int startX0;
	private final int startY0;
	
	private final int flapForce;
	
	private final int idleYOff;
	private final int idleXOff;
	
	private final int slideYOff;
	private final int slideXOff;
	
	private final int spinXOff;
	private final int spinYOff;
	
	private final int diveYOff;
	private final int diveXOff;
	
	private final int stumbleXOff;
	
	private final int flyYOff;
	private final int climbYOff;
	private final int flapYOff;
	private final int fallYOff;
	
	private final int groundWidth;
	private final int groundHeight;
	
	private final int wallWidth;
	private final int wallHeight;
	
	private final int headWidth;
	private final int headHeight;
	
	public boolean canAct;
	public boolean hasLanded;
	public boolean hasBoosted;
	public boolean hasStarted;
	public boolean shooting;
	public boolean kicking;
	public boolean uppercutting;
	public boolean beingHit;
	public boolean fallingOut;
	public boolean hasCollided;
	public boolean isStunned;
	public boolean isAirborne;
	public boolean knockedOut;
	public boolean shotFired;
	public boolean hasRun;
	public boolean shotLaunched;
	public boolean inAir;
	public boolean hasJumped;
	public boolean hasDoubleJumped;
	public boolean kickArmed;
	public boolean uppercutArmed;
	public boolean isVisible;
	public boolean isEnded;
	public boolean canJump;
	public boolean hitStarted ;
	public boolean animLoop;
	public boolean isActive;
	private TextureRegion currentFrame;
	private boolean idleState = true;
	private boolean shootState;
	private boolean uppercutState;
	private boolean jumpState;
	private boolean doubleJumpState;
	private boolean kickState;
	private boolean hitState;
	private boolean knockedOutState;
	private GameApp game;
	private float positionX;
	private float positionY;
	public Rectangle bodyRect;
	public Rectangle kickRect;
	public Rectangle uppercutRect;
	public PlayerActor(GameApp g) {
		super();
	//initialize member variables...
		totalTime = stateTime = timer = animTime = 0f;
		offsetX = offsetY = accelX = 0f;
		gravity = -100f;
		groundLevel = -2000f;

		velocityX = velocityY = flapTime = 0f;
		shotIndex = 0;
		
		startX0 = 200;
		startY0 = 400;
		
		flapForce = 20;
		
		idleYOff = -28;
		idleXOff = 0;
		
		slideYOff = -28;
		slideXOff = 0;
		
		spinXOff = 0;
		spinYOff = 0;
		
		diveYOff = -50;
		diveXOff = 0;
		
		stumbleXOff = 0;
		
		flyYOff = -5;
		climbYOff = -35;
		
		flapYOff = -10;
		fallYOff = -25;
		
		groundWidth = 70;
		groundHeight = 40;
		wallWidth = 100;
		wallHeight = 60;
		headWidth = 100;
		headHeight = 100;
		
		canAct = true;
		hasLanded = false;
		hasBoosted = false;
		hasStarted = false;
		shooting = false;
		kicking = false;
		uppercutting = false;
		beingHit = false;
		fallingOut = false;
		hasCollided = false;
		isStunned = false;
		isAirborne = false;
		knockedOut = false;
		shotFired = false;
		hasRun = false;
		shotLaunched = false;
		inAir = false;
		hasJumped = false;
		hasDoubleJumped = false;

		kickArmed = false;
		uppercutArmed = false;
		isVisible = false;
		isEnded = false;
		canJump = true;
		hitStarted = false;
		animLoop = true;
		isActive = false;
		
		game = g;
		
		positionX = startX0;
		positionY = startY0;
		setPosition(startX0, startY0);
		setSize(237f + (12f), 102f + (3f));
		bodyRect = new Rectangle();
		// Sizes: body 120x80, top 195x60, side 80x130.
		bodyRect.width = groundWidth + 50f;
		bodyRect.height = groundHeight + 40f;
		kickRect = new Rectangle();
		kickRect.width = headWidth + 95f;
		kickRect.height = 60f;
		uppercutRect = new Rectangle();
		uppercutRect.width = wallWidth - 20f;
		uppercutRect.height = wallHeight + 70f;
		
		// This is the same gravity that reset() restores.
		gravity = -2000f;	
	}
	
	@Override
	public void act(float delta) {
		if (isActive) {
			if (game.gamePaused == false) {
				totalTime += delta;
				// updateState reads bodyRect as syncPartRects left it at the end of the previous
				// frame, and updatePhysics then moves the actor, so this order keeps the collision
				// test one frame behind the movement.
				updateState(totalTime, delta);	
				updatePhysics(delta);
				syncPartRects();
			}
		}
	}
	
	public void syncPartRects() {
		// Offsets from getX() and getY(): body +70/+40, top +100/+60, side +100/+100.
		bodyRect.x = getX() + groundWidth;
		bodyRect.y = getY() + groundHeight;
		kickRect.x = getX() + wallWidth;
		kickRect.y = getY() + wallHeight;
		uppercutRect.x = getX() + headWidth;
		uppercutRect.y = getY() + headHeight;
	}
	
	public void updatePhysics(float delta) {
		if (inAir && !kicking && !beingHit && !fallingOut)
			{
				positionY = game.saveData.advancePosition(positionY, velocityY, gravity, delta);
				velocityY = game.saveData.advanceVelocity(velocityY, gravity, delta);
				if (positionY < -(1000f)) {
					if (game.scoreHud.livesLeft > 0) {
						game.scoreHud.loseLife();
						positionX = startX0;
						positionY = startY0;
						gravity = 2f;
						velocityY = 0f;
						velocityX = 0f;
						accelX = 0f;
						setRotation(0f);
						knockedOut = false;
						fallingOut = false;//make the player able to jump again
						canAct = true;
						stateTime = 0f;
						// reset() runs last and overrides the gravity value above with -2000. It
						// does not touch knockedOut, which is why knockedOut is cleared here.
						reset();
					}
					else {
						// With no lives left nothing is reset here, so this call repeats on every
						// frame that positionY stays below -1000.
						game.scoreHud.takeDamage(1500);
					}
				}
			}
			if (fallingOut) {//if the player is falling out
			// A velocityX of 0 marks the first frame of the fall, which seeds the dash values instead of
			// moving.
			if (velocityX == 0f) {
				velocityX = 20f;
				accelX = 4f;
				velocityY = 10f;
				gravity = 6f;
				}
				else {
					// Each frame of the fall scales velocityX by (1 + accelX * delta). For example, at
					// delta 0.016 and accelX 4 the factor is 1.064, so 20 becomes 21.28. velocityY
					// grows the same way with gravity 6, and positionY decreases.
					velocityX = velocityX + ((accelX * delta) * velocityX);
					
					positionX += velocityX * delta;
					
					velocityY += (gravity * delta) * velocityY;
					positionY -= velocityY * delta;
				}
				if (getRotation() > -90f) {
					setOrigin(headWidth + 50f, headHeight);
					setRotation(getRotation() - 100f * delta);
				}	
				
				if (positionX > 2000f || positionY < -1000f) {//deals with the player leaving the scene
					if (game.scoreHud.livesLeft > 0) {
						game.scoreHud.loseLife();
						positionX = startX0;
						positionY = startY0;
						gravity = 2f;
						velocityY = 0f;
						velocityX = 0f;
						accelX = 0f;
						setRotation(0f);
						knockedOut = false;
						fallingOut = false;//make the player able to jump again
						canAct = true;
						stateTime = 0f;
						reset();
					}
				}
			}
		// This runs on every call, even when neither branch changed the position.
		setPosition(positionX, positionY);
	}
	
	public void takeHit(float delta) {
		// The hitStarted guard makes repeated calls do nothing until updateHit clears it at the end
		// of the hit animation.
		if (hitStarted == false) {
			hitStarted = true;
			uppercutting = false;
			uppercutArmed = false;
			kicking = false;
			kickArmed = false;
			shotFired = false;
			shooting = false;
			game.screenShake.startLightShake();
			// beingHit routes updateState to updateHit, which plays the hit animation.
			beingHit = true;
			canAct = true;
			hasLanded = false;
			hasBoosted = false;
			shotFired = false;
			hasRun = false;
			inAir = false;
			game.resources.aySound.play();//hit sound
			canJump = false;//can't jump while in the hit animation.
		}
	}
	//Handles player input from the on-screen buttons.
	//'num' selects the action: 0 uppercut, 1 jump or air jump, 2 shoot, 3 kick.
	public void handleInput(int num) {
		// knockedOut is set by startFalling and cleared only by the respawn paths in updatePhysics,
		// so no input is accepted for the whole fall.
		if (knockedOut == false) {// if game is running
			if (num == 0) {// jumping uppercut
				if (canJump) {
					if (inAir == false) {// no uppercut while the player is in the air
						canJump = false;
						stateTime = 0f;
						velocityY = 1000f;
						canAct = false;
						hasBoosted = false;
						shooting = false;
						kicking = false;
						uppercutting = true;
						inAir = true;
						hasJumped = true;
						offsetX = 0f;
						offsetY = 0f;
					}
				}
			} else if (num == 1) {// air jump
				// Air jumps do not check canJump. The first press needs hasJumped and hasDoubleJumped
				// both clear; the second sets hasDoubleJumped, which allows only one more press until
				// updateLanding clears it.
				if ((uppercutting == false) && (kicking == false) && (shooting == false)) {//if the player is not already doing something else
					if ((hasJumped == false) && (hasDoubleJumped == false)) {
						game.resources.jumpSound.play();
						stateTime = 0f;
						velocityY = 1000f;
						canAct = false;
						inAir = true;
						hasJumped = true;						
					} else if ((hasJumped == true) && (hasDoubleJumped == false)) {//second jump while already in the air
						game.resources.jumpSound.play();
						stateTime = 0f;
						velocityY = 1000f;
						canAct = false;
						inAir = true;
						hasDoubleJumped = true;
					}
				} 
			} else if (num == 2) {// shoot
				if (canJump == false) return;
				boolean wasSpinning = inAir;
				
				// The shoot animation starts 0.4 s in rather than at its first frame.
				stateTime = 0.4f;
				canJump = false;
				canAct = false;
				shooting = true;
				shotFired = false;
				offsetX = 0f;
				offsetY = 0f;
			} else if (num == 3) {// kick

				if (canJump) {
					canJump = false;
					stateTime = 0f;
					hasJumped = true;
					hasDoubleJumped = true;
					canAct = false;
					kicking = true;
					
					offsetX = 0f;
					offsetY = -50f;
				}
			}
		}
	}
	//-----------------------------------------------------------------------
	public void startFalling() {
		fallingOut = true;
		knockedOut = true;//inform the rest of the engine of what the player is doing
		setRotation(40f);
		flapTime = 0f;
		beingHit = false;
	}
	
	/**
	 * Being hit and falling out take over the whole update, and being hit is tested first. Otherwise a
	 * ground level of 0 or below, or any upward velocity, counts as airborne.
	 */
	public void updateState(float total, float delta) {
		if ((beingHit == false) && (fallingOut == false)) {
			if ((canAct == true) || (inAir == true)) {// check for regular falls down and stuff...
				groundLevel = game.terrain.findCeilingAbove(bodyRect);// run player & scene collision detection
				if (((groundLevel <= 0f)) || velocityY > 0) {
					inAir = true;
					updateFalling(delta);
				} else {
					updateLanding(delta);
				}
			} 
			// Only one action state runs per frame, with priority uppercutting, then shooting, then
			// kicking.
			if (uppercutting) {//this is a "doing..." state
				updateUppercut(delta);
			} else if (shooting == true) {
				updateShoot(delta);
			} else if (kicking == true) {
				updateKick(delta);
			}
		}
		else {
			if (beingHit) {//hit animation
				updateHit(delta);
			}
			else {//falling out animation
				updateFallingOut(delta);
			}
		}
	}
	
	private void updateFallingOut(float delta) {
		// flapTime is checked before it is advanced, so it can reach 0.07 plus one delta before it
		// wraps.
		if (flapTime >= 0.07f) {
			flapTime = 0f;
		}
		stateTime += delta;
		flapTime += delta;
		offsetX = -10f;
		offsetY = -25f;
		setAnimState(false, false, false, false, false, false, false, true);
	}
	
	private void updateKick(float delta) {
		stateTime += delta;
		setAnimState(false, false, false, false, false, true, false, false);
		animTime = stateTime;
		animLoop = false;
		// The kick sound plays once each time the frame enters 9 to 15; leaving that range re-arms
		// it.
		if (game.resources.beeKickAnimation.getKeyFrameIndex(animTime) >= 9 && game.resources.beeKickAnimation.getKeyFrameIndex(animTime) <= 15) {
			if (kickArmed == false) {
				game.resources.yiaSound.play();
				kickArmed = true;
			}
		} 
		else {
			if (kickArmed == true) kickArmed = false;
		}
		if (game.resources.beeKickAnimation.isAnimationFinished(stateTime)) {
			kicking = false;
			canAct = true;
			canJump = true;
		}
	}
	
	private void updateHit(float delta) {
		stateTime += delta;
		offsetX = -5f;
		offsetY = -35f;
		setAnimState(false, false, false, false, false, false, true, false);
		animTime = stateTime;
		animLoop = false;
		// When the hit animation ends, the actor returns to idle and hitStarted is cleared, so
		// takeHit() can run again.
		if (game.resources.beeHitAnimation.isAnimationFinished(animTime)) {
			setAnimState(true, false, false, false, false, false, false, false);
			beingHit = false;
			hitStarted = false;
			canAct = true;
			shooting = false;
			kicking = false;
			stateTime = 0f;
			canJump = true;
			animLoop = true;
		}
	}
	
	/**
	 * draw() checks these flags in this order and the first true one wins, so callers set exactly one
	 * of them.
	 */
	private void setAnimState(boolean idle, boolean shoot, boolean uppercut, boolean jump, boolean doubleJump, boolean kick, boolean hit, boolean knockedOut) {
		idleState = idle;
		shootState = shoot;
		uppercutState = uppercut;
		jumpState = jump;
		doubleJumpState = doubleJump;
		kickState = kick;
		hitState = hit;
		knockedOutState = knockedOut;
	}
	
	private void updateLanding(float delta) {//the player is standing on the ground
		if (inAir) {//when the player lands on the ground after a jump
			kicking = false;
			shooting = false;
			uppercutting = false;
		}
		timer += delta;
		isAirborne = false;
		stateTime = 0f;
	    offsetX = 0f;
		offsetY = 0f;
		velocityY = 0f;
		canJump = true;
		canAct = true;
		inAir = false;
		hasBoosted = false;
		hasJumped = false;
		hasDoubleJumped = false;
		// The actor snaps to the ground level found this frame, and vertical speed is dropped.
		positionY = groundLevel;
		setAnimState(true, false, false, false, false, false, false, false);
		animTime = timer;
		animLoop = true;
		// The wobble offset is +1 while timer is at most 0.1 and -1 afterwards; timer wraps at
		// 0.2. For example, 0.15 gives -1.
		offsetX = animTime <= 0.1f ? (offsetX + 1f) : (offsetX - 1f);
		if (timer >= 0.2f) {
			timer = 0f;
			offsetX = 0f;
		}
	}
	
	//the animation for when the player is in the air.
	private void updateFalling(float delta) {
		if (!uppercutting && !shooting && !kicking) {
			stateTime += delta;
			if (hasJumped && !hasDoubleJumped) {
				offsetX = 20f;
				offsetY = -28f;
				setAnimState(false, false, false, true, false, false, false, false);
				animTime = stateTime;
				animLoop = false;
			}
			if (hasJumped && hasDoubleJumped) {
				offsetX = 0f;
				offsetY = -28f;
				setAnimState(false, false, false, false, true, false, false, false);
				animTime = stateTime;
				animLoop = false;
			}
			// When hasJumped is clear and hasDoubleJumped is set, none of these cases match and the
			// previous animation state stays.
			if (hasJumped == false && hasDoubleJumped == false) {
				offsetX = 0f;
				offsetY = -28f;
				setAnimState(false, false, false, false, true, false, false, false);
				// An animTime of 0 holds the first double-jump frame.
				animTime = 0f;
				animLoop = false;
			}
		}
	}
	
	private void updateShoot(float delta) {//shoot animation; launches one free honey shot
		stateTime += delta;
		setAnimState(false, true, false, false, false, false, false, false);
		animTime = stateTime;
		animLoop = false;
		// This fires once per shot. The scan picks the lowest-index inactive honey shot and stops
		// after one. If every honey shot is active, none is launched, and shotFired still blocks a
		// retry.
		if (game.resources.beeRunSlapAnimation.getKeyFrameIndex(animTime) >= 7 && shotFired == false) {
			shotLaunched = false;
			shotIndex = 0;//find a honey shot that can be launched across the screen
			while (true) {
				if (game.honeyShots[shotIndex].isActive == false) {
					game.honeyShots[shotIndex].activate(positionX + 40f, positionY + 50f, 1000f);
					game.resources.shotMielSound.play();
					shotLaunched = true;
				}
				else {
					shotIndex++;
				}
				if (!shotLaunched && (shotIndex < game.honeyShots.length)) continue;
				break;
			}
			shotFired = true;
		}
		if (game.resources.beeRunSlapAnimation.isAnimationFinished(stateTime)) {
			shooting = false;
			canAct = true;//allow the player to jump again
			canJump = true;
		}
	}

	private void updateUppercut(float delta) {
		stateTime += delta;
		setAnimState(false, false, true, false, false, false, false, false);
		animTime = stateTime;
		animLoop = false;
		// The uppercut sound uses the same re-arm pattern, with frames 2 to 15. animTime equals
		// stateTime here.
		if ((game.resources.beeUpperAnimation.getKeyFrameIndex(animTime) >= 2) && (game.resources.beeUpperAnimation.getKeyFrameIndex(stateTime) <= 15)) {
			if (uppercutArmed == false) {
				uppercutArmed = true;
				game.resources.juyaSound.play();
			}
		}
		else {
			uppercutArmed = false;
		}
		if (game.resources.beeUpperAnimation.isAnimationFinished(stateTime)) {
			uppercutting = false;
			canAct = true;
			canJump = true;
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {// draws to the stage...
		if (isActive) {
			if (game.gamePaused == false) {
				Animation<TextureRegion> animation = null;
				if (idleState) {
					animation = game.resources.beeRunAnimation;
				} else if (shootState) {
					animation = game.resources.beeRunSlapAnimation;
				} else if (uppercutState) {
					animation = game.resources.beeUpperAnimation;
				} else if (jumpState) {
					animation = game.resources.beeJumpAnimation;
				} else if (doubleJumpState) {
					// The double-jump frame is drawn at a fixed scale of 1.1 instead of getScaleX() and getScaleY().
					currentFrame = game.resources.beeDoubleJumpAnimation.getKeyFrame(animTime,animLoop);
					batch.draw(currentFrame, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
							getOriginX(), getOriginY(), currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), 1.1f, 1.1f, getRotation());
				} else if (kickState) {
					animation = game.resources.beeKickAnimation;
				} else if (hitState) {
					animation = game.resources.beeHitAnimation;
				} else if (knockedOutState) {
					batch.draw(game.resources.beeHitRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
							getOriginX(), getOriginY(), game.resources.beeHitRegion.getRegionWidth(), game.resources.beeHitRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
				}
				if (animation != null) {
					currentFrame = animation.getKeyFrame(animTime, animLoop);
					batch.draw(currentFrame, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
							getOriginX(), getOriginY(), currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
				}
			
				// The debug outlines depend on game.showHitboxes, while gamePaused hides the actor
				// entirely. The kick and uppercut rectangles are drawn only while they are
				// armed.
				if (game.showHitboxes) {// debug outlines
					batch.end();
					game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
					game.shapeRenderer.setColor(Color.RED);
					game.shapeRenderer.rect(bodyRect.x, bodyRect.y, bodyRect.width, bodyRect.height);
					if (kickArmed) game.shapeRenderer.rect(kickRect.x, kickRect.y, kickRect.width, kickRect.height);
					if (uppercutArmed) game.shapeRenderer.rect(uppercutRect.x, uppercutRect.y, uppercutRect.width, uppercutRect.height);
					game.shapeRenderer.end();
					batch.begin();
				}
			}
		}
	}
	
	public void release() {
		// After this, act() and draw() dereference the null game whenever isActive is set.
		game = null;
		bodyRect = null;
		kickRect = null;
		uppercutRect = null;
	}
	
	public void reset() {		
		// totalTime, timer and knockedOut keep their values across a reset.
		isActive = true;
		clearActions();	
		setColor(1f, 1f, 1f, 1f);
		setSize((237f + (12f)), (102f  + (3f)));
		setOrigin(groundWidth + 55f, groundHeight + 12f);
		positionX = startX0;
		positionY = startY0;
		velocityX = 0f;
		velocityY = 0f;
		gravity = -2000f;
		
		setPosition(startX0, startY0);
		canAct = true;
		hasBoosted = false;
		shooting = false;
		kicking = false;
		uppercutting = false;
		beingHit = false;
		fallingOut = false;
		inAir = false;
		hasJumped = false;
		hasDoubleJumped = false;
		kickArmed = false;
		uppercutArmed = false;
		hitStarted = false;
		canJump = true;

		setAnimState(true, false, false, false, false, false, false, false);
		syncPartRects();
	}
}
