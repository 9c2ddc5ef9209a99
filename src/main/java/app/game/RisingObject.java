package app.game;

import m0.j_2;

public class RisingObject extends p0.b_2 {
	public float riseSpeed;
	private float posX;
	private float posY;
	private float speedX;
	
	private final int borderWidth;
	private final int borderHeight;
	
	public float lifeTime = 0f;

	public j_2 bounds;
	private GameApp game;
	public boolean isActive = false;
	public RisingObject(GameApp g) {
		super();
		borderWidth = 5;
		borderHeight = 5;
		game = g;
		bounds = new j_2();
	}
	
	@Override
	public void i(float delta) {
		if ((isActive == true) && (game.gamePaused == false)) {
			// lifeTime is not reset by activate, so it accumulates across reuses.
			lifeTime += delta;
			// Only x changes here; riseSpeed is not read in this class. Past x 1030 the object
			// deactivates, but it still finishes this frame's bounds update.
			posX += speedX * delta;
			b0(posX, posY);
			c0(B() + (-800f) * delta);
			if (posX > 1030f) {
				isActive = false;
			}
			bounds.x = (float)(posX + borderWidth);
			bounds.y = (float)(posY + borderHeight);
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
		b0(x, y);
		bounds.width = 50f;
		bounds.height = 50f;
		// The bounds are set here so they match before the first update. They are 50x50, offset by
		// 5 from the position, as in i().
		bounds.x = x + 5f;
		bounds.y = y + 5f;
		h0(60f, 60f);
		X(30f, 30f);
		riseSpeed = 100f;
		speedX = speed;
	}
	
	@Override
	public void q(z.b_2 batch, float parentAlpha) {
		if (isActive == true) {
			if (game.gamePaused == false) {
				batch.G(game.resources.shotMielRegion, H(), I(), y(), z(), G() , x(), C(), D(), B());
				if (game.paused) {// debug outline
					batch.end();
					game.batch.i(l0.n_2.a_2.Line);
					game.batch.A(y.b_2.E);
					game.batch.r(bounds.x, bounds.y, bounds.width, bounds.height);
					game.batch.end();
					batch.C();
				}
			}
		}
	}
}
