package app.game;

public class Obstacle extends p0.b_2 {
    private Game game;
    
    private float posX, posY;
    private float velocityX;
    
    private final int startDelay = 0;
    private final int hitPoints = 0;
    
    public m0.j_2 bounds;
    public boolean moving = false;
    public float width;
    public float age = 0;
    
	public Obstacle(Game game) {
    	this.game = game;
    	bounds = new m0.j_2();
    }
	
	@Override
	public void i(float dt) { 
		// The obstacle stops advancing while the game is paused.
		if (moving && !game.gamePaused){
			age = age + dt;
			posX = (posX + (velocityX*dt)); 			
			b0(posX,posY); 			
			// Once it is 300 px past the left edge, it stops updating and drawing until the next
			// spawn().
			if(posX<-300) moving = false;  	   
	        
	        // The hit box has no offset from the drawn position.
	        bounds.d = (posX + 0);
	        bounds.e = (posY + (0));
		}
	}
	
	/**
	 * After this call, i() and q() would fail on game, so the actor must no longer be updated or
	 * drawn.
	 */
	public void release() {
		game = null;
		bounds = null;
	}
	
	@Override
	public void q(z.b_2 batch, float alpha) {
		if (moving && !game.gamePaused) { 			
 			batch.G(game.gameAssets.obstacleTexture, 
 					H(), I(), 
 					y(), z(),
 					G(), 
 					x(), C(), D(), 
 					B());
 			
 			//Rectangulo
 			if(game.paused){
 				// The batch is ended before the shape renderer draws and resumed after it, so the
 				// two never draw at the same time.
 				batch.end();
 		        game.shapeRenderer.i(l0.n_2.a_2.Line);
 				game.shapeRenderer.A(y.b_2.E);  				
 				game.shapeRenderer.r(bounds.d, bounds.e, bounds.f, bounds.g); 				
 				game.shapeRenderer.end();
 				batch.C();
 			}
		} 
	}
	
	public void spawn(float x, float y, float velocity) {
		moving = true;
		posX = x; posY = y;
		b0(posX, posY);
		
		// The hit box is 50x33, which is independent of the drawn size set below.
		bounds.f = 50; bounds.g = 33;        
        bounds.d = (posX + 0);
        bounds.e = (posY + (0));
		
		h0(64, 32);
		X(30, 30);		
		width = 100;
		velocityX = velocity;
	}
}
