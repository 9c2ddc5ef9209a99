package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class FloatingIcon extends Actor {
	
	public boolean active;		// Determines whether to draw the gas cloud.
	public float age;			// Time accumulated while active.
	
	private float growth;
	
	private float alpha = 1;	// Alpha transparency for colour fading.
	
	private float fadeSpeed = 1;
	private float fadeStartScale = 1;
	
	private float posX = 2000;
	private float posY = 1000;
	
	private float velocityX = 0;
	private float velocityY = 0;
	
	private GameApp context;		// Store a reference to the main context to perform actions
	
	public Rectangle bounds;		// Use the bounds to show the object's position.
	
	public boolean harmful;	// False once faded enough that the bounds are moved away.
	
	public FloatingIcon(GameApp context) {
		this.context = context;
		active = false;
		harmful = true;
		
		age = 0;
		
		// Control the size of a gas cloud, and  pop up effect.
		growth = 0;
		
		posX = 2000;
		posY = 1000;
		bounds = new Rectangle();
		bounds.width = 100;
		bounds.height = 100;
		
	}
		
	public void act(float delta) {
		// Nothing moves, fades or ages while the game is paused.
		if (!active || context.gamePaused) return;
		
		
		age += delta;
		
		float amt = 2;
		// The update is multiplicative, so a growth of 0 never changes. launch() sets it to 0.1 or
		// 1.0.
		if (growth < fadeStartScale) {
			amt = 4;
		} else {
			if (alpha >= 0) {
				// fadeSpeed rises by 0.5 per frame, so the fade depends on the frame rate.
				fadeSpeed += 0.5;
				// alpha only reaches 0 once delta times fadeSpeed is at least 1. At 60 fps that
				// needs fadeSpeed 60, about 118 frames or 2 s.
				alpha -= (delta * fadeSpeed) * alpha;
			}
		}
		growth +=  amt * delta * growth;
		setScale(growth);
		
		if (alpha <= 0) {
			active = false;
		}
		
		posX += velocityX*delta;
		posY += velocityY*delta;
		setPosition(posX, posY);
		
		bounds.x = posX;
		bounds.y = posY;
		bounds.width = getScaleX()*20;
		bounds.height = getScaleX()*20;
		// Below 0.4 alpha the cloud is still drawn, but bounds.x and bounds.y are moved to 2000,
		// away from where it is drawn.
		if (alpha <= 0.4f) {
			harmful = false;
			bounds.x = 2000;
			bounds.y = 2000;
		} else {
			harmful = true;
		}
	}

	public void dispose() {
		context = null;
		bounds = null;
	}
	
	public void draw(Batch spriteBatch,
			float parentAlpha)
	{
		if (!active || context.gamePaused) return;
		
		Color origColor = this.getColor();
		
		spriteBatch.setColor(1, 1, 1, alpha);
		spriteBatch.draw(context.resources.peoRegion,
				getX(), getY(),
				getOriginX(), getOriginY(), // Origin based on the actor.
				getWidth(), getHeight(),
				getScaleX(), getScaleY(),
				getRotation());
		spriteBatch.setColor(origColor);
		
		if (context.showHitboxes && harmful) {
			// The debug pass ends the sprite batch before using context.shapeRenderer. The call after it
			// must stay paired with this end().
			spriteBatch.end();
			context.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			context.shapeRenderer.setColor(Color.RED);
			context.shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
			context.shapeRenderer.end();
			spriteBatch.begin();
		}

	}

	/**
	 * Effect 1 pops up in place, and effect 2 moves at -500 per second on the second axis. Any
	 * other value keeps the previous launch's settings.
	 */
	public void launch(float x,
			float y,
			float angle,
			int effect) {
		
		posX = x;
		posY = y;
		
		setPosition(x, y);
		setSize(60, 60);
		setOrigin(30, 30);
		setRotation(angle);
		
		active = true;
		
		if (effect == 1) {
			// Pop up and fade out in place.
			fadeStartScale = 1.0f;
			growth = 0.1f;
			alpha = 1.0f;
			fadeSpeed = 1.0f;
			velocityX = 0;
			velocityY = 0;
		}
		if (effect == 2) {
			// Move vertically at a constant speed while fading out.
			fadeStartScale = 2.0f;
			growth = 1.0f;
			alpha = 1.0f;
			fadeSpeed = 0.1f;
			velocityX = 0;
			velocityY = -500;
		}
		bounds.x = x;
		bounds.y = y;
	}
}
