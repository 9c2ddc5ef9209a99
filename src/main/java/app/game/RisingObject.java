package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class RisingObject extends Actor {
	public float damage;
	private float posX;
	private float posY;
	private float speedX;
	
	private final int boundsOffsetX;
	private final int boundsOffsetY;
	
	public float lifeTime = 0f;

	public Rectangle bounds;
	private GameApp game;
	public boolean isActive = false;
	public RisingObject(GameApp g) {
		super();
		boundsOffsetX = 5;
		boundsOffsetY = 5;
		game = g;
		bounds = new Rectangle();
	}
	
	@Override
	public void act(float delta) {
		if ((isActive == true) && (game.gamePaused == false)) {
			// lifeTime is not reset by activate, so it accumulates across reuses.
			lifeTime += delta;
			// Only x changes here; damage is not read in this class. Past x 1030 the object
			// deactivates, but it still finishes this frame's bounds update.
			posX += speedX * delta;
			setPosition(posX, posY);
			setRotation(getRotation() + (-800f) * delta);
			if (posX > 1030f) {
				isActive = false;
			}
			bounds.x = posX + boundsOffsetX;
			bounds.y = posY + boundsOffsetY;
		} 
	}
	
	public void release() {
		game = null;
		bounds = null;
	}
	
	public void deactivate() {
		isActive = false;
	}
	
	public void activate(float x, float y, float speed) {
		isActive = true;
		posX = x;
		posY = y;
		setPosition(x, y);
		bounds.width = 50f;
		bounds.height = 50f;
		// The bounds are set here so they match before the first update. They are 50x50, offset by
		// 5 from the position, as in act().
		bounds.x = x + 5f;
		bounds.y = y + 5f;
		setSize(60f, 60f);
		setOrigin(30f, 30f);
		damage = 100f;
		speedX = speed;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isActive == true) {
			if (game.gamePaused == false) {
				batch.draw(game.resources.shotMielRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth() , getHeight(), getScaleX(), getScaleY(), getRotation());
				if (game.showHitboxes) {// debug outline
					batch.end();
					game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
					game.shapeRenderer.setColor(Color.RED);
					game.shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
					game.shapeRenderer.end();
					batch.begin();
				}
			}
		}
	}
}
