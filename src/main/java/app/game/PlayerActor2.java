/*
 * Runs one pooled enemy that walks in from the right, shoots silk shots on a random cooldown, and
 * leaves the screen in one of two ways: it falls after a lethal takeDamage, or it is flung away by
 * die. spawn resets the enemy and claims a free entry in game.leaves. While active and unpaused,
 * each act calls updateState, then moveActor, then syncBounds. updateState sets exactly one of the
 * usingX pose flags, and draw chooses its texture from them. The enemy shares game.leaves and
 * game.silkShots by index, and it marks its claimed leaf empty once it is kicked, honeyed or walks
 * off.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class PlayerActor2 extends Actor{
	
	/**
	 * Grows only while active and unpaused, and spawn never resets it; the idle pose uses it as
	 * the animation time.
	 */
	public float timeAlive = 0.0f;
	/**
	 * Shared by the shooting and hurt phases; each phase resets it to 0 when it starts or ends.
	 */
	public float stateTimer = 0.0f;
	public float velocityX = 0.0f;
	/**
	 * Counts down every updateState; it is only compared with zero while grounded.
	 */
	public float cooldown = 0.0f;
	public float animTime = 0.0f;
	
	private float drawOffsetX = 0.0f;
	private float drawOffsetY = 0.0f;
	/**
	 * The enemy's own coordinates: moveActor copies them to the Actor with setPosition, and
	 * syncBounds derives the hitbox from them.
	 */
	private float positionX = 100.0f;
	private float positionY = 80.0f;
	/**
	 * Used only by the kicked and honeyed motion, which startKickedFlight or startFalling sets
	 * first.
	 */
	private float accelX = 0.0f;
	private float accelY = 2.0f;
	private float speedX = 0.0f;
	private float speedY = 0.0f;
	
	public float health = 0.0f;
	
	private final int idleY = -90;
	private final int runY  = -42;
	private final int baseX = 0;
	private final int downY = -10;
	private final int upY    = 70;
	private final int sideY  = 50;
	private final int fireY  = 80;
	private final int fallY  = -20;
	/**
	 * Spawn heights for spawn(2) and spawn(3).
	 */
	private final int midSpawnY  = 155;
	private final int highSpawnY  = 325;
	
	/**
	 * Offsets of the hitbox from the position, not its size; e.g. a position of (1230, 155) puts
	 * bounds at (1260, 180), sized 80x200 from the constructor.
	 */
	private final int hitW = 30;
	private final int hitH = 25;
	
	private final float scaleDown = 0.8f;
	
	/**
	 * Reused as the found flag for the free-slot searches in spawn and updateState.
	 */
	public boolean hitOnce = false;
	public boolean shooting = false;
	public boolean grounded = true;
	public boolean defeated = false;
	public boolean hurt = false;
	public boolean honeyed = false;
	public boolean kicked = false;
	public boolean fired = false;
	public boolean active = false;
	
	public boolean usingIdle = true;
	public boolean usingRun = false;
	public boolean usingDown = false;
	public boolean usingUp = false;
	
	/**
	 * Ends at leaves.length when spawn finds no free leaf, which is why every write to game.leaves
	 * checks it first.
	 */
	public int leafIndex = 0;
	public int spareIndex = 0;
	public int silkShotIndex = 0;
	public int hitCount = 0;
	public int frameCount = 0;
	
	public Rectangle bounds;
	
	private com.badlogic.gdx.graphics.g2d.TextureRegion currentRegion;
	private GameApp game;
	
	public PlayerActor2(GameApp game){
		super();
		this.game = game;
		
		// bounds width and height are set only here, while spawn sets the size again.
		setSize(180, 250);
		bounds = new Rectangle();
		bounds.width = 80;
		bounds.height = 200;
		
		speedX = -90.0f;
	}
	
	private void setFlags(boolean idle, boolean run, boolean down, boolean up) {
		usingIdle = idle;
		usingRun = run;
		usingDown = down;
		usingUp = up;
	}
	
	/**
	 * Lethal fall: a random rightward speed of 0 to 200, a small downward start and a gravity of
	 * -1000.
	 */
	private void startFalling() {
		speedX = MathUtils.random(0,200);
		accelX = 0;
		speedY = -20;
		accelY = -1000;
	}
	
	/**
	 * Kicked flight: faster to the right (500 to 800), launched upward at 500, with a stronger
	 * gravity of -2000.
	 */
	private void startKickedFlight() {
		speedX = MathUtils.random(500,800);
		accelX = 0;
		speedY = 500;
		accelY = -2000;
	}
	
	@Override
	public void act(float dt) {
		// updateState runs before moveActor so that flags set this frame drive this frame's
		// motion, and syncBounds runs last so the hitbox matches the new position.
		if(active && (!game.gamePaused)) {
			timeAlive += dt;
			updateState(timeAlive, dt);
			moveActor(dt);
			syncBounds();
		}
	}
	
	public void syncBounds() {
		bounds.x = positionX + hitW;
		bounds.y = positionY + hitH;
	}
    
    @Override
    public void draw(Batch batch, float dt){
    	// Nothing is drawn while the enemy is inactive or game.gamePaused is set.
    	if(active && (!game.gamePaused)) {
    	// not idle
	    	if (!usingIdle) {
	    		// Of the non-idle poses only the first true flag is drawn; setFlags sets just one
	    		// of them.
	    		if (usingRun) {
		    		currentRegion = game.resources.spiderShootAnimation.getKeyFrame(animTime, true);
		            batch.draw(currentRegion, getX() + drawOffsetX + game.shakeOffsetX, getY() + drawOffsetY + game.shakeOffsetY, getOriginX(), getOriginY(), currentRegion.getRegionWidth(), currentRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	    		}
	    		
	    		else if (usingDown) {
	    			batch.draw(game.resources.aranaPateadaRegion, getX() + drawOffsetX + game.shakeOffsetX, getY() + drawOffsetY + game.shakeOffsetY, getOriginX(), getOriginY(), game.resources.aranaPateadaRegion.getRegionWidth(), game.resources.aranaPateadaRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	            }
	    		
	    		else if (usingUp) {
	    			batch.draw(game.resources.enmieladoRegion, getX() + drawOffsetX + game.shakeOffsetX, getY() + drawOffsetY + game.shakeOffsetY, getOriginX(), getOriginY(), game.resources.enmieladoRegion.getRegionWidth(), game.resources.enmieladoRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	            }
	    	}
	    	
	    	// idle
	    	if (usingIdle) {
	        	// animTime equals timeAlive here, because grounded frames copy globalTimer into
	        	// it.
	        	currentRegion = game.resources.spiderAnimation.getKeyFrame(animTime, true);
	            batch.draw(currentRegion, getX() + drawOffsetX + game.shakeOffsetX, getY() + drawOffsetY + game.shakeOffsetY, getOriginX(), getOriginY(), currentRegion.getRegionWidth(), currentRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	        }
	    	
	    	// paused debug
	    	if(game.showHitboxes) {
	    		// The sprite batch is ended while game.shapeRenderer outlines the hitbox, then begin() is
	    		// called on it before returning.
	    		batch.end();
	    			game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
	    				game.shapeRenderer.setColor(Color.RED);
	    				game.shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
	    			game.shapeRenderer.end();
	    		batch.begin();
	    	}
    	}
    }
    
   
    public void moveActor(float dt) {
    	// Plain walking applies speedX with no acceleration, and only when the enemy is neither
    	// kicked nor honeyed.
    	if(!kicked && !honeyed) {
    		positionX += speedX*dt;
			// Walking off past x -500 deactivates the actor and flags its claimed leaf slot.
			if( positionX < -500) {if (leafIndex < game.leaves.length) game.leaves[leafIndex].empty=true; active = false;} // kill actor
	    	
    	}
    	
    	if(kicked) {
	    	// Each axis moves with the speed from before this frame's velocity update, because
	    	// position is advanced first.
	    	positionX = game.saveData.advancePosition(positionX, speedX, accelX, dt);
	    	speedX = game.saveData.advanceVelocity(speedX, accelX, dt);
	    	positionY = game.saveData.advancePosition(positionY, speedY, accelY, dt);
	    	speedY = game.saveData.advanceVelocity(speedY, accelY, dt);
	    	
	    	setOrigin(50,80);
	    	setRotation(getRotation() + -600*dt);
	    	
	    	// The leaf needs no flag here, since updateState already frees it on every kicked
	    	// frame.
	    	if(positionY <= -300) active = false; // kill actor
    	}
    	
    	if(honeyed) {
	    	positionX = game.saveData.advancePosition(positionX, speedX, accelX, dt);
	    	speedX = game.saveData.advanceVelocity(speedX, accelX, dt);
	    	positionY = game.saveData.advancePosition(positionY, speedY, accelY, dt);
	    	speedY = game.saveData.advanceVelocity(speedY, accelY, dt);
	    	
	    	setOrigin(70,70);
	    	setRotation(getRotation() + -300*dt);
	    	
	    	if(positionY <= -300) active = false; // kill actor
    	}
    	
    	// Runs on every call, including the frame in which the enemy is deactivated.
    	setPosition(positionX, positionY);
    }
    
    public void updateState(float globalTimer, float dt) {
    	
    	cooldown -= dt;
    	
        // A shot starts only when the cooldown has run out while grounded; fired is cleared so
        // each one fires once.
        if (cooldown <= 0)
            if (grounded) {
                shooting = true;
                grounded = false;
                fired = false;
            }

        // If a shot started just above, grounded is already false, so this frame goes straight
        // into the shooting block.
        if (grounded) {
        	drawOffsetX = 0;
        	drawOffsetY = 0;
            setFlags(true, false, false, false);
            animTime = globalTimer;
        }

        if (shooting) {
        	// Shifts the shooting sprite 42 left of the idle one.
        	drawOffsetX = -42;
        	drawOffsetY = 0;
            stateTimer += dt;
            setFlags(false, true, false, false);
            animTime = stateTimer;
            
            // Once the shoot animation reaches frame 42, the first inactive silk shot is spawned at
            // (x-20, y+160), moving at -1200; if every silk shot is active none spawns.
            if (game.resources.spiderShootAnimation.getKeyFrameIndex(animTime) >= 42 && !fired) {
            	hitOnce = false;
            	silkShotIndex=0;
            	// Stops at the first free slot or at the end of the array; e.g. with shots 0 and 1
            	// active and 2 free, shot 2 is spawned and silkShotIndex stays 2.
            	do{
	                if(!game.silkShots[silkShotIndex].active){
	                	game.silkShots[silkShotIndex].spawn(positionX - 20, positionY + 160, -1200.0f);
	                	hitOnce = true;
	                } else {
	                	silkShotIndex+=1;
	                }
            	} while (!hitOnce && (silkShotIndex < game.silkShots.length));
            	
                // Set even when no slot was free, so that shot is not tried again before the
                // animation ends.
                fired = true;
            }

            // When the shoot animation ends, the actor lands and waits a random 0 to 2 seconds
            // before the next shot.
            if (game.resources.spiderShootAnimation.isAnimationFinished(stateTimer)) {
                shooting = false;
                grounded = true;
                stateTimer = 0;
                // Later shots wait 0 to 2 seconds, while the first shot after spawn waits 0.5 to
                // 2.
                cooldown = MathUtils.random(0f, 2f);
            }
        }
        
        // The hurt pulse adds dt to the scale each frame for 0.1 s and then removes it for 0.1 s;
        // at 60 fps that is about six frames up to about 0.9, six frames down, then a snap back to
        // 0.8.
        if(hurt) {
        	stateTimer += dt;
        	if(stateTimer <= 0.1f) { setScaleX(getScaleX() + (dt)); setScaleY(getScaleY() + (dt));}
        	if((stateTimer > 0.1f) && (stateTimer <= 0.2f)) { setScaleX(getScaleX() - (dt)); setScaleY(getScaleY() - (dt)); }
        	// Setting grounded again restarts the idle and shoot cycle that takeDamage stopped.
        	if(stateTimer > 0.2f) { stateTimer = 0; hurt = false; grounded = true; setScaleX(scaleDown); setScaleY(scaleDown);}
        }
        
        if(kicked) {
        	// Freed on every kicked or honeyed frame, not just the first.
        	if (leafIndex < game.leaves.length) game.leaves[leafIndex].empty=true;
        	drawOffsetX = 50;
        	drawOffsetY = 80;
            setFlags(false, false, true, false);
        }
        
        if(honeyed) {
        	if (leafIndex < game.leaves.length) game.leaves[leafIndex].empty=true;
        	drawOffsetX = -10;
        	drawOffsetY = 70;
            setFlags(false, false, false, true);
        }
    }

	public void release() {
		game = null;
		bounds = null;
	}
	
	/**
	 * dir 1 and any unknown value spawn at y -20, 2 at y 155 and 3 at y 325, always at x 1230;
	 * e.g. spawn(3) starts at (1230, 325).
	 */
	public void spawn(int dir) {

		// Drops any Actions still queued from the previous use of this pooled actor.
		clearActions();
		speedX=-90.0f;
		active = true;
    	health = 200;
    	setColor(1,1,1,1);
    	setSize(180, 250);
		// Restores the origin, which the kicked and honeyed spins change.
		setOrigin(62, 101);
		
		positionX = 1230.0f;
		switch(dir){
			case 1: positionY = -20.0f; break;
    		case 2: positionY = midSpawnY; break;
    		case 3: positionY = highSpawnY; break;
    		default: positionY = -20.0f;
    	}
    	setPosition(positionX, positionY);
    	
    	hitOnce=false;
    	leafIndex=0;
    	// Claims the first leaf that is not moving; leafIndex keeps that slot for later
    	// flagging.
    	do{
            if(!game.leaves[leafIndex].moving){
            	// The claimed leaf starts at the enemy's position with the same -90 walking speed.
            	game.leaves[leafIndex].start(positionX, positionY, speedX);
           		 hitOnce = true;
            } else {
            	leafIndex+=1;
            }
    	} while (!hitOnce && (leafIndex < game.leaves.length));
    	
    	setScaleX(scaleDown);
    	setScaleY(scaleDown);
        cooldown = MathUtils.random(0.5f, 2f);
        shooting = false;
        grounded = true;
        defeated = false;
        hurt = false;
        honeyed = false;
        kicked = false;
        // Undoes the rotation left by a previous spin.
        setRotation(0.0f);
        setFlags(true, false, false, false);
	}
	
	public void takeDamage(float dmg) {
		health -= dmg;
		// The sound plays on every hit, even one on an enemy that is already falling.
		game.resources.enmieladoSound.play();
        if (health <= 0) {
        	// Lethal damage while already honeyed is ignored after health and sound, so the
        	// fall speed is not rerolled.
        	if(honeyed) return;
        	// Sets honeyed, so moveActor switches to falling motion and updateState to the honeyed
        	// pose.
        	startFalling();
        	stateTimer = 0;
            defeated = true;
            hurt = false;
            honeyed = true;
        } else {
        	stateTimer = 0;
        	// A non-lethal hit starts the scale pulse in updateState.
        	hurt = true;
        }
        
		// Any hit cancels a shot in progress.
		shooting = false;
        // With grounded false no new shot can start until the hurt pulse ends; after a lethal hit
        // it stays false.
        grounded = false;
	}
	
	/**
	 * Kicks the enemy away whatever its health, setting health to 0 and using the faster flight.
	 */
	public void die() {
		// die only acts once; later calls while kicked do nothing.
		if(kicked) return;
		game.resources.golpeSound.play();
		health = 0;
		startKickedFlight();
    	stateTimer = 0;
        defeated = true;
        hurt = false;
        kicked = true;
		shooting = false;
        grounded = false;
	}
}
