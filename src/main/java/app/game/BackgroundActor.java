package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;

public class BackgroundActor extends Actor{
	
    private GameApp game;
	
	public BackgroundActor(GameApp g) {     
    	game = g;        
    }
	
	@Override
	public void act(float delta) {}

	@Override
	public void draw(Batch batch, float parentAlpha) {   	
    	// The loading image is stretched to the fixed 1024x600 area that GameApp.create() uses as its
    	// screen size.
    	batch.draw(game.textureLoading, 
				0, 0, 
				1024, 600);
    }

}
