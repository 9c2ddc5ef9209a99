package app.game;

public class BackgroundActor extends p0.b_2{
	
    private GameApp game;
	
	public BackgroundActor(GameApp g) {     
    	game = g;        
    }
	
	@Override
	public void i(float delta) {}

	@Override
	public void q(z.b_2 batch, float alpha) {   	
    	// The loading image is stretched to the fixed 1024x600 area that Game.e() uses as its
    	// screen size.
    	batch.I(game.textureLoading, 
				0, 0, 
				1024, 600);
    }

}
