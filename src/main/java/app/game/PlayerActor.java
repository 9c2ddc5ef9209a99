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
	
	private int index;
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
	public boolean isFlapping;
	public boolean isSliding;
	public boolean isHovering;
	public boolean isLanding;
	public boolean isDashing;
	public boolean hasCollided;
	public boolean isStunned;
	public boolean isAirborne;
	public boolean knockedOut;
	public boolean spawnDone;
	public boolean hasRun;
	public boolean anySpawned;
	public boolean isSpinning;
	public boolean isFalling;
	public boolean isDescending;
	public boolean kickArmed;
	public boolean uppercutArmed;
	public boolean isVisible;
	public boolean isEnded;
	public boolean canJump;
	public boolean isDying ;
	public boolean animLoop;
	public boolean isActive;
	private TextureRegion currentFrame;
	private boolean idleState = true;
	private boolean climbState;
	private boolean glideState;
	private boolean diveState;
	private boolean stumbleState;
	private boolean recoverState;
	private boolean spinState;
	private boolean fallState;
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
		index = 0;
		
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
		isFlapping = false;
		isSliding = false;
		isHovering = false;
		isLanding = false;
		isDashing = false;
		hasCollided = false;
		isStunned = false;
		isAirborne = false;
		knockedOut = false;
		spawnDone = false;
		hasRun = false;
		anySpawned = false;
		isSpinning = false;
		isFalling = false;
		isDescending = false;

		kickArmed = false;
		uppercutArmed = false;
		isVisible = false;
		isEnded = false;
		canJump = true;
		isDying = false;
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
		if (isSpinning && !isSliding && !isLanding && !isDashing)
			{
				positionY = game.saveData.nextPosition(positionY, velocityY, gravity, delta);
				velocityY = game.saveData.nextVelocity(velocityY, gravity, delta);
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
						isDashing = false;//make the player able to jump again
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
			if (isDashing) {//if player is dashing
			// A velocityX of 0 marks the first dash frame, which seeds the dash values instead of
			// moving.
			if (velocityX == 0f) {
				velocityX = 20f;
				accelX = 4f;
				velocityY = 10f;
				gravity = 6f;
				}
				else {
					// Each dash frame scales velocityX by (1 + accelX * delta). For example, at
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
						isDashing = false;//make the player able to jump again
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
		// The isDying guard makes repeated calls do nothing until updateSpin clears it at the end
		// of the death animation.
		if (isDying == false) {
			isDying = true;
			isHovering = false;
			uppercutArmed = false;
			isSliding = false;
			kickArmed = false;
			spawnDone = false;
			isFlapping = false;
			game.screenShake.startLightShake();
			// isLanding routes updateState to updateSpin, which serves as the death animation.
			isLanding = true;
			canAct = true;
			hasLanded = false;
			hasBoosted = false;
			spawnDone = false;
			hasRun = false;
			isSpinning = false;
			game.resources.aySound.play();//death sound
			canJump = false;//can't jump while in death animation.
		}
	}
	//Handles player input from the on-screen buttons.
	//'num' selects the action: 0 jump, 1 air jump, 2 spawn, 3 slide.
	public void handleInput(int num) {
		// knockedOut is set by startFalling and cleared only by the respawn paths in updatePhysics,
		// so no input is accepted for the whole dash.
		if (knockedOut == false) {// if game is running
			if (num == 0) {// main jump
				if (canJump) {
					if (isSpinning == false) {// if the player is currently spinning then disallow basic jumps
						canJump = false;
						stateTime = 0f;
						velocityY = 1000f;
						canAct = false;
						hasBoosted = false;
						isFlapping = false;
						isSliding = false;
						isHovering = true;
						isSpinning = true;
						isFalling = true;
						offsetX = 0f;
						offsetY = 0f;
					}
				}
			} else if (num == 1) {// air jump
				// Air jumps do not check canJump. The first press needs isFalling and isDescending
				// both clear; the second sets isDescending, which allows only one more press until
				// updateLanding clears it.
				if ((isHovering == false) && (isSliding == false) && (isFlapping == false)) {//if the player is not already doing something else
					if ((isFalling == false) && (isDescending == false)) {
						game.resources.jumpSound.play();
						stateTime = 0f;
						velocityY = 1000f;
						canAct = false;
						isSpinning = true;
						isFalling = true;						
					} else if ((isFalling == true) && (isDescending == false)) {//second jump while already in the air
						game.resources.jumpSound.play();
						stateTime = 0f;
						velocityY = 1000f;
						canAct = false;
						isSpinning = true;
						isDescending = true;
					}
				} 
			} else if (num == 2) {// spawn
				if (canJump == false) return;
				boolean wasSpinning = isSpinning;
				
				// The spawn animation starts 0.4 s in rather than at its first frame.
				stateTime = 0.4f;
				canJump = false;
				canAct = false;
				isFlapping = true;
				spawnDone = false;
				offsetX = 0f;
				offsetY = 0f;
			} else if (num == 3) {// slide

				if (canJump) {
					canJump = false;
					stateTime = 0f;
					isFalling = true;
					isDescending = true;
					canAct = false;
					isSliding = true;
					
					offsetX = 0f;
					offsetY = -50f;
				}
			}
		}
	}
	//-----------------------------------------------------------------------
	public void startFalling() {
		isDashing = true;
		knockedOut = true;//inform the rest of the engine of what the player is doing
		setRotation(40f);
		flapTime = 0f;
		isLanding = false;
	}
	
	/**
	 * Landing and dashing take over the whole update, and landing is tested first. Otherwise a
	 * ground level of 0 or below, or any upward velocity, counts as airborne.
	 */
	public void updateState(float total, float delta) {
		if ((isLanding == false) && (isDashing == false)) {
			if ((canAct == true) || (isSpinning == true)) {// check for regular falls down and stuff...
				groundLevel = game.terrain.findCeilingAbove(bodyRect);// run player & scene collision detection
				if (((groundLevel <= 0f)) || velocityY > 0) {
					isSpinning = true;
					updateFalling(delta);
				} else {
					updateLanding(delta);
				}
			} 
			// Only one action state runs per frame, with priority hovering, then flapping, then
			// sliding.
			if (isHovering) {//this is a "doing..." state
				updateHovering(delta);
			} else if (isFlapping == true) {
				updateSpawning(delta);
			} else if (isSliding == true) {
				updateSliding(delta);
			}
		}
		else {
			if (isLanding) {//death animation
				updateSpin(delta);
			}
			else {//dash animation
				updateFlapping(delta);
			}
		}
	}
	
	private void updateFlapping(float delta) {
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
	
	private void updateSliding(float delta) {
		stateTime += delta;
		setAnimState(false, false, false, false, false, true, false, false);
		animTime = stateTime;
		animLoop = false;
		// The run sound plays once each time the frame enters 9 to 15; leaving that range re-arms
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
			isSliding = false;
			canAct = true;
			canJump = true;
		}
	}
	
	private void updateSpin(float delta) {
		stateTime += delta;
		offsetX = -5f;
		offsetY = -35f;
		setAnimState(false, false, false, false, false, false, true, false);
		animTime = stateTime;
		animLoop = false;
		// When the death animation ends, the actor returns to idle and isDying is cleared, so
		// takeHit() can run again.
		if (game.resources.beeHitAnimation.isAnimationFinished(animTime)) {
			setAnimState(true, false, false, false, false, false, false, false);
			isLanding = false;
			isDying = false;
			canAct = true;
			isFlapping = false;
			isSliding = false;
			stateTime = 0f;
			canJump = true;
			animLoop = true;
		}
	}
	
	/**
	 * draw() checks these flags in this order and the first true one wins, so callers set exactly one
	 * of them.
	 */
	private void setAnimState(boolean idle, boolean climb, boolean glide, boolean dive, boolean stumble, boolean recover, boolean spin, boolean fall) {
		idleState = idle;
		climbState = climb;
		glideState = glide;
		diveState = dive;
		stumbleState = stumble;
		recoverState = recover;
		spinState = spin;
		fallState = fall;
	}
	
	private void updateLanding(float delta) {//the player is standing on the ground
		if (isSpinning) {//when the player lands on the ground after a jump
			isSliding = false;
			isFlapping = false;
			isHovering = false;
		}
		timer += delta;
		isAirborne = false;
		stateTime = 0f;
	    offsetX = 0f;
		offsetY = 0f;
		velocityY = 0f;
		canJump = true;
		canAct = true;
		isSpinning = false;
		hasBoosted = false;
		isFalling = false;
		isDescending = false;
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
		if (!isHovering && !isFlapping && !isSliding) {
			stateTime += delta;
			if (isFalling && !isDescending) {
				offsetX = 20f;
				offsetY = -28f;
				setAnimState(false, false, false, true, false, false, false, false);
				animTime = stateTime;
				animLoop = false;
			}
			if (isFalling && isDescending) {
				offsetX = 0f;
				offsetY = -28f;
				setAnimState(false, false, false, false, true, false, false, false);
				animTime = stateTime;
				animLoop = false;
			}
			// When isFalling is clear and isDescending is set, none of these cases match and the
			// previous animation state stays.
			if (isFalling == false && isDescending == false) {
				offsetX = 0f;
				offsetY = -28f;
				setAnimState(false, false, false, false, true, false, false, false);
				// An animTime of 0 holds the first stumble frame.
				animTime = 0f;
				animLoop = false;
			}
		}
	}
	
	private void updateSpawning(float delta) {//spawn animation; launches one free marker
		stateTime += delta;
		setAnimState(false, true, false, false, false, false, false, false);
		animTime = stateTime;
		animLoop = false;
		// This fires once per spawn. The scan picks the lowest-index inactive marker and stops
		// after one. If every marker is active, none is launched, and spawnDone still blocks a
		// retry.
		if (game.resources.beeRunSlapAnimation.getKeyFrameIndex(animTime) >= 7 && spawnDone == false) {
			anySpawned = false;
			index = 0;//find an object that can be spawned across the screen and add it
			while (true) {
				if (game.honeyShots[index].isActive == false) {
					game.honeyShots[index].activate(positionX + 40f, positionY + 50f, 1000f);
					game.resources.shotMielSound.play();
					anySpawned = true;
				}
				else {
					index++;
				}
				if (!anySpawned && (index < game.honeyShots.length)) continue;
				break;
			}
			spawnDone = true;
		}
		if (game.resources.beeRunSlapAnimation.isAnimationFinished(stateTime)) {
			isFlapping = false;
			canAct = true;//allow the player to jump again
			canJump = true;
		}
	}

	private void updateHovering(float delta) {
		stateTime += delta;
		setAnimState(false, false, true, false, false, false, false, false);
		animTime = stateTime;
		animLoop = false;
		// The hover sound uses the same re-arm pattern, with frames 2 to 15. animTime equals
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
			isHovering = false;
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
				} else if (climbState) {
					animation = game.resources.beeRunSlapAnimation;
				} else if (glideState) {
					animation = game.resources.beeUpperAnimation;
				} else if (diveState) {
					animation = game.resources.beeJumpAnimation;
				} else if (stumbleState) {
					// The stumble frame is drawn at a fixed scale of 1.1 instead of getScaleX() and getScaleY().
					currentFrame = game.resources.beeDoubleJumpAnimation.getKeyFrame(animTime,animLoop);
					batch.draw(currentFrame, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
							getOriginX(), getOriginY(), currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), 1.1f, 1.1f, getRotation());
				} else if (recoverState) {
					animation = game.resources.beeKickAnimation;
				} else if (spinState) {
					animation = game.resources.beeHitAnimation;
				} else if (fallState) {
					batch.draw(game.resources.beeHitRegion, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
							getOriginX(), getOriginY(), game.resources.beeHitRegion.getRegionWidth(), game.resources.beeHitRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
				}
				if (animation != null) {
					currentFrame = animation.getKeyFrame(animTime, animLoop);
					batch.draw(currentFrame, getX() + offsetX + game.shakeOffsetX, getY() + offsetY + game.shakeOffsetY,
							getOriginX(), getOriginY(), currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
				}
			
				// The debug outlines depend on game.showHitboxes, while gamePaused hides the actor
				// entirely. The top and side rectangles are drawn only while their sound flags are
				// set.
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
		isFlapping = false;
		isSliding = false;
		isHovering = false;
		isLanding = false;
		isDashing = false;
		isSpinning = false;
		isFalling = false;
		isDescending = false;
		kickArmed = false;
		uppercutArmed = false;
		isDying = false;
		canJump = true;

		setAnimState(true, false, false, false, false, false, false, false);
		syncPartRects();
	}
}
