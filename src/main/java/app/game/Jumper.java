package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Jumper extends Actor {
    private GameApp game;
    
    private float posX, posY;
    private float velocityX;
    
    private final int startDelay = 0;
    private final int hitPoints = 10;
    
    public Rectangle bounds;
    public float width, scale;
    public float age = 0, introTimer = 0;
    public boolean active = false;
    public boolean soundPlayed = false;
    
	public Jumper(GameApp game) {
    	this.game = game;
    	bounds = new Rectangle();
    }
	
	@Override
	public void act(float delta) { 
		// While introTimer is above 0 the silk shot is in its intro. It grows from scale 0 at 2.5 per
		// second, reaching full size after 0.4 s, and drifts left at 70 px/s.
		if(active && !game.gamePaused){
			introTimer = introTimer - delta;
			// After the intro it moves at the spawn velocity. The silk-shot sound plays only on the
			// first frame of this phase.
			if(introTimer<=0){
				posX = posX + (velocityX*delta); 
				scale = 1f;
				if(soundPlayed == false){
					soundPlayed = true;
					game.resources.shotSedaSound.play();
				}
			
			}else{
				scale = (scale + (delta*2.5f));
				if(scale>1) scale = 1f;
				// Over the 0.6 s intro this drift adds up to about 42 px to the left.
				posX += (-70f)*delta; 
			}
			setPosition(posX, posY);
			
			if(posX<-300) active = false;  	   
	        
			setScaleX(scale);	 
	        
	        bounds.x = (posX + 0);
	        // The hit box sits 10 px above the position and is 50x12, so it covers only a thin
	        // band of the sprite.
	        bounds.y = (posY + (10));
		}
	}
	
	public void release() {
		game = null;
		bounds = null;
	}
	
	@Override
	public void draw(Batch batch, float alpha) {
		if(active && !game.gamePaused){ 			
 			batch.draw(game.resources.shotSedaRegion, 
 					getX(), getY(), 
 					getOriginX(), getOriginY(),
 					getWidth(), 
 					getHeight(), getScaleX(), getScaleY(), 
 					getRotation());
 			
 			//Rectangulo
 			if(game.showHitboxes){
 				batch.end();
 		        game.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
 				game.shapeRenderer.setColor(Color.RED);  				
 				game.shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height); 				
 				game.shapeRenderer.end();
 				batch.begin();
 			}
		} 
	}
	
	public void spawn(float x, float y, float velocity) {
		active = true;
		soundPlayed = false;
		posX = x; posY = y;
		// This sets the length of the intro phase in seconds before the silk shot starts moving at
		// velocity.
		introTimer = 0.6f;
		setPosition(posX, posY);
		
		bounds.width = 50; bounds.height = 12;        
        bounds.x = (posX + 0);
        bounds.y = (posY + (10));
		
		setSize(90, 32);
		setOrigin(0, 16);		
		width = 100;
		velocityX = velocity;
		// The silk shot starts invisible at scale 0, and act() grows it to 1.
		scale = 0;
	}
}
